package checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

/** A square checkbox of [checkboxSize] followed by [text]; a tap anywhere on the row calls [onClick]. */
@Composable
fun AppCheckboxRow(
    checked: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    checkedColor: Color,
    uncheckedColor: Color,
    fontSize: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    checkboxSize: Dp,
    textColor: Color,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    val shape = RoundedCornerShape(4.dp)
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.scaledSize(checkboxSize).clip(shape)
                .background(if (checked) checkedColor else Color.Transparent)
                .border(2.dp, if (checked) checkedColor else uncheckedColor, shape),
            contentAlignment = Alignment.Center
        ) {
            if (checked) Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
        }
        AppText(
            text = text,
            modifier = Modifier.scaledPadding(start = 8.dp),
            fontSize = fontSize,
            fontWeight = fontWeight,
            color = textColor
        )
    }
}
