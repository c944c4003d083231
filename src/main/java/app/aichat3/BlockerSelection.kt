package app.aichat3

import app.data.files.FileRecord
import eventsystem.EventSystemState

/** An event is running on the selected items; taps wait for it. */
internal val EventSystemState.isProcessing: Boolean get() = eventProcessing

/** The selection mode (set by OpenEventSignal). */
internal val EventSystemState.selectionMode: Boolean get() = eventSignal

/** A notification blocker's row id. */
internal val FileRecord.id: Int? get() = rowId

/** A running (active) notification blocker can't be selected for removal. */
internal val FileRecord.isProtected: Boolean get() = isDeleted
