/*
 * Draws one of three bodies chosen by an integer type: an upgrade-to-premium headline, a
 * files-loading message with an animated dots loader, or a thin spacer shown only when a
 * collection is non-empty. The single data field is cast differently per branch, so the caller
 * must pair each type with a matching value; the scope argument given to invoke is not used.
 */
package app.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsiveInsets
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.progress.DotsLoader
import app.countries.styledText
import app.icons.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

class VisibilityContent(
    val data: Any,
    val type: Int
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, p2: Composer, p3: Int) = (@Composable {
        when (type) {
            // Type 0 expects data to be ThemeColors; any other value makes this cast throw
            // ClassCastException.
            0 -> {
                val colors = data as ThemeColors
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 50-unit spacer sits above the text inside a centered column, so the
                    // headline lands below the middle.
                    DividerComposable(Modifier.responsiveHeight(50))
                    val text = stringResource(R.string.upgrade_to_premium)
                    styledText(
                        Modifier.wrapContentSize(),
                        text,
                        fontSize = 18,
                        fontWeight = FontWeight.Bold,
                        color = colors.headlineColor,
                        maxLines = 3
                    )
                }
            }

            // Type 1 also casts data to ThemeColors and clips only the two top corners, each to a
            // 30 dp radius.
            1 -> {
                val colors = data as ThemeColors
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(
                            topStart = 30.dp,
                            topEnd = 30.dp
                        )),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val texted = stringResource(R.string.files_loading)
                    styledText(
                        Modifier.responsivePadding(5).wrapContentSize(),
                        texted,
                        fontSize = 20,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.bodyColor,
                        maxLines = 3
                    )

                    // The loader sits centered in a responsive box of 50, drawing three dots of
                    // size 10 in the theme's loader color.
                    Box(Modifier.responsiveSize(50), contentAlignment = Alignment.Center) {
                        DotsLoader(color = colors.loaderColor, size = 10, count = 3)
                    }
                }
            }

            else -> {
                // Every other type expects a MutableState holding a Collection; reading value here
                // subscribes this composable to that state, so it recomposes when the collection
                // is replaced, and any other shape throws on the cast.
                val items = (data as MutableState<*>).value as Collection<*>
                // An empty collection draws nothing, so the item then takes no height.
                if (items.isNotEmpty()) {
                    DividerComposable(
                        Modifier.responsiveHeight(10)
                            .fillMaxWidth()
                            .background(Color.Transparent, RectangleShape)
                    )
                }
            }
        }
    } as (Composer, Int) -> Unit)(p2, 0)
}
