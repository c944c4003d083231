/*
 * Holds two function objects used as lambdas. GridLambda fills a lazy grid with one AppScreen per
 * app and passes the same uiState and view model to every tile. RemoveItemsLambda takes a nullable
 * Throwable and chooses how removal is done.
 */
package app.lambdas

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import app.actions.removeItems
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import apps.AppInfo
import eventsystem.FocsEvent as EventSystemEvent
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

internal class GridLambda(
    val apps: State<List<AppInfo>>,
    val uiState: State<BlockerState>,
    val viewModel: GBlockerViewModel
) :
    Function1<LazyGridScope, Unit> {
    /**
     * Reads apps.value each time it runs. Items are keyed by app.toString(), so every app in the
     * list needs a distinct string, because lazy grids reject duplicate keys.
     */
    override fun invoke(scope: LazyGridScope) {
        val appList: List<AppInfo> = apps.value
        scope.itemsIndexed(
            items = appList,
            key = { _, app ->
                app.toString()
            }
        ) { _, app ->
            AppScreen(app, uiState, viewModel)
        }
    }

}

internal class RemoveItemsLambda(
    val state: State<EventSystemState>,
    val viewModel: EventSystemViewModel,
    val items: ArrayList<*>
) :
    Function1<Throwable?, Unit> {
    /**
     * The cause is ignored. When selectAllSignal is set, one RemoveItemAll event replaces removing
     * the given items one list at a time.
     */
    override fun invoke(cause: Throwable?) {
        if (!state.value.selectAllSignal) {
            removeItems(items, viewModel)
        } else {
            viewModel.onEvent(EventSystemEvent.RemoveItemAll)
        }
    }

}
