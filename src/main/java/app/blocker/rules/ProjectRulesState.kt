package app.blocker.rules

import block.project.BlockProjectState

/** The to-do count section of the project rules sheet shows while the finished-to-dos rule is on. */
internal val BlockProjectState.isProjectListVisible: Boolean get() = taskTickLimit
