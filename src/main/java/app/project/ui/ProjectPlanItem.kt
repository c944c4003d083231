/*
 * Shows one project as a row with its name and a tick icon that marks whether it is the project
 * currently held in the plan state. The icon and its spoken description come from comparing the
 * state's project id with this row's id, and both are recomputed only when that id changes.
 * Tapping the icon launches planItemSyncCoroutine in a scope tied to this composable. It passes a
 * remembered copy of the selected id, the project, the state, the view model and the caller's
 * flag, which that coroutine may set to false.
 */
package app.project.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import app.dimens.responsiveHeight
import app.dimens.responsivePadding
import app.dimens.responsiveSize
import app.icons.IconResource
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.launch

@Composable
internal fun ProjectPlanItem(
    project: Project,
    uiState: State<PlanState>,
    plansViewModel: PlansViewModel,
    flag: MutableState<Boolean>
) {
    // This scope is cancelled when the row leaves the composition, which also stops a sync
    // coroutine still waiting in one of its delays.
    val scope = rememberCoroutineScope()
    val colors = ThemeLocals.colors.current
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    val projectId = uiState.value.project?.id
    // selectedProject is recreated with the state's project id whenever that id changes, so the
    // sync coroutine compares against the id from the latest recomposition. It is a separate
    // MutableState from the plan state.
    val selectedProject = remember(projectId) {
        mutableStateOf(projectId)
    }
    // The id is turned into a string, so a missing project yields the text "null". With a state id
    // of 7 and a row id of 7, the comparison "7" == "7" picks the filled tick and the selected
    // description.
    val currentProjectId = uiState.value.project?.id.toString()
    val optionsIcon by remember(currentProjectId) {
        mutableIntStateOf(if (currentProjectId == project.id.toString()) IconResource.TickCircleFill.resId else IconResource.TickCircleEmpty.resId)
    }
    val optionsIconDescription by remember(currentProjectId) {
        mutableStateOf(if (currentProjectId == project.id.toString()) context.getString(R.string.selected_item) else context.getString(R.string.no_selected_item))
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .responsiveHeight(50f)
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name takes four of the five weight parts, leaving one for the icon box. projectName
        // must be non-null; otherwise composing the row throws.
        AppText(
            modifier = Modifier
                .weight(4f)
                .wrapContentWidth()
                .fillMaxWidth()
                .responsivePadding(5f),
            text = project.projectName!!,
            fontSize = 20,
            fontWeight = FontWeight.Bold,
            color = colors.primary,
        )
        Box(modifier = Modifier
            .weight(1f)
            .responsivePadding(10f),
            contentAlignment = Alignment.CenterEnd) {
                Icon(
                    painterResource(id = optionsIcon),
                    contentDescription = optionsIconDescription,
                    modifier = Modifier
                        .responsiveSize(30f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, color = colors.rippleColor),
                            onClick = {
                                scope.launch {
                                    planItemSyncCoroutine(selectedProject, project, uiState, plansViewModel, flag)
                                }
                            }
                        ),
                    tint = colors.primary
                )
        }
    }
}
