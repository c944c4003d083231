package app.countries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** First entry of the dropdown list; a click on it folds the list. */
@Composable
fun DropdownHeader(expandedState: MutableState<Boolean>, theme: ThemeColors) {
    AppText(
        stringResource(R.string.select_text),
        Modifier.fillMaxWidth().clickable { expandedState.value = false }.padding(12.dp, 8.dp),
        14, FontWeight.SemiBold, theme.secondary
    )
}

/** One numbered entry: a click hands the item on, folds the list and dismisses it. */
@Composable
fun DropdownItemRow(
    item: Any?,
    onItemSelect: (Any) -> Unit,
    expandedState: MutableState<Boolean>,
    theme: ThemeColors,
    number: Int,
    onDismiss: () -> Unit,
) {
    AppText(
        "$number. ${item ?: ""}",
        Modifier.fillMaxWidth().clickable {
            if (item != null) onItemSelect(item)
            expandedState.value = false
            onDismiss()
        }.padding(12.dp, 8.dp),
        16, FontWeight.Normal, theme.text
    )
}
