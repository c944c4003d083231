package app.overview

/** The home overview: completed of total projects and the coin progress, or a message in their place. */
data class OverviewState(
    val showMessage: Boolean = false,
    val message: String? = null,
    val completed: Int = 0,
    val total: Int = 0,
    val progress: Int = 0,
    val maxProgress: Int = 0,
)
