package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Square checkbox with an optional label; a tap anywhere on the row calls onClick. */
@Composable
fun ProjectCheckbox(
    checked: Boolean,
    text: String,
    onClick: () -> Unit,
    borderColor: Color,
    checkedColor: Color,
    fontSize: Int,
    size: Dp,
    horizontalArrangement: Arrangement.Horizontal
) {
    val shape = RoundedCornerShape(4.dp)
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(size).clip(shape)
                .background(if (checked) checkedColor else Color.Transparent)
                .border(2.dp, if (checked) checkedColor else borderColor, shape),
            contentAlignment = Alignment.Center
        ) {
            if (checked) Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
        }
        if (text.isNotEmpty()) {
            Text(text = text, fontSize = fontSize.sp, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
