package app.util

/** A lazy value for main-thread-only use: no synchronisation. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
