package app.projects.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.project.Project
import androidx.compose.foundation.lazy.LazyItemScope
import app.project.ui.ProjectPlanItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ProjectItemLambda(
    private val projects: List<Any?>,
    private val uiState: State<PlanState>,
    private val viewModel: PlansViewModel,
    private val expanded: MutableState<Boolean>
) : (LazyItemScope, Int, Any?, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, choice: Any?, flag: Int) {
        // The third argument is the Composer. The Project is read from projects at p2, and a non-Project
        // entry throws ClassCastException.
        val _choice = projects[p2] as Project
        (@Composable { ProjectPlanItem(_choice, uiState, viewModel, expanded) } as (Composer, Int) -> Unit)(choice as Composer, 0)
    }
}
