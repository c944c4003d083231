/*
 * Supplies the drawer items for an animated panel: it reads whether all items are selected from
 * the event state and builds three remembered handlers for select, action and dismiss. The select
 * handler captures the scope, the selected files and the state, while the other two get only the
 * event view model.
 */
package app.ui.items

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import app.ui.actions.PanelClickListener
import app.events.DismissActionHandler
import app.ui.drawer.DrawerItems
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.CoroutineScope

class PanelContent(
    val callbacks: EventSystemViewModel,
    val scope: CoroutineScope,
    val selected: State<EventSystemState>,
    val selectedItems: List<Files>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {


    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) = (@Composable {
        val selectAll = selected.value.allSelected
        // Keyed on all four inputs, so a new file list or scope builds a new listener instead of
        // keeping old captures.
        val onSelect = remember(scope, selectedItems, selected, callbacks) {
            PanelClickListener(
                scope,
                selectedItems,
                selected,
                callbacks
            )
        }
        // Keyed only on callbacks, so this handler survives changes to the selection and the
        // scope.
        val onAction = remember(callbacks) { PanelAction(callbacks, 0) }
        val onDismiss = remember(callbacks) { DismissActionHandler(callbacks, 2) }
        DrawerItems(
            onSelect = onSelect,
            onAction = onAction,
            onDismiss = onDismiss,
            selectAll = selectAll
        )
    } as (Composer, Int) -> Unit)(p2, 0)
}
