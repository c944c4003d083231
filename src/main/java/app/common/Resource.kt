/*
 * Wraps a result as Success, Error or Loading, each carrying optional data and a message. Each
 * concrete class extends a sealed "2" class, so a type check against either name matches it.
 */
package app.common

sealed class Resource<T>(
    @JvmField val data: T? = null,
    @JvmField val message: String? = null
) {
    fun getData(): T? = data
    fun getMessage(): String? = message
    sealed class Success2<T>(data: T?, message: String?) : Resource<T>(data, message)
    sealed class Error2<T>(message: String, data: T?) : Resource<T>(data, message)
    sealed class Loading2<T>(data: T?, message: String?) : Resource<T>(data, message)
    class Success<T>(data: T?, message: String? = null) : Success2<T>(data, message)
    class Error<T>(message: String, data: T? = null) : Error2<T>(message, data)
    class Loading<T>(data: T? = null, message: String? = null) : Loading2<T>(data, message)

    // Both names of each kind stand for one class, so every producer reaches every consumer.
    companion object {
        /**
         * Calls written with the "2" names land here and build the concrete classes.
         */
        fun <T> Success2(data: T?, message: String? = null): Success<T> = Success(data, message)
        fun <T> Error2(message: String, data: T? = null): Error<T> = Error(message, data)
        fun <T> Loading2(data: T? = null, message: String? = null): Loading<T> = Loading(data, message)
    }
}
