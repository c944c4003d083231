/*
 * Renders a text row followed by a thin horizontal divider, stacked in one column. Both read their
 * colors from the same theme value, so the text and the divider follow the current palette
 * together.
 */
package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.serial.DividerComposable
import app.icons.ThemeLocals
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSymmetricPadding

@Composable
fun drawInfoCard(
    text: String
){
    // The theme colors are read once here and shared by the text below and by the divider.
    val simplineTheme = ThemeLocals.colors.current
    
    Column(modifier = Modifier) {
        // The row fills the width and is as tall as its text, which sits at the start and is
        // centred vertically. The symmetric padding adds 5.dp on both left and right, on top of
        // the scaled padding before it.
        Row (
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .scaledPadding(10.dp, 5.dp, 15.dp, 0.dp, 0.dp, 0.dp)
                .scaledSymmetricPadding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Long text wraps and stops at five lines.
            styledText(
                text = text,
                fontSize = 22,
                color = simplineTheme.text(),
                fontWeight = FontWeight.Normal,
                maxLines = 5

            )
        }
        // The divider is 1.dp high before scaling and uses the border colour at 20% opacity, so it
        // reads as a faint rule under the text.
        DividerComposable(
            modifier = Modifier
                .scaledHeight(1.dp)
                .fillMaxWidth()
                .background(
                    simplineTheme.border().copy(alpha = 0.2f),
                    RectangleShape
                )
        )
    }
}
