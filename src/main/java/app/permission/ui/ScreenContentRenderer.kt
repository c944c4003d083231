package app.permission.ui

import android.content.Context
import androidx.compose.foundation.layout.f_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.settings.WindowAppearanceEffects
import app.blocker.ui5.BlockerComposables
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import common.Outlined
import composition.ChangedFlags
import composition.ComposerHandle
import composition.MutableValue
import dialogs.DismissHost
import app.ui.label.LabelComponents
import lambdas.ComposableLambdas
import navigation.NavigationHost
import app.projects.dialog.ReviewRequestEffect
import app.selravio.ui.ComposableLambdaWrapper
import app.home2.SplashScreenKt
import states.States
import surfaces.ScreenSurface
import app.icons.ThemeColors
import app.icons.ThemeLocals

class ScreenContentRenderer(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * `flags` is ignored; only kind and target are kept.
     */
    constructor(flags: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A remembered slot that equals this marker has never been filled. That only happens on
        // the first composition.
        val emptyMarker = ComposerHandle.Markers.empty
        val flag = false
        return when (kind) {
            0 -> {
                val host = target as DismissHost
                val composer = p1 as ComposerHandle
                p2 as Int
                // The incoming flags in p2 are ignored, and fixed flags from
                // ChangedFlags.update(1) are passed instead.
                InsertDataActionBuilder2.content(host, composer, ChangedFlags.update(1))
                Unit
            }
            1 -> {
                val context: Context = target as BlockerProjectActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // The body runs unless the low two bits equal 2. Otherwise the group is skipped.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Kind 1 reads the preference on every run of this body. It defaults to false
                    // when "is_dark" is absent.
                    val useDarkTheme = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                        .getBoolean("is_dark", false)
                    WindowAppearanceEffects.apply(useDarkTheme, composer, 0)
                    ThemeLocals.provide(useDarkTheme,
                        ComposableLambdas.remember(1125876216, ComposableLambdaWrapper(context, 1), composer),
                        composer, 48)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                val context: Context = target as AppBlockerListActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Kinds 2 and 6 read the preference only once. The MutableValue stored here is
                    // reused on every later recomposition.
                    var remembered = composer.remembered()
                    if (remembered === emptyMarker) {
                        remembered = States.mutableOf(context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                            .getBoolean("is_dark", false))
                        composer.updateRemembered(remembered)
                    }
                    val darkTheme = remembered as MutableValue
                    // The theme is driven from the remembered state, so changing darkTheme.value
                    // recomposes without touching preferences again.
                    ThemeLocals.provide(Outlined.observe(darkTheme.value as Boolean, composer, 0, darkTheme) as Boolean,
                        BlockerComposables.content, composer, 48)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            3 -> {
                val dialogState = target as MutableValue
                val composer = p1 as ComposerHandle
                p2 as Int
                ReviewRequestEffect.show(dialogState, composer, ChangedFlags.update(7))
                Unit
            }
            4 -> {
                val list = target as List<*>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // `flag` is false, so this matches the other kinds: skip only when the low two
                // bits equal 2.
                if (composer.shouldRun(changed and 1, if ((changed and 3) != 2) true else flag)) {
                    val colors = composer.read(ThemeLocals.localColors) as ThemeColors
                    ScreenSurface.draw(f_2.c, colors.background(), 0L,
                        ComposableLambdas.remember(-683205669, ComposableLambdaWrapper(list, 3), composer),
                        composer, 12582918, 122)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            5 -> {
                val host = target as NavigationHost
                val composer = p1 as ComposerHandle
                p2 as Int
                SplashScreenKt.splashScreen(host, composer, ChangedFlags.update(1))
                Unit
            }
            6 -> {
                val context: Context = target as SubscriptionActivity
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.remembered()
                    if (remembered === emptyMarker) {
                        remembered = States.mutableOf(context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                            .getBoolean("is_dark", false))
                        composer.updateRemembered(remembered)
                    }
                    val darkTheme = remembered as MutableValue
                    ThemeLocals.provide(Outlined.observe(darkTheme.value as Boolean, composer, 0, darkTheme) as Boolean,
                        ComposableLambdas.remember(-1847129268, ComposableLambdaWrapper(darkTheme, 5), composer),
                        composer, 48)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            7 -> {
                val viewModel = target as FilesViewModel
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only resume, pause and destroy send an event. Other lifecycle events are
                // ignored.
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
                // Here too p2 is ignored and fixed flags are passed.
                LabelComponents.show(identifier, composer, ChangedFlags.update(1))
                Unit
            }
        }
    }
}
