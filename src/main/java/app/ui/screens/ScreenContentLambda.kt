package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.icons.AppTheme
import app.icons.IconResource
import app.icons.ThemeColors
import app.screen.model.ScreenModel
import app.screen.views.ModelScreen
import app.settings.SettingsContentLambda
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui.adaptive.adaptiveSize
import app.ui.content.ScreenContent
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity

class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val target: Any?

    constructor(model: ScreenModel, kind: Int) {
        // Always selects the ScreenModel case, whatever kind is passed
        this.kind = 1
        target = model
    }

    /**
     * Overload resolution picks the constructor above when the argument is statically a
     * ScreenModel. This one keeps kind as given, so (colors, 4) reaches the icon branch.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as TodoListViewModel
                // Only the event is used; the owner is only cast.
                first as LifecycleOwner
                val event = second as Lifecycle.Event
                // All other events, such as ON_START or ON_STOP, send nothing.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.send(TodoViewAction.OnResume(true))
                    Lifecycle.Event.ON_PAUSE -> viewModel.send(TodoViewAction.OnResume(false))
                    else -> Unit
                }
            }
            1 -> {
                val model = target as ScreenModel
                val composer = first as Composer
                second as Int
                // Passes fixed changed flags instead of the ones in second.
                ModelScreen(model, composer, updateChangedFlags(1))
            }
            2 -> {
                val context: Context = target as SettingsActivity
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The preference is read only when this slot is first filled, so later writes
                    // to the file are not seen while this state stays remembered. A missing key
                    // yields false.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = mutableStateOf(
                            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                                .getBoolean("is_dark", false)
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val isDark = remembered as MutableState<Boolean>
                    // AppTheme reads isDark.value, so any write to this state from the settings
                    // content recomposes the theme.
                    AppTheme(
                        isDark.value,
                        rememberComposableLambda(1040684995, true, SettingsContentLambda(isDark, 0), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val state = target as State<*>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ScreenContent(state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val colors = target as ThemeColors
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    // Centres the children horizontally and vertically within a full-size row.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(fillMaxSize)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Emits the row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The icon's size comes from adaptiveSize applied on top of fillMaxSize.
                    val iconModifier = adaptiveSize(fillMaxSize, 5, 0.0f, composer, 54, 6)
                    Icon(
                        painterResource(IconResource.Placeholder.id, composer, 0),
                        stringResource(2131887261, composer),
                        iconModifier,
                        colors.primary,
                        composer,
                        0,
                        0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
