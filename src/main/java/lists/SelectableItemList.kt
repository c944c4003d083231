package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText

/** The items as rows of text; the row holding [selection]'s value is drawn in the primary colour, and a tap selects its item. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectableItemList(items: List<*>, selection: MutableState<*>, isDark: Boolean) {
    val colors = ThemeColors.of(isDark)
    val selected = selection as MutableState<Any?>
    Column {
        for (item in items) {
            AppText(
                text = item.toString(),
                modifier = Modifier.fillMaxWidth().clickable { selected.value = item }.padding(8.dp),
                color = if (item == selected.value) colors.primary else colors.text
            )
        }
    }
}
