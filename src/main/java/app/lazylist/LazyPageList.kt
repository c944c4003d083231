package app.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import app.events.EventSystemViewModel
import model.notification.SaveNotificationModel
import app.notifications.saved.SavedNState
import app.tasks.ToComplete

// Function to add the items using lazyColumn
fun LazyListScope.pageItems(
    stateHolder: State<SavedNState>,
    items: List<SaveNotificationModel>,
    topSpacing: State<ToComplete>,
    preferences: State<PreferenceValue>,
    onStateSave: EventSystemViewModel,
    showTitle: Boolean
) {
    // The header item is always first and is added even when the list is empty.
    item(content = subTextContent(topSpacing))
    // An empty state skips only the rows, so the bottom spacer still follows the header.
    if (!stateHolder.value.isEmpty){
        // Item to add what all is present in the current items
        itemsIndexed(
            items,
            key = keyId(),
        ) { _, item ->
            ListItem(
                item = item,
                items = items,
                sf = preferences,
                stateSave = onStateSave,
                showTitle = showTitle
            )
        }
    }

    // Spacer after the last item
    item(key = "spacer1", content = listBottomSpacer)
}
