package app.blocker

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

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

    /**
     * The stored blocker records as a resource stream that follows the table (the repository's observing read):
     * Loading, then Success with the records at each change, or Error when the read fails. A holder of another
     * repository has none.
     */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<app.common.Resource<List<app.data.files.FileRecord>>> {
        val blockers = repo as? app.blocker.data2.BlockerRepository
            ?: return kotlinx.coroutines.flow.flowOf(app.common.Resource.Loading(), app.common.Resource.Success(emptyList()))
        return blockers.observeAll()
            .map<List<app.data.files.FileRecord>, app.common.Resource<List<app.data.files.FileRecord>>> { app.common.Resource.Success(it) }
            .onStart { emit(app.common.Resource.Loading()) }
            .catch { emit(app.common.Resource.Error(it.message ?: "Error")) }
    }
}
