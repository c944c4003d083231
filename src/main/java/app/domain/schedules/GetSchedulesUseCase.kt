package app.domain.schedules

/**
 * Handed to the global blocker screen; the screen calls nothing on it.
 */
class GetSchedulesUseCase
