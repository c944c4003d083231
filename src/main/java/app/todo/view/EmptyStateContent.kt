/*
 * Chooses and draws one of three fixed empty-state layouts from an integer type and a ThemeColors
 * palette. The class is itself a composable function taking an AnimatedVisibilityScope, so an
 * instance can be handed straight to an animated container as its content. Each call to invoke
 * declares three local composables and then runs exactly one of them. Colors come from the palette
 * only: the accent tints the icon variant and the secondary text color tints the captions.
 */
package app.todo.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsiveSize
import app.ui.modifier.symmetricPadding
import app.resources.AppUtils
import app.serial.DividerComposable
import app.icons.IconResource
import app.icons.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R

// AnimatedVisibility content; [type] selects which variant is shown.
class EmptyStateContent(private val type : Int,
                        private val colors: ThemeColors): @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Type 0 fills the whole area with the shape icon, inset 3dp on the left and right, and
        // tints it with the theme accent.
        @Composable
        fun funcType0(param1: Any){
            Icon(
                painter = painterResource(id = IconResource.Shape.resId),
                contentDescription = AppUtils.getStringResource(R.string.shap1),
                modifier = Modifier.fillMaxSize().symmetricPadding(horizontal = 3.dp),
                tint = colors.accent
            )
        }

        @Composable
        fun funcType1(param1: Any){
            val state by remember { mutableStateOf(0.dp) }
            // Type 1 stacks these items in a column centred horizontally: a 50dp responsive
            // spacer, the 300dp date illustration, a second 50dp spacer and the schedule-setup
            // prompt as centred semi-bold 18 text.
            Column(modifier = Modifier
                .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally){
                DividerComposable(Modifier
                    .responsiveHeight(50.dp))

                Image(
                    painter = painterResource(id = R.drawable.date2),
                    contentDescription = AppUtils.getStringResource(R.string.copy),
                    modifier = Modifier.responsiveSize(300.dp) )

                DividerComposable(Modifier
                    .responsiveHeight(50.dp))

                styledText(modifier =  Modifier.wrapContentWidth(),
                    text = AppUtils.getStringResource(R.string.schedule_setup),
                    fontSize = 18,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }

        }

        @Composable
        fun funcType2(param1: Any){
            // Type 2 uses the same spacer, image, spacer and caption layout as type 1, but shows
            // the error tick illustration, and the failed string serves as both the image
            // description and the caption.
            Column(modifier = Modifier
                .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally){
                DividerComposable(Modifier
                    .responsiveHeight(50.dp))

                Image(
                    painter = painterResource(id = R.drawable.tick_error),
                    contentDescription = AppUtils.getStringResource(R.string.failed),
                    modifier = Modifier.responsiveSize(300.dp) )

                DividerComposable(Modifier
                    .responsiveHeight(50.dp))

                styledText(modifier =  Modifier.wrapContentWidth(),
                    text = AppUtils.getStringResource(R.string.failed),
                    fontSize = 18,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }

        }

        // Only 0 and 1 are matched exactly. Every other value, for example 2, 7 or -1, falls
        // through to the failure layout.
        when(this.type){
            0 -> funcType0(param1 = this.colors)
            1 -> funcType1(param1 = this.colors)
            else -> funcType2(param1 = this.colors)

        }
    }
}
