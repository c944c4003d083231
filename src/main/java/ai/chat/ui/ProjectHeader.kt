/*
 * Draws a bordered, clickable label showing the project's name in the project's color. Name and
 * color come from uiState.projectSingle and are held in state remembered on the name, the color
 * and the theme, so they are rebuilt only when one of those changes. A tap only sets
 * showConfirmDialogReset. ProjectContentAction is composed while that flag is true and receives
 * the same flag, ui state and view model.
 */
package ai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.util.CommonUtils.padSingleDigit
import app.util.toColor
import app.actions2.ProjectContentAction
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import app.countries.styledText as Text
import app.ui.dimens.responsiveHeightIn
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.responsive.responsiveBorder
import com.veldelix.focs.R

@Composable
fun renderProjectHeader(
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel,
    isDarkTheme: Boolean
) {

    val context = LocalContext.current
    val colors = ThemeLocals.colors.current

    val project = uiState.value.projectSingle
    // Keyed on the same name as projectName below, so both are rebuilt in the same composition,
    // and projectName reads the updated name.
    val projectNameState = remember(project?.getProjectName()) {
        mutableStateOf(uiState.value.projectSingle?.getProjectName())
    }
    val projectName = remember(project?.getProjectName()) {
        mutableStateOf(
            if (projectNameState.value != "" && projectNameState.value != null) {
                // Only a non-null, non-empty name goes through padSingleDigit with maxLength 8. A
                // null or empty name shows the title_ai_chat string instead.
                padSingleDigit(maxLength = 8, projectNameState.value!!)
            }
            else {
                context.getString(R.string.title_ai_chat)
            }
        )
    }

    // Recomputed when getColorRandom, the project name or the theme changes.
    val projectColor = remember(project?.getColorRandom(), project?.getProjectName(), isDarkTheme) {
        mutableStateOf(
            if (isDarkTheme) {
                colors.primary
            } else if (project?.getProjectName() == "") {
                // project without a name
                colors.surface
            } else {
                // This branch is also reached when there is no project. A null name does not equal
                // "", so it skips the branch above, and here the null chain yields colors.surface
                // again.
                project?.getColorRandom()?.toColor() ?: colors.surface
            }
        )
    }

    // Starts false on first composition and keeps its value across recompositions. The click
    // handler below sets it to true.
    val showConfirmDialogReset = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .responsiveHeightIn(30, 120)
            .wrapContentWidth()
            .responsivePadding(top = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The modifier order is border, then clip, then clickable, so the ripple is clipped to the
        // same 5 dp rounded shape as the border. The padding applied after clickable lies inside
        // the tap area.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .responsiveBorder(1, projectColor.value, RoundedCornerShape(5.dp))
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = colors.onSurface),
                    onClick = { showConfirmDialogReset.value = true }
                )
                .responsiveSymmetricPadding(horizontal = 5.dp)
                .responsivePadding(start = 4.dp, top = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = projectName.value,
                fontSize = 15,
                fontWeight = FontWeight.Bold,
                color = projectColor.value,
                maxLines = 5
            )
        }
    }

    if (showConfirmDialogReset.value) {
        ProjectContentAction(showConfirmDialogReset, uiState, viewModel)
    }
}
