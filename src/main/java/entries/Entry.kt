package entries

/**
 * The stored entry a [app.lifecycle.LifecycleHolder] keeps beside its lifecycle. Nothing in the
 * tree reads a member of it yet, so it carries none.
 */
open class Entry
