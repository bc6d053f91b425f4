package app.ui.callbacks

/** Outcome of one request on several items of type [T] at once, named by their comma-joined [ids]. */
class BatchResult<T>(val succeeded: Boolean, val ids: String)
