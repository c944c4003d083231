package app.trash.options

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.archive.menu.DismissHost
import app.menu.ui.OptionItem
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
