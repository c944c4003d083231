/*
 * Shows one line of centered, padded text: the coming-soon message normally, or its error variant
 * when isError is set. Colors are passed in rather than read from the theme local, and callers
 * draw it by invoking the instance as a composable.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.icons.ThemeColors
import app.resources.AppUtils
import app.ui.modifier.scaledPadding
import app.ui.components.AppText as styledText
import com.veldelix.focs.R

/**
 * isError and colors are fixed at construction, so changing either needs a new instance.
 */
class MessageContent(private val isError: Boolean, private val colors: ThemeColors) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.scaledPadding(15),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            styledText(
                text = if (!isError) AppUtils.getStringResource(R.string.coming_soon) else AppUtils.getStringResource(
                    R.string.err_coming_soon
                ),
                fontSize = 17,
                color = colors.textColor(),
                textAlign = TextAlign.Center
            )
        }
    }
}
