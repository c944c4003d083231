/*
 * Supplies two-argument composable bodies and one lifecycle observer, chosen by kind and fed by
 * target. Kinds 1, 2, 4 and 6 check the change flags and otherwise skip to the group end so
 * earlier output stays. Kinds 1, 2 and 6 read the is_dark flag from the theme_pref preferences and
 * pass it to ThemeLocals.provide around their screen content, while kind 4 reads theme colours
 * from the composition for a full-size surface. Kind 7 takes a lifecycle owner and event in place
 * of a composer and flags.
 */
package app.permission.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.settings.WindowAppearanceEffects
import app.blocker.ui5.BlockerComposables
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.runtime.MutableState
import dialogs.DismissHost
import app.ui.label.showLabel
import androidx.navigation.NavController
import app.projects.dialog.requestReview
import app.selravio.ui.ComposableLambdaWrapper
import app.home2.SplashScreen
import app.icons.ThemeColors
import app.icons.ThemeLocals

class ScreenContentRenderer(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The flags argument is ignored, and only target and kind are kept.
     */
    constructor(flags: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compose's marker for a slot with nothing remembered yet, compared by identity in kinds 2
        // and 6.
        val emptyMarker = ComposerHandle.Empty
        // Always false, so in kind 4 the run check reduces to whether the low two flag bits differ
        // from 2.
        val flag = false
        return when (kind) {
            0 -> {
                val host = target as DismissHost
                val composer = p1 as ComposerHandle
                p2 as Int
                // Kind 0 runs without a skip check and passes 1 as the last argument.
                InsertDataActionBuilder2.content(host, composer, 1)
                Unit
            }
            1 -> {
                val context: Context = target as BlockerProjectActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // When the low two bits equal 2 and the composer can skip, the earlier output is
                // kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike kinds 2 and 6, this reads the preference again each time the body
                    // runs, so a changed setting shows up on the next recomposition.
                    val useDarkTheme = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                        .getBoolean("is_dark", false)
                    // The status bar appearance is set from the same flag before the themed
                    // content is composed.
                    WindowAppearanceEffects.setStatusBarAppearance(useDarkTheme, composer, 0)
                    ThemeLocals.provide(useDarkTheme,
                        composableLambda(composer, 1125876216, true, ComposableLambdaWrapper(context, 1)),
                        composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val context: Context = target as AppBlockerListActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kinds 2 and 6 read the preference only once. The MutableState stored here is
                    // reused on every later recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                            .getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkTheme = remembered as MutableState<*>
                    // Reading value from the remembered state means a later write to it recomposes
                    // this body with the new theme.
                    ThemeLocals.provide(darkTheme.value as Boolean,
                        BlockerComposables.headerLambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val dialogState = target as MutableState<Boolean>
                val composer = p1 as ComposerHandle
                p2 as Int
                (@Composable { requestReview(dialogState) } as (ComposerHandle, Int) -> Unit)(composer, 7)
                Unit
            }
            4 -> {
                val list = target as List<*>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute(if ((changed and 3) != 2) true else flag, changed and 1)) {
                    // Colours come from the composition local, so the surface follows whatever
                    // theme an enclosing ThemeLocals.provide set.
                    val colors = composer.consume(ThemeLocals.localColors) as ThemeColors
                    val content = composableLambda(composer, -683205669, true, ComposableLambdaWrapper(list, 3))
                    (@Composable { Surface(Modifier.fillMaxSize(), color = colors.background()) { content(currentComposer, 0) } }
                        as (ComposerHandle, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val host = target as NavController
                val composer = p1 as ComposerHandle
                p2 as Int
                (@Composable { SplashScreen(host) } as (ComposerHandle, Int) -> Unit)(composer, 1)
                Unit
            }
            6 -> {
                val context: Context = target as SubscriptionActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                            .getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkTheme = remembered as MutableState<*>
                    // Kind 6 passes the remembered state itself to the content, not just its
                    // value.
                    ThemeLocals.provide(darkTheme.value as Boolean,
                        composableLambda(composer, -1847129268, true, ComposableLambdaWrapper(darkTheme, 5)),
                        composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val viewModel = target as FilesViewModel
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only resume, pause and destroy send an event, all the same OnResume for
                // projects, and other events do nothing.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onEvent(AiChatEvent.OnResume("projects"))
                    Lifecycle.Event.ON_PAUSE -> viewModel.onEvent(AiChatEvent.OnResume("projects"))
                    Lifecycle.Event.ON_DESTROY -> viewModel.onEvent(AiChatEvent.OnResume("projects"))
                    else -> {}
                }
                Unit
            }
            else -> {
                val identifier = target as String
                val composer = p1 as ComposerHandle
                p2 as Int
                (@Composable { showLabel(identifier) } as (ComposerHandle, Int) -> Unit)(composer, 1)
                Unit
            }
        }
    }
}
