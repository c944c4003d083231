/*
 * Renders a two-segment toggle that switches selectedDesign in the plan state between "custom" and
 * "weekly", outlined and tinted with a colour taken from the selected project and the theme. The
 * segment whose value matches selectedDesign is filled with that colour, and its text switches to
 * a contrasting theme colour; the other segment stays transparent with coloured text. Tapping the
 * second segment writes "weekly" through viewModel.onRefresh, runs StateAction with code 0 and
 * opens a confirmation dialog through the local isExpanded flag. Dismissing that dialog writes
 * "custom" back, while confirming only closes it, so the weekly choice stands.
 */
package app.project.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.colors.toColor
import app.dialog.ConfirmDialog
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.icons.LocalThemeColors
import app.ui.modifier.responsiveBorder
import app.ui.modifier.responsiveHeightIn
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.text.CustomTextView

@Composable
fun AppearanceSection(
    viewModel: PlansViewModel,
    uiState: State<PlanState>,
    isDark: Boolean
) {

    // Both labels are resolved here because stringResource is composable and cannot be called from
    // the click lambdas below.
    val select = stringResource(R.string.select_design)
    val usePrevious = stringResource(R.string.usePreviousColor)

    val focalColor = LocalThemeColors.current

    // Captured during composition, since LocalContext cannot be read inside the click handler that
    // passes it to StateAction.
    val context = LocalContext.current

    // Recomputed only when colorRandom or isDark changes. The null check is read only when the
    // keys change, not on every recomposition.
    val projectColor = remember(
        uiState.value.selectedProject?.colorRandom,
        isDark
    ) {
        // Nothing in this function assigns projectColor.value, so the colour changes only when a
        // key changes and this block reruns. Example: light theme with a project whose colorRandom
        // is set gives colorRandom.toColor(); the same project in dark theme gives onSurface.
        mutableStateOf(
            if (isDark) {
                focalColor.onSurface
            } else if (uiState.value.selectedProject == null) {
                focalColor.primary
            } else {
                uiState.value.selectedProject?.colorRandom?.toColor()
                    ?: focalColor.primary
            }
        )
    }

    // Drives the ConfirmDialog below; it starts closed, and each composition that sees it true
    // shows the dialog.
    val isExpanded = remember { mutableStateOf(false) }

    // The outer border and the 5dp clip use the project colour and shape, so the inner segments'
    // fills are cut to the row's rounded outline.
    Row(
        modifier = Modifier
            .responsivePadding(top = 20.dp)
            .responsiveHeightIn(min = 30.dp, max = 50.dp)
            .wrapContentWidth()
            .wrapContentHeight()
            .responsiveBorder(
                width = 1.dp,
                color = projectColor.value,
                shape = RoundedCornerShape(5.dp)
            )
            .clip(shape = RoundedCornerShape(5.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable {
                    // Tapping this segment only clears the dialog flag and does not write
                    // selectedDesign; in this function "custom" is written only by the dialog's
                    // dismiss handler.
                    if (uiState.value.selectedDesign != "custom") {
                        isExpanded.value = false
                    }
                }
                .background(
                    color = if (uiState.value.selectedDesign == "custom") projectColor.value else Color.Transparent,
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                )
                .responsiveSymmetricPadding(horizontal = 5.dp)
                .responsivePadding(end = 5.dp, bottom = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            CustomTextView(
                text = select,
                textSize = 15,
                fontWeight = FontWeight.Black,
                color = if (uiState.value.selectedDesign == "custom") {
                    // In the selected segment the text contrasts with the coloured fill: onPrimary
                    // in dark theme, onSurface in light.
                    if (isDark) focalColor.onPrimary else focalColor.onSurface
                } else {
                    projectColor.value
                },
                textAlign = TextAlign.Center
            )
        }

        Box(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable {
                    // The dialog flag is raised first; the state copy below replaces only
                    // selectedDesign and keeps every other field of the current PlanState.
                    isExpanded.value = true
                    viewModel.onRefresh(
                        uiState.value.copy(
                            selectedDesign = "weekly"
                        )
                    )
                    // An empty plan becomes weekly: its reset is scheduled and its days are laid out.
                    StateAction(0, isExpanded, uiState, context, viewModel).invoke()
                }
                .background(
                    color = if (uiState.value.selectedDesign == "weekly") projectColor.value else Color.Transparent,
                    shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                )
                .responsiveSymmetricPadding(horizontal = 5.dp)
                .responsivePadding(end = 5.dp, bottom = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            CustomTextView(
                text = usePrevious,
                textSize = 15,
                fontWeight = FontWeight.Black,
                color = if (uiState.value.selectedDesign == "weekly") {
                    if (isDark) focalColor.onPrimary else focalColor.onSurface
                } else {
                    projectColor.value
                },
                textAlign = TextAlign.Center
            )
        }

    }
    if (isExpanded.value) {
        // The dialog strings are looked up only while the flag is true. Dismissing reverts
        // selectedDesign to "custom"; confirming keeps the "weekly" value written by the tap.
        val designName = stringResource(R.string.design_name)
        val showDesignNames =
            stringResource(R.string.showDesignName)
        val understood = stringResource(R.string.understood)
        ConfirmDialog(
            title = designName,
            message = showDesignNames,
            onDismiss = {
                isExpanded.value = false
                viewModel.onRefresh(
                    uiState.value.copy(
                        selectedDesign = "custom"
                    )
                )
            },
            onConfirm = {
                isExpanded.value = false
            },
            confirmText = understood,
            color = projectColor.value,
            isDarkTheme = isDark
        )
    }
}
