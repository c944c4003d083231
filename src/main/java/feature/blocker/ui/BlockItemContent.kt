/*
 * Draws one blocker row as a composable function object. It takes the record at the given index
 * and keys its composition by that record's row id. It then shows AppBlockerItem inside a Box that
 * gets the lazy list's item animations, with larger padding on the last row. Apart from the lists,
 * every constructor value goes unchanged to AppBlockerItem, with enabled passed as isSelected.
 */
package feature.blocker.ui

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.blocker8.AppBlockerItem
import app.blocker9.BlockerViewModel
import app.data.files.FileRecord
import app.ui.modifier.adaptivePadding
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

internal class BlockItemContent(
    private val items: List<FileRecord>,
    private val allItems: List<FileRecord>,
    private val uiEventSystemState: State<EventSystemState>,
    private val eventHandler: EventSystemViewModel,
    private val enabled: Boolean,
    private val onAction: BlockerViewModel,
    private val service: ForegroundService,
    private val serviceIntent: Intent
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws if index is outside items; BlockListScope asks for exactly items.size
        // rows, so the index stays in range.
        val item = items[index]
        // Keying by rowId ties the row's remembered state to the record rather than to its
        // position in the list.
        key(item.rowId) {
            // With five items, index 4 gets 100f and indexes 0 to 3 get 2f; the value is the
            // second of adaptivePadding's six arguments.
            val padding = if (allItems.size - 1 == index) 100f else 2f
            Box(
                modifier = animatedItem(
                    scope,
                    Modifier.adaptivePadding(0f, padding, 0f, 0f, 0f, 0f)
                )
            ) {
                AppBlockerItem(
                    file = item,
                    uiEventSystemState = uiEventSystemState,
                    viewModel = eventHandler,
                    isSelected = enabled,
                    blockerViewModel = onAction,
                    service = service,
                    intent = serviceIntent
                )
            }
        }
    }
}

/** The row's modifier with the lazy list's default item animations. */
private fun animatedItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
