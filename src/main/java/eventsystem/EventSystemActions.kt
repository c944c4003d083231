package eventsystem

/**
 * Buttons of the event confirmation dialogs, handed to EventSystemViewModel.onActionsDialog.
 */
sealed class EventSystemActions {
    data object DISMISS : EventSystemActions()
    data object DELETE_ALL_SELECTED__LABEL : EventSystemActions()
    data object DELETE_ALL_SELECTED__PLANS : EventSystemActions()
    data class ARCHIVE__TO_NOTES(val json: String) : EventSystemActions()
    data object ARCHIVE__TO_LABEL : EventSystemActions()
}
