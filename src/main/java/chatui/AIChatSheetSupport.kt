package chatui

import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.colors.toColor
import app.util2.DeviceAppUtils
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlin.coroutines.CoroutineContext

// The chat sheet is written against the composer by hand; these give its calls their runtime names.
internal fun Composer.i(key: Int): Composer = startRestartGroup(key)
internal fun Composer.A(value: Any?): Boolean = changedInstance(value)
internal fun Composer.L(value: Any?): Boolean = changed(value)
internal fun Composer.a(value: Boolean): Boolean = changed(value)
internal fun Composer.e(value: Any?): Boolean = changed(value)
internal fun Composer.p(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
internal fun <T> Composer.t(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.y(): Any? = rememberedValue()
internal fun Composer.q(value: Any?) = updateRememberedValue(value)
internal fun Composer.m(): CoroutineContext = applyCoroutineContext
internal fun Composer.E() = skipToGroupEnd()
internal fun Composer.W(): ScopeUpdateScope? = endRestartGroup()

/** The block a finished group re-runs on recomposition; it can only be set. */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

internal fun Color.Companion.c(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

internal fun DeviceAppUtils.Companion.localize(context: Context, formatted: String): String? =
    formatRelativeDate(context, formatted)

internal object RandomColorExt {
    fun toColor(color: RandomColor): Color = color.toColor()
}

/** Remembered values of the sheet: each one is stored in the composer's current slot. */
internal object SheetRemembers {
    fun i(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    fun k(color: Color, composer: Composer): MutableState<Color> =
        mutableStateOf(color).also { composer.updateRememberedValue(it) }
}

/** The sheet's fade-and-expand transitions and its AnimatedVisibility. */
internal object SheetAnimations {
    fun d(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): FiniteAnimationSpec<Float> =
        tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

    fun c(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(spec)
    fun j(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)
    fun d(spec: Any?, mask: Int): EnterTransition = expandVertically()
    fun e(spec: Any?, mask: Int): ExitTransition = shrinkVertically()

    fun lambda(key: Int, block: Any, composer: Composer): Any = composableLambda(composer, key, true, block)

    @Suppress("UNCHECKED_CAST")
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // a composable lambda is every FunctionN at once; Kotlin's cast to a 3-argument function would see only Function2
        val body = content as androidx.compose.runtime.internal.ComposableLambda
        (@Composable {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                body(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

internal fun EnterTransition.b(other: EnterTransition): EnterTransition = this + other
internal fun ExitTransition.b(other: ExitTransition): ExitTransition = this + other

/** Re-runs showAiChatSheetPrimary with the caller's flags when its group recomposes. */
class AIChatSheetPrimaryRerun(
    private val aiChat: AIChat, private val context: Context, private val sheetState: SheetState,
    private val mainColor: Boolean, private val stateHolder: MutableState<EventSystemState>,
    private val eventSystemViewModel: EventSystemViewModel, private val viewModel: AIChatsViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = showAiChatSheetPrimary(
        aiChat, context, sheetState, mainColor, stateHolder, eventSystemViewModel, viewModel, composer, changed or 1
    )
}

/** Re-runs showAiChatSheetSecondary with the caller's flags when its group recomposes. */
class AIChatSheetSecondaryRerun(
    private val aiChat: AIChat, private val context: Context, private val sheetState: SheetState,
    private val mainColor: Boolean, private val stateHolder: MutableState<EventSystemState>,
    private val eventSystemViewModel: EventSystemViewModel, private val viewModel: AIChatsViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = showAiChatSheetSecondary(
        aiChat, context, sheetState, mainColor, stateHolder, eventSystemViewModel, viewModel, composer, changed or 1
    )
}
