package app.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppText

/**
 * A checkbox with its label, as the move dialog lists the kinds of items to move: [checked] fills
 * the box in [checkColor]; a tap on the box or on the label calls [onClick].
 */
@Composable
fun ActionButtonComposable(
    checked: Boolean,
    text: String,
    modifier: Modifier,
    onClick: () -> Any?,
    textColor: Color,
    checkColor: Color,
    fontSize: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(modifier.clickable { onClick() }, horizontalArrangement, Alignment.CenterVertically) {
        Checkbox(checked, { onClick() }, colors = CheckboxDefaults.colors(checkedColor = checkColor, uncheckedColor = textColor))
        AppText(text, fontSize = fontSize, color = textColor)
    }
}
