package app.blocking.screen

import app.blocker.viewmodel2.GBlockerState
import app.schedule.StoredSettings

/** The blocker being edited, as the site list reads it. */
val GBlockerState.blocker: StoredSettings? get() = blockerSingle

/** The blocked websites of the blocker being edited. */
val GBlockerState.websites: List<String> get() = blackWebListLive

/** Whether the stored blocker is on (StoredSettings.pinned, as the save effect sets it). */
val StoredSettings.enabled: Boolean get() = pinned
