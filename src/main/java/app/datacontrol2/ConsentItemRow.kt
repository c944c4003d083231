/*
 * Draws one lazy-list row: the object is itself a composable taking the item scope and an index,
 * fetches that entry from its list and shows it with SettingsItem.
 */
package app.datacontrol2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.SettingsItem
import app.calendar.DismissHost as ContactItem

class ConsentItemRow(val items: ArrayList<ContactItem>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items; get throws for any index outside the list.
        val contactItem = items.get(index)
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            SettingsItem(contactItem)
        }
    }
}
