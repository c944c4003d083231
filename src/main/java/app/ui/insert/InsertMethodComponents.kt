/*
 * Builds the first step of plan creation: a centred prompt, a thin divider and a row of two
 * buttons, one for manual input and one for AI generation. showInsertOptions lays these out and
 * gives each button a lambda that writes the chosen method into PlansViewModel. showMethodButton
 * draws one icon-over-label button and only forwards taps to that lambda. Theme colours are read
 * once from ThemeLocals and passed down, so both buttons match the sheet.
 */
package app.ui.insert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.ui.modifier.symmetricPadding
import app.ui.components.AppText as StyledText

/**
 * Renders one choice as a column of fixed scaled width. Its only state is the interaction source,
 * and its behaviour is whatever onClick does.
 */
@Composable
fun showMethodButton(
    iconResId: Int,
    methodName: String,
    colors : ThemeColors,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; a fresh one each time would lose the
    // current press state and cut the ripple short.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before clickable so the bounded ripple is drawn inside the 10dp rounded corners.
    // Padding comes after clickable, so the padded area still takes taps.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .scaledWidth(100.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.rippleColor),
                onClick = onClick
            )
            .symmetricPadding(5.dp)
    ) {
        // The screen reader label is the sheet_title string formatted with methodName, so each
        // button announces its own method.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = stringResource(R.string.sheet_title, methodName),
            modifier = Modifier
                .scaledSize(40.dp)
                .symmetricPadding(5.dp),
            tint = colors.textColor
        )
        StyledText(
            text = methodName,
            fontSize = 15,
            fontWeight = FontWeight.Black,
            color = colors.textColor,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Lays out the method chooser without keeping the choice itself. The choice goes to
 * PlansViewModel, and its planCreationMethod decides which panel the enclosing sheet shows next.
 */
@Composable
fun showInsertOptions(
    viewModel: PlansViewModel,
    uiState: State<PlanState>,
) {
    val colors = ThemeLocals.current
    val context = LocalContext.current
    val background = colors.surfaceColor

    Column(
        modifier = Modifier
            .background(background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            modifier = Modifier
                .scaledPadding(10.dp, 10.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = stringResource(R.string.select_plan_creation_method),
            fontSize = 18,
            color = colors.textColor,
            textAlign = TextAlign.Center,
        )
        // A Spacer with a 0.5dp height and a background serves as a hairline divider between the
        // prompt and the buttons.
        DividerComposable( modifier = Modifier
            .scaledHeight(0.5.dp)
            .fillMaxWidth()
            .background(colors.dividerColor))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .symmetricPadding(16.dp)
                .scaledPadding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            showMethodButton(
                IconResource.Edit.resId,
                stringResource(R.string.manual_input),
                colors,
                {
                    // Both selections happen in the same tap. The creation method moves the sheet
                    // to the manual panel, and the manual sub-method is set to AddPlan alongside
                    // it.
                    viewModel.selectPlanCreationMethod(PlanCreationMethod.ManualInput)
                    viewModel.selectPlanManualCreationMethod(ManualPlanCreationMethod.AddPlan)
                }
            )
            // The AI choice sets only the creation method; no sub-method is selected for it.
            showMethodButton(
                IconResource.CreateWithAI.resId,
                stringResource( R.string.ai_powered_generation),
                colors,
                { viewModel.selectPlanCreationMethod(PlanCreationMethod.AIInput) }
            )
        }
    }
}
