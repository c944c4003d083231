package app.rules.ui

import app.blocker.viewmodel2.GBlockerState

/** The blocker's schedule as the header reads it: locked while the blocker is locked. */
class BlockerSchedule(val locked: Boolean)

/** The open blocker's schedule; none while no blocker is open. */
val GBlockerState.schedule: BlockerSchedule?
    get() = blockerSingle?.let { BlockerSchedule(lockedBlocker) }
