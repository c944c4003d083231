package app.common

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T?, message: String? = null) : Resource<T>(data, message)
    /**
     * Error always carries a non-null message; Success and Loading may not.
     */
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null, message: String? = null) : Resource<T>(data, message)
}
