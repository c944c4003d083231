package app.selravio.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One entry of the dark-theme dropdown list (FocsListContent), drawn in [color]. */
@Composable
fun DropDownItem(item: String, color: Long, tint: Float = 0.2f) {
    Text(
        text = item,
        color = Color(color),
        modifier = Modifier.fillMaxWidth().padding(5.dp)
            .background(Color(color).copy(alpha = tint), RoundedCornerShape(10.dp)).padding(10.dp)
    )
}

/** One entry of the light-theme dropdown list (FocsListFooter), drawn in [color]. */
@Composable
fun DropDownItemAlt(item: String, color: Long) = DropDownItem(item, color, 0.1f)

/** The trailing item each dropdown list ends with: a gap below the last entry. */
object FocsListSingletons {
    val lastItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
    val lastItemAlt: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
}
