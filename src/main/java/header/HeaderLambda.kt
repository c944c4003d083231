package header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.countries.composeWith
import com.veldelix.focs.R

/**
 * Header item of a lazy list. Kind 2 is the intro's: the app name, swapped for the feature prompt
 * once [shown] holds true, with the header's measured height written to [height] (a Dp state).
 */
class HeaderLambda(
    private val kind: Int,
    private val shown: MutableState<*>,
    private val height: MutableState<*>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        composeWith(composer) { IntroHeader(shown.value == true, height as MutableState<Dp>) }
    }
}

/** The intro's header text, as the feature screen (OptionsScreen) shows it above its list. */
@Composable
private fun IntroHeader(shown: Boolean, height: MutableState<Dp>) {
    val density = LocalDensity.current
    Column(
        Modifier.fillMaxWidth().onGloballyPositioned { height.value = with(density) { it.size.height.toDp() } },
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = !shown,
            enter = fadeIn(tween(1000, 500)) + expandVertically(tween(1000, 500)),
            exit = fadeOut(tween(1000, 500)) + shrinkVertically(tween(1000, 500))
        ) {
            Text(text = stringResource(R.string.app_name))
        }
        AnimatedVisibility(
            visible = shown,
            enter = fadeIn(tween(1000, 500)) + expandVertically(tween(1000, 500)),
            exit = fadeOut(tween(1000, 500)) + shrinkVertically(tween(1000, 500))
        ) {
            Text(text = stringResource(R.string.select_features))
        }
    }
}
