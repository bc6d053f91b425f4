/*
 * Exception that carries an API error code alongside its message.
 */
package errors

class ApiException(private val code: Int, message: String) : Exception(message)
