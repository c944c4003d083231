package app.selection

import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** What a selection screen sends to the event system. */
object SelectionActions {
    /** Selects every item whose id is in [ids]. */
    @JvmStatic
    fun submit(ids: List<String>, viewModel: EventSystemViewModel) {
        viewModel.onEvent(FocsEvent.AddItemAll(ids))
    }
}
