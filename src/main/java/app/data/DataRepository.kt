package app.data

/** Source that tells whether a newer version of the data is available. */
interface DataRepository {
    suspend fun checkForUpdate(): Boolean
}
