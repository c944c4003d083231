package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import app.calendar.DismissHost
import app.datacontrol2.ConsentItemRow

/** The data-control list: one settings row per item. */
class AccountItemsContent(private val items: ArrayList<DismissHost>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = ConsentItemRow(items)
        scope.items(items.size) { index -> row(this, index) }
    }
}
