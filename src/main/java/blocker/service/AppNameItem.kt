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
import app.components.AppText
import app.dimens.scaledHeight
import app.dimens.scaledPadding
import app.dimens.scaledPaddingEdges
import app.dimens.scaledSize
import app.dimens.scaledWidthIn
import app.icons.ThemeColors
import app.icons.IconResource
import app.resources.AppUtils
import app.resources.IconPainters
import androidx.compose.ui.text.font.FontWeight as B_2
/**
 * Lazy list item showing each entry with the web blocker icon and its text; pos must be within
 * packages.
 */
class AppNameItem(
    private val packages: List<String>,
    private val tempColor: ThemeColors
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, pos: Int) {


        val pkg = packages[pos]

        val colModifier = Modifier.scaledSize(30f)

        // Height is fixed at 35 while width may grow from 50 to 120 with the text.
        Row(
            modifier = Modifier.scaledHeight(35f).scaledWidthIn(50f, 120f).scaledPadding(5f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The same icon is drawn for every entry, whatever pkg holds.
            val image = IconPainters.painter(
                IconResource.WebBlocker.resId,
                0
            )


            // Icon and text share contentColor, so they follow the theme together.
            Icon(
                painter = image,
                modifier = colModifier.padding(2.dp),
                contentDescription = AppUtils.getFormattedString(
                    2131887440,
                    pkg
                ),
                tint = tempColor.contentColor()
            )

            AppText(
                modifier = Modifier.wrapContentWidth().scaledPaddingEdges(start = 5f),
                text = pkg,
                fontSize = 15,
                fontWeight = B_2.Normal,
                color = tempColor.contentColor(),
                maxLines = 5
            )

        }
    }
}
