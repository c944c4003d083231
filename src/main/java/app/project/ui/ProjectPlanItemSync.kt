package app.project.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The plan-project item's tap (ProjectActionRunner kind 0) as a launchable block: assigns the
 * project to the edited plan, or removes it when it is the selected one (planItemSyncCoroutine,
 * as ProjectPlanItem's own click does). The continuation argument is the decompiled one, unused.
 */
class ProjectPlanItemSyncCoroutine(
    private val selectedProjectId: MutableState<Int?>,
    private val project: Project,
    private val uiState: State<PlanState>,
    private val plansViewModel: PlansViewModel,
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        planItemSyncCoroutine(selectedProjectId, project, uiState, plansViewModel, flag)
}
