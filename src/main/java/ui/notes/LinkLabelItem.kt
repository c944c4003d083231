/*
 * Draws one 50 dp grid cell for the link at position index of items: a 30 dp web-page icon above
 * the link text passed through truncate with a length of 10, both tinted with the theme text
 * color. The column applies animateEntrance with a 50 dp offset over 150 ms and centers its
 * children horizontally.
 */
package ui.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.LinkText
import app.icons.IconResource
import app.icons.ThemeColors
import app.layout.animateEntrance
import app.ui.modifier.scaledSize
import app.util.truncate
import com.veldelix.focs.R

@Composable
fun LinkLabelItem(
    items: List<String>,
    colors: ThemeColors,
    index: Int,
) {
    val link = items[index]

    Column(
        modifier = Modifier
            .scaledSize(50.dp)
            .animateEntrance(offset = 50.dp, durationMillis = 150)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full, untruncated link is formatted into the content description, so each cell's
        // description carries its own link even when the visible label is cut.
        Icon(
            painter = painterResource(IconResource.WebPage.resId),
            contentDescription = stringResource(R.string.edit_link, link),
            modifier = Modifier
                .scaledSize(30.dp),
            tint = colors.textColor(),
        )
        // Text is centered so a short label sits under the centered icon inside the fixed 50 dp
        // cell.
        LinkText(
            modifier = Modifier.wrapContentSize(),
            text = truncate(10, link),
            fontSize = 13,
            fontWeight = FontWeight.Bold,
            color = colors.textColor(),
            textAlign = TextAlign.Center,
        )
    }
}
