/*
 * Wraps an ArchiveRepository in a read-only property; kind is only a constructor parameter and is
 * not kept as a field.
 */
package app.model.repository

import app.user.repository.ArchiveRepository

class ModelRepositoryHolder(
  repository: ArchiveRepository,
  kind: Int
) {
  val repository: ArchiveRepository

  // Every kind stores the repository the same way.
  init {
    when (kind) {
      1 -> this.repository = repository
      2 -> this.repository = repository
      3 -> this.repository = repository
      else -> this.repository = repository
    }
  }
}
