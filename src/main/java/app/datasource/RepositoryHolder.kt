/*
 * Holds one ArchiveRepository so it can be passed around as a single object.
 */
package app.datasource

import app.user.repository.ArchiveRepository

class RepositoryHolder(
    val repository: ArchiveRepository
)
