package app.domain.rules

import app.user.repository.ArchiveRepository

/**
 * Gives the blocker screens the signed-in user and the app's rules (prices and limits).
 */
class GetRulesUseCase(val repository: ArchiveRepository)
