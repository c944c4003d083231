/*
 * Shows a section with a title, a label and the path of the app-specific external files directory,
 * which it gets from the current Context. The path is read again each time this composable
 * recomposes, and it is shown on a single line.
 */
package ui.storage

import com.veldelix.focs.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.countries.styledText
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding
import app.icons.ThemeLocals
import app.resources.AppUtils

@Composable
fun showStoragePath(
    title: String,
) {
    val textColor = ThemeLocals.current
    // The Context is needed only to look up the external files directory further down.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .responsivePadding(start = 10f, end = 15f)
            .responsiveSymmetricPadding(5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            styledText(
                text = title,
                fontSize = 22,
                fontWeight = FontWeight.SemiBold,
                color = textColor.textPrimary,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.responsiveHeight(10f))
            // Info Text
            styledText(
                text = AppUtils.getStringResource(R.string.external_files_directory),
                fontSize = 16,
                fontWeight = FontWeight.Normal,
                color = textColor.textPrimary,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.responsiveHeight(10f))
            // getExternalFilesDir(null) can return null when shared storage is not available, so
            // the elvis operator falls back to empty text instead of failing.
            val determinant = context.getExternalFilesDir(null)?.path ?: ""

            // maxLines = 1 keeps a long path on one line; what happens to the overflow depends on
            // styledText.
            styledText(
                text = determinant,
                fontSize = 18,
                fontWeight = FontWeight.Normal,
                color = textColor.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // This trailing spacer adds room below the path before the next section.
            Spacer(modifier = Modifier.responsiveHeight(8f))
        }
    }
}
