package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AppText

/**
 * The items as a column of texts. While enabled, a click puts the item into selected; the selected
 * item is drawn in color, the others in their default colour.
 */
@Composable
fun ItemList(items: List<*>, selected: MutableState<*>, enabled: Boolean, color: Color, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        items.forEach { item ->
            AppText(
                text = item.toString(),
                modifier = Modifier.fillMaxWidth().clickable(enabled) { (selected as MutableState<Any?>).value = item }.padding(8.dp),
                color = if (item == selected.value) color else Color.Unspecified
            )
        }
    }
}
