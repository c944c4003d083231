package app.ai.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.serial.DividerComposable
import app.ui.modifier.responsiveHeight

/**
 * The 10dp bar at the head of a grid, drawn only while the text held in dividerFlag is not empty.
 */
@Composable
fun ListDividerItem(dividerFlag: MutableState<String>) {
    if (dividerFlag.value.isNotEmpty()) {
        DividerComposable(
            Modifier
                .responsiveHeight(10.dp)
                .fillMaxWidth()
                .background(Color.Transparent, RectangleShape)
        )
    }
}
