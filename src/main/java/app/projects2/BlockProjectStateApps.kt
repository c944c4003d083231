package app.projects2

import app.schedule.StoredSettings
import block.project.BlockProjectState

// The project blocker's state as the app grid (AppsProjectBlocker, AIChatItem) reads it.

/** The project's stored blocker. */
val BlockProjectState.project: StoredSettings get() = blockProjectLive

/** A running blocker is the pinned one (as app.blocking.list reads StoredSettings.readOnly). */
val StoredSettings.isStarted: Boolean get() = pinned

/** The packages the project blocker holds. */
val BlockProjectState.blockedPackages: List<String> get() = blackAppListLive

/** The packages picked in the grid: the ones the blocker holds. */
val BlockProjectState.selectedPackages: List<String> get() = blackAppListLive
