package app.todo.ui2

import eventsystem.EventSystemState

/** The selection mode of the cards (opened by OpenEventSignal), under the name the tap callbacks read. */
val EventSystemState.isSelectionMode: Boolean get() = eventSignal

/** The ids of the selected cards, under the name the tap callbacks read. */
val EventSystemState.selectedIds: List<String> get() = eventList

/** While a bulk action on the selection runs, the cards ignore taps. */
val EventSystemState.isLocked: Boolean get() = eventProcessing
