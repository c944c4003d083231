package app.details

import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The selected project and its progress, drawn as a bar in its colour. */
data class DetailsState(
    val project: Project,
    val progress: Int = 0,
    val maxProgress: Int = 0,
)
