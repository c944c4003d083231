/*
 * Renders one clickable name chip. Tapping it fills a text field's state with its name, and the
 * chip is highlighted when that field's text equals the name. Both colors live in remembered
 * states keyed on the field's text, so they are recomputed each time that text changes. That is
 * how a tap on one chip restyles every chip bound to the same state.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.DefaultColors
import app.icons.ThemeLocals
import app.ui.components.AppText
import app.ui.modifier.scaledPadding

@Composable
fun NameLabel(name: String, nameState: MutableState<TextFieldValue>) {
    val colorsValue = ThemeLocals.current
    // The label matching the current text is highlighted
    val state = remember(nameState.value.text) {
        // The match is exact and case-sensitive: a chip for "Work" gets the full accent only when
        // the text is exactly "Work", otherwise the accent at 40% alpha.
        mutableStateOf(if (name == nameState.value.text) DefaultColors.accent else DefaultColors.accent.copy(alpha = 0.4f))
    }
    val r = remember(nameState.value.text) {
        mutableStateOf(if (name == nameState.value.text) colorsValue.selectedTextColor else colorsValue.textColor)
    }

    Row(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(15))
            .clickable { nameState.value = TextFieldValue(name) }
            .background(state.value)
            .scaledPadding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long names wrap to at most three lines.
        AppText(
            modifier = Modifier.wrapContentHeight().scaledPadding(end = 5.dp, bottom = 5.dp),
            text = name,
            fontSize = 14,
            fontWeight = FontWeight.Bold,
            color = r.value,
            textAlign = TextAlign.Start,
            fontStyle = FontStyle.Normal,
            maxLines = 3
        )
    }
}
