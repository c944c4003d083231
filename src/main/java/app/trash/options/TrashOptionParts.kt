package app.trash.options

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.archive.menu.DismissHost
import app.menu.ui.OptionItem
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Keys the option lists by the option's title, which is unique within one sheet. */
class ListItemKeyProvider(private val kind: Int) : (Any) -> Any {
    override fun invoke(option: Any): Any = (option as DismissHost).title
}

typealias LambdaDispatcher = ListItemKeyProvider

typealias LazyListContent = LazyRowContent

/** One option of a sheet: its label, icon and click. */
@Composable
fun OptionRow(option: Any) {
    val item = option as DismissHost
    OptionItem(item.title, item.onClick, item.icon)
}

/** The trash sheet's delete option: asks for confirmation of the selected item and hides the sheet. */
class MultiActionLambda(
    private val scope: CoroutineScope,
    private val events: EventSystemViewModel,
    private val state: StateHolder,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { deleteOptionCoroutine(events, state, sheetState) }
    }
}

/** Back pressed while the trash sheet shows: hides the sheet. */
class ClickActionHandler(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { hideSheetCoroutine(sheetState) }
    }
}
