/*
 * Renders a settings block as one Compose content body: a short spacer, a caption colored by
 * storage's text color, a larger spacer, then an inner column holding two full-width chips
 * labelled from the timeline and manage_files strings. Colors are read from the ThemeColors in
 * storage on each run. Each chip's click handler is built from context and prefs, plus valueState
 * for the second chip. Handlers are created inside remember keyed on those same objects, so
 * recompositions reuse them until a key changes. invoke takes a Composer and a changed-flags Int,
 * the form Compose uses for a parameterless composable lambda.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.ContextActionThunk
import app.icons.ThemeColors
import app.resources.AppUtils
import app.serial.DividerComposable
import focs.explorer.viewmodel.TodoDetailViewModel
import app.events.TrashDialogAction
import app.scheduler.api.TextSizes
import android.content.Context
import c1.B_2

/**
 * Holds the four inputs the body reads; nothing is computed at construction, so all theming and
 * handler wiring happen inside invoke.
 */
class SettingsPanel(
    val storage: ThemeColors,
    val context: Context,
    val prefs: TodoDetailViewModel,
    val valueState: State<*>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and the composer both allow skipping, the whole body is bypassed
        // with skipToGroupEnd, so nothing below runs and the previous output stays in place.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Created once per run and shared by both columns and both chips, so the outer and
            // inner layouts stay aligned the same way.
            val centerHorizontally = Alignment.CenterHorizontally
            val fillWidth = Modifier.fillMaxWidth()

            // Padding from ModifierFactory.scaledPadding is applied before fillMaxWidth, and
            // children are centered on both axes.
            Column(
                modifier = ModifierFactory.scaledPadding(Modifier, 10f, 5f, 10f, 10f, 0f, 0f, composer, 48).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = centerHorizontally,
            ) {
                // A 5f spacer above the caption, smaller than the 15f gaps used between the later
                // items.
                DividerComposable(ModifierFactory.scaledHeight(Modifier, 5f, composer), composer)

                // Resolved through the composer, so the caption follows the current resource
                // configuration when it recomposes.
                val res1 = AppUtils.getStringResource(
                    R.string.manage_any_indiv, composer
                )

                // Read again on every recomposition, so a theme change in storage shows up without
                // building a new SettingsPanel.
                val noteCat = storage.textColor()

                // Caption is capped at 5 lines at TextSizes.sp(25), with interactive false and no
                // onClick, so it only displays text.
                styledText(
                    modifier = androidx.compose.foundation.layout.f_2.s(
                        ModifierFactory.scaledPadding(Modifier, 0f, 0f, 5f, 5f, 0f, 0f, composer, 51),
                        null,
                        3,
                    ),
                    text = res1,
                    color = null,
                    textLetterSpacing = 18,
                    typography = B_2.i,
                    textColor = noteCat,
                    lines = 5,
                    textAlign = 0,
                    linkColor = null,
                    overflow = 0,
                    interactive = false,
                    textDp = TextSizes.sp(25),
                    onClick = null,
                    composer,
                    27648,
                    384,
                    12164,
                )

                // This 15f gap matches the one placed between the two chips.
                DividerComposable(ModifierFactory.scaledHeight(Modifier, 15f, composer), composer)

                // The inner column uses the plain fillWidth modifier with no extra padding, so the
                // chips span the width already narrowed by the outer padding.
                Column(
                    modifier = fillWidth,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = centerHorizontally,
                ) {
                    val res2 = AppUtils.getStringResource(R.string.timeline, composer)

                    val thirdRed = storage.buttonContentColor()

                    // ContextActionThunk is rebuilt only when context or prefs change; otherwise
                    // the same instance is handed to the chip on each recomposition.
                    val lambda = remember(context, prefs) {
                        ContextActionThunk(5, context, prefs)
                    }
                    val fillThird = 4f

                    // The first chip takes buttonColor as its background and buttonContentColor
                    // for its content; apart from the label, colors and handler, its arguments
                    // match the second chip's.
                    chip(
                        fillWidth,
                        res2,
                        thirdRed,
                        true,
                        storage.buttonColor(),
                        null,
                        18,
                        B_2.j,
                        0f,
                        0f,
                        fillThird,
                        0f,
                        0f,
                        false,
                        false,
                        0,
                        0f,
                        0L,
                        5f,
                        lambda,
                        composer,
                        819465222,
                        100663350,
                        258336,
                    )

                    DividerComposable(ModifierFactory.scaledHeight(Modifier, 15f, composer), composer)

                    val res3 = AppUtils.getStringResource(R.string.manage_files, composer)

                    val fourthRed = storage.buttonContentColor()

                    // The second chip differs visually from the first only by this secondary
                    // background color.
                    val tealColor = storage.secondaryButtonColor()

                    // Keyed on valueState as well, because TrashDialogAction receives it; passing
                    // a different State object yields a new handler, while a new value inside the
                    // same State does not.
                    val lambda2 = remember(context, valueState, prefs) {
                        TrashDialogAction(context, 4, valueState, prefs)
                    }
                    val fillFourth = 4f

                    chip(
                        fillWidth,
                        res3,
                        fourthRed,
                        true,
                        tealColor,
                        null,
                        18,
                        B_2.j,
                        0f,
                        0f,
                        fillFourth,
                        0f,
                        0f,
                        false,
                        false,
                        0,
                        0f,
                        0L,
                        5f,
                        lambda2,
                        composer,
                        819465222,
                        100663350,
                        258336,
                    )
                }
            }
        }
    }
}
