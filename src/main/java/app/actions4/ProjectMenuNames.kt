package app.actions4

import app.projects.importing.ProjectState

/** The project menu is unfolded. */
val ProjectState.isMenuVisible: Boolean get() = projectMenuExpanded
