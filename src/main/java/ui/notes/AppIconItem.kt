/*
 * Draws one 40 dp grid cell for the package name at position index of list: the package's
 * application icon from the PackageManager, overlaid by a half-transparent rounded badge while
 * showTitlesEmpty is true. The icon bitmap is remembered per package name, so the lookup and
 * bitmap conversion run again only when the name at that index changes.
 */
package ui.notes

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R

@Composable
fun AppIconItem(
    list: List<String>,
    colors: ThemeColors,
    activity: Activity,
    showTitlesEmpty: MutableState<Boolean>,
    index: Int,
) {
    val pkg = list[index]

    Box(
        modifier = Modifier.scaledSize(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // Icon of the installed package, or null when it cannot be resolved
        val icon = remember(pkg) {
            // Any exception, such as the NameNotFoundException thrown for a package that is not
            // installed, yields null, so the cell shows no image instead of failing.
            try {
                val ctx = activity
                val d = ctx.getPackageManager().getApplicationIcon(pkg)
                val bmp = d.toBitmap()
                bmp.asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }

        // With a null icon the 40 dp box still takes its place in the grid, and only the badge, if
        // on, is drawn.
        if (icon != null) {
            val packageName = pkg
            Image(
                bitmap = icon,
                contentDescription = stringResource(R.string.double_check, packageName),
                modifier = Modifier
                    .scaledPadding(2.dp),
            )
        }

        // Reading value during composition subscribes this cell to the shared flag, so toggling it
        // recomposes every cell.
        if (showTitlesEmpty.value) {
            // Clip comes before background, so the 10 dp rounding cuts the rectangular fill, and
            // alpha 0.5 fades both the fill and the badge icon inside it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .wrapContentSize()
                    .alpha(0.5f)
                    .background(
                        color = colors.badgeBackground(),
                        shape = RectangleShape
                    )
                    .scaledPadding(5.dp)
            ) {
                Icon(
                    painter = painterResource(IconResource.AppBadge.resId),
                    contentDescription = stringResource(R.string.escape_and_incognito),
                    modifier = Modifier
                        .scaledSize(30.dp),
                    tint = colors.badgeContent(),
                )
            }
        }
    }
}
