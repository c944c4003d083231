/*
 * Holds six composable bodies in one Function2 class, chosen by kind and fed by two captured
 * values, first and second. invoke receives the composer and an int of flags. Kinds 0 to 2 test
 * the flags and skip their body through skipToGroupEnd. Kind 3, kind 4 and the default kind always
 * emit their content. The four-argument constructor takes kind from its last argument. The
 * two-argument constructor always uses kind 2.
 */
package app.blocker.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.resources.invokeComposable
import app.ui.modifier.scaledPadding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import app.ui.actions.PermissionHelpSection as EditAppBlockerScreen
import app.ui.common.TitleText
import app.blocker.edit2.BlockerEditHomeScreen as LoadingIndicator
import app.billing.FCoinMarketViewModel
import app.ui3.ScreenHost as FCoinMarketContent
import kotlin.Unit
import app.icons.ThemeColors
import app.ui.components.AppText
import app.home.state.PhoneVerificationViewModel
import app.home2.LoginScreen

/**
 * Composable lambdas used by the blocker screens.
 *
 * Kinds:
 *  0 — text label (text, theme)
 *  1 — blocker editor content chosen by a "false"/"true" state (state, activity)
 *  2 — row with an icon tinted by a boolean state (state, theme)
 *  3 — title text (text, modifier)
 *  4 — market content (state, market view model)
 *  else — phone verification screen (callback, verification view model)
 */
class BlockerContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The leading number is not used; the kind is taken from the last argument.
    constructor(ignoredKind: Int, first: Any?, second: Any?, kind: Int) :
        this(kind, first, second)

    /**
     * This is a shortcut for the icon row, with the state as first and the theme as second.
     */
    constructor(keyState: MutableState<*>, theme: ThemeColors) :
        this(2, keyState, theme)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = first as String
                val theme = second as ThemeColors
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                // The body runs unless the low two bits equal 2. For example, i = 2 skips, while i
                // = 3 or i = 0 runs.
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    invokeComposable(composer) { AppText(text, color = theme.accent()) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val content: State<*> = first as MutableState<*>
                // The activity is passed only to the permission help content.
                val onClick = second as EditAppBlockerActivity
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                if (composer.shouldExecute((i and 3) != 2, 1 and i)) {
                    // The state is a string compared with "false" and "true". "false" (a permission
                    // missing) shows the permission help and "true" the editor. Any other value, including null,
                    // emits an empty group. Each case has its own group key.
                    if (content.value == "false") {
                        composer.startReplaceGroup(711839676)
                        invokeComposable(composer) { EditAppBlockerScreen(onClick) }
                        composer.endReplaceGroup()
                    } else if (content.value == "true") {
                        composer.startReplaceGroup(711976448)
                        invokeComposable(composer) { LoadingIndicator() }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(708261191)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The state's value is read on every pass, so a change to it updates the tint.
            2 -> {
                val theme = second as ThemeColors
                val content: State<*> = first as MutableState<*>
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    invokeComposable(composer) {
                    // Row holding the icon
                    Row(Modifier.wrapContentHeight(), androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically) {
                    // The icon has 10 dp of horizontal padding and none vertically.
                    val iconModifier = Modifier.scaledPadding(10.dp, 0.dp)
                    Icon(
                        painterResource(IconResource.NormalAppBlocker.resId),
                        stringResource(2131886912),
                        iconModifier,
                        if (content.value as Boolean) theme.active() else theme.inactive(),
                    )
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val text = first as String
                val modifier = second as Modifier?
                val composer = p1 as androidx.compose.runtime.Composer
                // The flags are only cast to Int and are not checked, so this body is never
                // skipped.
                p2 as Int
                // A null modifier falls back to the plain Modifier.
                invokeComposable(composer) { TitleText(text, modifier ?: Modifier) }
                Unit
            }

            4 -> {
                // This cast does not check the generic type. A state holding anything else fails
                // only where its value is used.
                val keyState = first as MutableState<app.billing.FCoinMarketState>
                val favoritesViewModel = second as FCoinMarketViewModel
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                invokeComposable(composer) { FCoinMarketContent(keyState, favoritesViewModel) }
                Unit
            }

            else -> {
                // The first value must be a no-argument function. It is handed to
                // LoginScreen.Content together with the view model.
                val action = first as () -> Unit
                val localContextGetter = second as PhoneVerificationViewModel
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                invokeComposable(composer) { LoginScreen.Content(action, localContextGetter) }
                Unit
            }
        }
    }
}
