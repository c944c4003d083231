package app.archive

import app.user.repository.ArchiveRepository

class ArchiveRepositoryHolder(repository: ArchiveRepository, variant: Int) {
    /**
     * A val must be assigned exactly once, so every when branch has to assign it.
     */
    val repository: ArchiveRepository

    init {
        // Every variant keeps the repository the same way
        when (variant) {
            1 -> this.repository = repository
            else -> this.repository = repository
        }
    }
}
