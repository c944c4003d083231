/*
 * Draws a section heading: a start-aligned text row followed by a full-width 1dp divider. The
 * divider uses the accent colour at 20% alpha. The only input is the text, and colours come from
 * ThemeLocals.
 */
package app.ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.symmetricPadding
import app.ui.components.AppText as StyledText

@Composable
fun showLabel(text : String ){
    val colors = ThemeLocals.current

    Column {

        // Start arrangement and TextAlign.Start follow layout direction, so the heading sits on
        // the right in RTL layouts.
        Row(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .scaledPadding(10.dp, 5.dp, 15.dp)
            .symmetricPadding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = text,
                fontSize = 22,
                fontWeight = FontWeight.Medium,
                color = colors.textColor,
                textAlign = TextAlign.Start
            )
        }

        // The divider is a Spacer given a height and a background. Dropping alpha to 0.2 keeps it
        // much lighter than the full accent colour.
        DividerComposable(
            modifier = Modifier
                .scaledHeight(1.dp)
                .fillMaxWidth()
                .background(colors.accentColor.copy(alpha = 0.2f))
        )
    }

}
