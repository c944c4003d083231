package app.archive

import app.archive.data.ArchiveRepository

class UpdateArchiveRepositoryId(repository: ArchiveRepository, variant: Int) {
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
