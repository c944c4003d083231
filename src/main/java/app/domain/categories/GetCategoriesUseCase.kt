package app.domain.categories

/**
 * Handed to the global blocker screen; the screen calls nothing on it.
 */
class GetCategoriesUseCase
