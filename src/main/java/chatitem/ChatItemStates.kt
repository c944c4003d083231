package chatitem

import eventsystem.EventSystemState

/** Items are being picked on the project page. */
val EventSystemState.isSelectionActive: Boolean get() = eventSignal

/** The ids of the picked items, as strings. */
val EventSystemState.selectedIds: List<String> get() = eventList

/** The picked items are being deleted: their rows hide and leave the selection. */
val EventSystemState.isDeleting: Boolean get() = deleteStatusAnimation
