package checkboxes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppText

/** A checkbox with its label; a tap on either runs [onClick]. */
@Composable
fun LabeledCheckbox(
    checked: Boolean,
    text: String,
    onClick: () -> Unit,
    checkedColor: Color,
    textColor: Color,
    fontSize: Int,
) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onClick() }, colors = CheckboxDefaults.colors(checkedColor = checkedColor))
        if (text.isNotEmpty()) AppText(text = text, fontSize = fontSize, color = textColor)
    }
}
