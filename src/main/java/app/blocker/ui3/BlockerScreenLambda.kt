/*
 * Draws Compose bodies chosen by kind, reading the composer and the changed flags from invoke's
 * two arguments. Kind 0 fills a card in the given colors with two rows, each holding an icon, a 10
 * dp gap and a line of text, with 20 dp between the rows. Kinds 1 and 2 throw
 * IllegalArgumentException. Every other kind reads the is_dark preference once into remembered
 * state and provides it through ThemeLocals around a ContentLambda of kind 3. Kind 0 and the last
 * branch call skipToGroupEnd when shouldExecute returns false.
 */
package app.blocker.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actions.ScreenContentLambda as ContentLambda
import app.icons.ThemeLocals
import app.resources.invokeComposable
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.icons.ThemeColors as AppColors
import app.icons.IconResource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix

/**
 * Composable body shared by several screens; [kind] selects which body runs.
 */
class BlockerScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. 0 expects an AppColors target, 1 a Context, 2 an MutableFloatState, and any
     * other value an EditLanreLix. A target of another type fails its cast with
     * ClassCastException.
     */
    val kind: Int
    val target: Any

    /**
     * This constructor always sets kind 1, so invoking an instance built here throws
     * IllegalArgumentException, and flags is not stored.
     */
    constructor(context: Context, flags: Int) {
        kind = 1
        target = context
    }

    /**
     * Any kind is accepted here, so the caller must pair it with a target of the matching type,
     * because invoke checks the type only by casting.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = kind
        // Composer.Empty marks a remembered slot that has not been written yet, and the last
        // branch compares the slot against it.
        val empty = i_2.Empty
        val captured = target
        when (kind) {
            0 -> {
                val colors = captured as AppColors
                val composer = o as i_2
                val changed = o1 as Int
                // shouldExecute receives whether parameters changed, computed as (changed and 3)
                // != 2, and the low bit. With changed = 0 the first value is true, so the body
                // runs. With changed = 2 it is false, so a skipping composer keeps its earlier
                // output via skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer) {
                    // Column holding the two info rows
                    Column(
                        Modifier.fillMaxWidth().background(colors.cardColor, RectangleShape).wrapContentSize(androidx.compose.ui.Alignment.Center).scaledPadding(20.dp, 0.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.Start
                    ) {
                        // The same alignment value is reused so both rows centre their icon and
                        // text the same way.
                        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                        // First row: icon and text
                        Row(Modifier.fillMaxWidth(), verticalAlignment = centerVertically) {
                            val iconSize = 40f
                            // Icon size goes through scaledSize, while the gap after it is plain
                            // dp. Both rows share content description 2131886116 and differ only
                            // in painter and text.
                            Icon(painterResource(IconResource.PermissionManagerManageNotifications.resId), stringResource(2131886116), Modifier.scaledSize(iconSize), tint = colors.textColor)
                            val gap = 10f
                            Spacer(Modifier.width(gap.dp))
                            AppText(stringResource(2131886433), fontWeight = FontWeight.Normal, color = colors.textColor)
                        }
                        // The gap between rows equals the column's 20 padding.
                        Spacer(Modifier.height(20.dp))
                        // Second row: icon and text
                        Row(Modifier.fillMaxWidth(), verticalAlignment = centerVertically) {
                            // This repeats the first row's 40 icon size and 10 dp gap, so the two
                            // rows line up.
                            Icon(painterResource(IconResource.Lock.resId), stringResource(2131886116), Modifier.scaledSize(40f), tint = colors.textColor)
                            Spacer(Modifier.width(10.dp))
                            AppText(stringResource(2131886372), fontWeight = FontWeight.Normal, color = colors.textColor)
                        }
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 1 and 2 were other screens' bodies merged here; the app never builds them.
            1, 2 -> throw IllegalArgumentException("No body of kind $kind")
            else -> {
                // EditLanreLix is used directly as the Context for the preference read
                // and for ContentLambda.
                val context: Context = captured as EditLanreLix
                val composer = o as i_2
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // On first composition the slot holds Empty, so the preference is read and
                    // stored once. Later recompositions reuse that state without reading the
                    // preferences again.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // Mode 0 is Context.MODE_PRIVATE, and a missing is_dark key yields false.
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkState = remembered as MutableState<Boolean>
                    // Reading darkState.value here subscribes this scope, so writing the state
                    // recomposes with the new flag. The content lambda is wrapped with tracking
                    // enabled and receives the same context.
                    ThemeLocals.provide(
                        darkState.value,
                        composableLambdaInstance(583430708, true, ContentLambda(context, 3)), composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Each branch that completes returns Unit, because Function2 must return a value.
        return Unit
    }
}
