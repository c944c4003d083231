package app.actions

import app.selection.SelectionActions
import eventsystem.EventSystemViewModel

/** Submits the collected item ids as the event system's selection (see [SelectionActions.submit]). */
fun removeItems(ids: List<*>, viewModel: EventSystemViewModel) =
    SelectionActions.submit(ids.map { it as String }, viewModel)
