/*
 * Draws one lazy-list entry as a row holding an icon and the package name at the given position,
 * both tinted with the theme's content colour. The icon is the same for every package; only its
 * description and the text change with the entry.
 */
package blocker.service

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidthIn
import app.icons.ThemeColors
import app.icons.IconResource
import app.resources.AppUtils
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
class AppNameItem(
    private val packages: List<String>,
    private val tempColor: ThemeColors
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, pos: Int) {


        // Throws if pos is outside packages.
        val pkg = packages[pos]

        val colModifier = Modifier.scaledSize(30f)

        // Fixed scaled height, with the width allowed to range between the two scaled bounds as
        // the name's length requires.
        Row(
            modifier = Modifier.scaledHeight(35f).scaledWidthIn(50f, 120f).scaledPadding(5f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            val image = painterResource(
                IconResource.WebBlocker.resId
            )


            // Sized at 30 scaled but padded by a plain 2 dp, so this inset does not follow the
            // scaling used elsewhere in the row.
            Icon(
                painter = image,
                modifier = colModifier.padding(2.dp),
                contentDescription = AppUtils.getFormattedString(
                    2131887440,
                    pkg
                ),
                tint = tempColor.contentColor()
            )

            // Shows the raw package name, not an app label, in up to five lines.
            AppText(
                modifier = Modifier.wrapContentWidth().scaledPadding(start = 5f),
                text = pkg,
                fontSize = 15,
                fontWeight = FontWeight.Normal,
                color = tempColor.contentColor(),
                maxLines = 5
            )

        }
    }
}
