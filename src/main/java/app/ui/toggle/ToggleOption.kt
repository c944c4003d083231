package app.ui.toggle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AppText

/** A check box with its label [textHint]; a tap on either calls [toggleListener]. [shape] is the corner size in dp. */
@Composable
fun ToggleOption(
    checkList: Boolean,
    textHint: String,
    modifier: Modifier = Modifier,
    toggleListener: () -> Unit,
    textColor: Color,
    subtleColor: Color,
    shape: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        modifier.clip(RoundedCornerShape(shape.dp)).clickable(onClick = toggleListener),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkList,
            onCheckedChange = { toggleListener() },
            colors = CheckboxDefaults.colors(checkedColor = subtleColor, uncheckedColor = subtleColor)
        )
        AppText(textHint, fontSize = 14, color = textColor)
    }
}
