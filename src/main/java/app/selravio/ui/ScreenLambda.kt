/*
 * Packs several unrelated bodies into one two-argument function, chosen by kind and using the
 * captured object. They cover a themed header with a divider, a check on coroutine context
 * elements during flow emission, and the themed content of three activities. The composable kinds
 * take the Composer and change flags and return Unit, while kind 1 takes and returns an Int count.
 * Each kind casts its inputs, so a wrong type throws ClassCastException, and every kind above 3 or
 * below 0 falls to the PhoneVerificationActivity branch.
 */
package app.selravio.ui

import android.content.Context
import app.ai.chatlist.AIChatLambdas
import app.countries.styledText
import app.ui.modifier.ModifierFactory as ResponsiveModifiers
import app.serial.DividerComposable
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.lambdas.ActivityContentLambda
import app.settings.WindowAppearanceEffects
import app.webview.WebViewLambdas
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.Job

internal class ScreenLambda(
    private val captured: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Column with a title row followed by a thin divider line
                val colors = captured as ThemeColors
                val composer = obj as Composer
                val changed = obj2 as Int
                // Changed flags whose low two bits are 2 let the composer skip this header and
                // jump to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    // sideSpacing is passed twice to responsivePadding, and smallSpacing is used
                    // both there and as the text's top and bottom padding in dp, so changing
                    // either value moves every use.
                    val sideSpacing = 10f
                    val smallSpacing = 5f
                    val rowModifier = ResponsiveModifiers.responsivePadding(
                        modifier.wrapContentHeight(), sideSpacing, smallSpacing, 18f, sideSpacing, 0.0F, 0.0F, composer, 48)
                    val fontWeight = FontWeight.Bold
                    val textColor = colors.textColor
                    // The divider is 1 responsive unit tall and spans the full width. It uses the
                    // theme divider color at 20% alpha.
                    val divider = ResponsiveModifiers.responsiveHeight(modifier, 1f, composer).then(Modifier.fillMaxWidth())
                        .background(colors.dividerColor.copy(alpha = 0.2F), RectangleShape)
                    val body: @Composable () -> Unit = {
                        Column {
                            Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                                styledText(Modifier.padding(top = smallSpacing.dp, bottom = smallSpacing.dp),
                                    stringResource(2131886229), fontSize = 20, fontWeight = fontWeight, color = textColor)
                            }
                            DividerComposable(divider)
                        }
                    }
                    (body as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Checks that an emission comes from the collecting coroutine
                val collectContext = captured as CoroutineContext
                var count = obj as Int
                val element = obj2 as CoroutineContext.Element
                val key = element.key
                // Finds the element in the collecting context that has the same key as the emitted
                // element, so the two can be compared key by key.
                val collectElement = collectContext.get(key)
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job
                    // Walks from the emitting Job up through its parents, passing over jobs that
                    // are CoroutineStackFrame instances. It stops at the collector's Job or at the
                    // first job that is not a stack frame, and if the chain runs out,
                    // emissionParentJob stays null.
                    while (job != null) {
                        if (job === collectJob || job !is CoroutineStackFrame) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    // Any other stopping point means the value came from a different coroutine,
                    // and collection fails with IllegalStateException.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // When the collecting context has no Job, a passing check leaves count
                    // unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A non-Job element that differs from the collector's element sets count to
                    // Int.MIN_VALUE. Later increments keep it negative unless more than two
                    // billion follow. Example: count 2 becomes 3 for an equal element and
                    // Int.MIN_VALUE for a different one.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            2 -> {
                val context: Context = captured as WebViewActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    // The preference is read only when composer.y() returns Composer.a_2.a. It is
                    // stored with composer.q, so later passes keep the same state object. Mode 0
                    // is Context.MODE_PRIVATE.
                    if (remembered === Composer.Empty) {
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val isDarkState = remembered as MutableState<Any?>
                    // isDarkState.value is read on every executed pass, so writing a new Boolean
                    // to that state changes the theme passed to AppTheme.
                    ThemeLocals.AppTheme(
                        isDarkState.value as Boolean,
                        WebViewLambdas.bodyLambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val context: Context = captured as AIChatActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike kind 2, this kind reads the preference again on every executed pass
                    // and does not remember it, so no state object carries the value between
                    // passes.
                    val isDark = context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false)
                    // The status bar appearance is set from the same isDark value before the
                    // themed body is emitted.
                    WindowAppearanceEffects.setStatusBarAppearance(isDark, composer, 0)
                    ThemeLocals.AppTheme(isDark, AIChatLambdas.bodyLambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val activity = captured as PhoneVerificationActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Colors come from ThemeLocals.LocalColors in the enclosing composition, and
                    // their backgroundColor fills the full-size Surface.
                    val colors = composer.consume(ThemeLocals.LocalColors) as ThemeColors
                    // The Surface content is ActivityContentLambda with kind 5 and the captured
                    // activity, wrapped by rememberComposableLambda under a fixed key.
                    val body: @Composable () -> Unit = {
                        Surface(Modifier.fillMaxSize(), color = colors.backgroundColor,
                            content = rememberComposableLambda(1312198684, true, ActivityContentLambda(activity, 5)) as @Composable () -> Unit)
                    }
                    (body as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
