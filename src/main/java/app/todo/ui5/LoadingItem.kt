package app.todo.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feature.LoadingIndicator
import app.ui.modifier.responsivePadding

class LoadingItem(
    val color: Long
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // Row node
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            val modifier = Modifier
            val boxModifier = modifier.responsivePadding(horizontal = 15.dp, vertical = 0.dp)
                .responsivePadding(0, 0, 8, 0, 0, 0)
            // Centered box node holding the indicator
            Box(boxModifier, contentAlignment = Alignment.Center) {
                // The packed Long is turned into a Color through toULong, so its bits are used
                // exactly as stored.
                LoadingIndicator(Color(color.toULong()), 10, 3)
            }
            // A weight of 1 with fill set to true takes up all the leftover width, which keeps the
            // indicator at the start of the row.
            Spacer(Modifier.weight(1.0f, true))
            }
    }
}
