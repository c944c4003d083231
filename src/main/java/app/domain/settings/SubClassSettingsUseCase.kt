package app.domain.settings

import app.user.repository.ArchiveRepository

/**
 * Saves changes of the signed-in user, such as the FCoin paid to lock a blocker.
 */
class SubClassSettingsUseCase(val repository: ArchiveRepository)
