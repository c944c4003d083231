package app.datasource

import app.archive.ArchiveRepository

/**
 * Holds one read-only reference to an ArchiveRepository.
 */
class RepositoryHolder(
    val repository: ArchiveRepository
)
