package ai.chat.ui

import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The project's name, under the getter name the chat's project header reads. */
internal fun Project.getProjectName(): String? = projectName
