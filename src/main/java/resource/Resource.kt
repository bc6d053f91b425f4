package resource

/** The outcome of a server call: its data, the server's error, or a local exception. */
sealed class Resource<out T>

class Success<out T>(val data: T?) : Resource<T>() {
    val value: T? get() = data
}

class ApiError(val code: Int, val msg: String?) : Resource<Nothing>()

class ExceptionResult(val code: Int, val exception: Throwable, val msg: String) : Resource<Nothing>()
