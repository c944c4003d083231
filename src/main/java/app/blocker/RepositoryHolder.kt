package app.blocker

class RepositoryHolder(
    val repo: Any
) {
    /**
     * Each typed constructor only widens to Any; the concrete type is recovered by a cast where
     * the repo is used.
     */
    constructor(repository: app.user.repository.ArchiveRepository) : this(repository as Any)
    constructor(repository: files.repository.FileRepository) : this(repository as Any)
    constructor(repository: app.blocker.domain.SavedBlockerRepository) : this(repository as Any)
    constructor(repository: app.dialogs.DialogFactory) : this(repository as Any)
    constructor(repository: app.blocker.data2.BlockerRepository) : this(repository as Any)
    constructor(repository: files.repository.FileIdSource) : this(repository as Any)

    /** Reads the stored blocker records once; a holder of another repository has none. */
    suspend fun fetchLatest(): List<app.data.files.FileRecord> {
        val blockers = repo as? app.blocker.data2.BlockerRepository ?: return emptyList()
        return blockers.fetchAll()
    }

    /**
     * The stored blocker records as a resource stream: Loading, then Success with the records, or
     * Error when the read fails.
     */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<app.common.Resource<List<app.data.files.FileRecord>>> =
        kotlinx.coroutines.flow.flow {
            emit(app.common.Resource.Loading())
            val records = try {
                fetchLatest()
            } catch (e: Exception) {
                emit(app.common.Resource.Error(e.message ?: "Error"))
                return@flow
            }
            emit(app.common.Resource.Success(records))
        }
}
