/*
 * Shows the selected project's name as a tappable outlined chip that opens ProjectListScreen. The
 * name, its display text and the chip colour are each held in remembered state keyed on the
 * project fields they read, so they are recomputed when those fields change. A null or empty name
 * shows the generic project string instead; any other name is passed to shortenText with a limit
 * of 8. Tapping the chip raises the local isExpanded flag, and while the flag is true the list
 * screen is composed with that same flag, the plan state and the view model.
 */
package app.project.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.colors.toColor
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.projects.ui.ProjectListScreen
import app.theme.LocalThemeColors
import app.ui.modifier.responsiveBorder
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.modifier.responsiveWidthIn
import app.ui.text.CustomTextView
import app.util.shortenText

@Composable
fun NameSection(
    uiState: State<PlanState>,
    viewModel: PlansViewModel,
    isDark: Boolean
) {
    val context = LocalContext.current
    val color = LocalThemeColors.current
    // Keyed on the name alone, so switching to another project with the same name keeps the held
    // value, which is the same string.
    val projectName by remember(uiState.value.selectedProject?.projectName) {
        mutableStateOf(
            uiState.value.selectedProject?.projectName
        )
    }
    // Reads the holder above within the same composition, so both follow the current name.
    // Example: "" or null gives the project string; any other name goes through shortenText(8,
    // name).
    val displayText by remember(uiState.value.selectedProject?.projectName) {
        mutableStateOf(
            if (projectName != "" && projectName != null) {
                shortenText(8, projectName!!)
            } else {
                context.getString(R.string.project)
            }
        )
    }
    // Keyed on colorRandom, projectName, theme and colors. In light theme, an empty name forces outline even when a color is
    // set. A null project reaches the last branch and also ends at outline.
    val projectColor = remember(
        uiState.value.selectedProject?.colorRandom,
        uiState.value.selectedProject?.projectName,
        isDark,
        color
    ) {
        // Example: in light theme, a project named "Work" with colorRandom set gets that colour,
        // and the same project with a null colorRandom falls back to outline; dark theme always
        // gives onSurface.
        mutableStateOf(
            if (isDark) {
                color.onSurface
            } else if (uiState.value.selectedProject?.projectName == "") {
                color.outline
            } else {
                uiState.value.selectedProject?.colorRandom?.toColor()
                    ?: color.outline
            }
        )
    }
    val isExpanded = remember { mutableStateOf(false) }

    // The chip is centred in a column held between 30dp and 120dp wide.
    Column(
        modifier = Modifier
            .responsiveWidthIn(min = 30.dp, max = 120.dp)
            .wrapContentHeight()
            .responsivePadding(bottom = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border, clip and ripple share the 5dp rounded shape, and the clip comes before
        // clickable, so the bounded ripple stays inside the border.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .responsiveBorder(
                    width = 1.dp,
                    color = projectColor.value,
                    shape = RoundedCornerShape(5.dp)
                )
                .clip(
                    shape = RoundedCornerShape(5.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = color.rippleColor),
                    onClick = {
                        isExpanded.value = true
                    }
                )
                .responsiveSymmetricPadding(horizontal = 5.dp)
                .responsivePadding(end = 4.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            CustomTextView(
                text = displayText,
                textSize = 15,
                fontWeight = FontWeight.Black,
                color = projectColor.value,
                textAlign = TextAlign.Start
            )
        }
    }
    // ProjectListScreen receives the isExpanded holder itself, not its value; nothing in this
    // function sets it back to false.
    if (isExpanded.value) {
        ProjectListScreen(
            expanded = isExpanded,
            uiState = uiState,
            viewModel = viewModel
        )
    }
}
