package eventsystem

/**
 * Immutable snapshot: every change builds a new instance with copy() and assigns it to
 * uiState.value, so observers always receive a whole state.
 */
data class EventSystemState(
    val eventList: ArrayList<String> = arrayListOf(),

    val backgroundTaskFileWritten: Boolean = false,
    val backgroundTaskFileLoading: Boolean = false,

    val maxTaskSize: Int = 0,
    val maxReelTaskSize: Int = 0,
    val currentTaskSize: Int = 0,
    val currentReelTaskSize: Int = 0,
    val lastDeleteSize: Int = 0,

    val eventSignal: Boolean = false,
    val eventDialogWindow: Boolean = false,
    val eventProcessing: Boolean = false,
    val eventType: String = "",

    val selectAllSignal: Boolean = false,

    val deleteStatusAnimation: Boolean = false,
    val updateEmit: Boolean = false,
    val transactionActive: Boolean = false,
    val isThemeChanged: Boolean? = null,
    val isToastShown: Boolean = false,
    val eventMessage: String = "",
) {
    /** The project home reads the open event dialog (set by OpenEventDialog) under this name. */
    val showEventDialog: Boolean get() = eventDialogWindow

    /** The project home reads the selection mode (set by OpenEventSignal) under this name. */
    val isEventScreenVisible: Boolean get() = eventSignal

    /** The to-do rows read the deletion of the selected items under this name, and hide them. */
    val removeMode: Boolean get() = deleteStatusAnimation

    /** The to-do rows tint the selected items while the selection mode is on. */
    val highlightMode: Boolean get() = eventSignal
}

/** The ids of the selected items, under the name the plan cards read. */
val EventSystemState.itemIds: ArrayList<String> get() = eventList

/** Whether the selected items are being removed, under the name the plan cards read. */
val EventSystemState.removeSignal: Boolean get() = deleteStatusAnimation

/** Whether the event dialog is open, under the name the plans screen reads. */
val EventSystemState.isDialogVisible: Boolean get() = eventDialogWindow

/** The type of the open event dialog, under the name the plans screen reads. */
val EventSystemState.dialogType: String get() = eventType

/** Whether the event dialog is open, under the name the notes screen reads. */
val EventSystemState.showDialog: Boolean get() = eventDialogWindow
