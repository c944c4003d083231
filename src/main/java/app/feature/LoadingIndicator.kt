/*
 * Shows a full-screen block in the theme background colour with one bold, size-20 line of text
 * centred both ways, taking the text from a string resource by its numeric id.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.AppText
import app.icons.ThemeLocals
import app.resources.AppUtils
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LoadingIndicator() {
    // The palette comes from the composition local, so the background and text colours follow
    // whichever theme the caller provides.
    val colors = ThemeLocals.LocalColors.current
    Column(
        modifier = Modifier
            .background(colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = AppUtils.getStringResource(2131887424),
            fontSize = 20,
            fontWeight = FontWeight.Bold,
            color = colors.text
        )
    }
}
