/*
 * Stores the given ArchiveRepository and exposes it read-only through the cacheFacade getter.
 */
package repositoryholder

import app.user.repository.ArchiveRepository

class RepositoryHolder(repository: ArchiveRepository, type: Int) {
    private val repository: ArchiveRepository
    val cacheFacade get() = repository

    /**
     * Each branch of the when assigns the val, so it is always set once.
     */
    init {
        when (type) {
            1 -> this.repository = repository
            2 -> this.repository = repository
            else -> this.repository = repository
        }
    }
}
