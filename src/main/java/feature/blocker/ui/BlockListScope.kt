/*
 * Builds the content of the blocker LazyColumn: a leading ListSpacerItem, one row per FileRecord,
 * and a trailing 70 dp spacer. Rows are keyed by their row id as a string through
 * IndexedItemContent and fileRecordKey. They all share a null content type through ItemKeyLambda.
 * Each row is drawn by a fresh BlockItemContent that gets the same list as both items and
 * allItems.
 */
package feature.blocker.ui

import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ai.chatlist.ListSpacerItem
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.data.files.FileRecord
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

internal class BlockListScope(
    private val items: List<FileRecord>,
    private val uiState: State<NBlockerState>,
    private val uiEventSystemState: State<EventSystemState>,
    private val eventHandler: EventSystemViewModel,
    private val enabled: Boolean,
    private val onAction: BlockerViewModel,
    private val service: ForegroundService,
    private val serviceIntent: Intent,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ListSpacerItem(uiState, 1)(this)
        }

        // Passing the same list as allItems means the enlarged padding lands on the final record
        // row, not on the trailing spacer.
        scope.items(
            count = items.size,
            key = IndexedItemContent(fileRecordKey, items),
            contentType = ItemKeyLambda(items),
            itemContent = { index -> BlockItemContent(
                items = items,
                allItems = items,
                uiEventSystemState = uiEventSystemState,
                eventHandler = eventHandler,
                enabled = enabled,
                onAction = onAction,
                service = service,
                serviceIntent = serviceIntent
            )(this, index) }
        )

        // A fixed key keeps this spacer's identity stable while rows are added or removed above
        // it.
        scope.item(key = "spacer1") {
            Spacer(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
            )
        }
    }
}
