package editplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.ui.components.AppText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/** A plan's row: a tap makes it the plan being edited and marks the list as selected; an expanded row also names its project. */
@Composable
fun LazyItemScope.PlanItem(
    plan: Plan,
    uiState: State<PlanState>,
    viewModel: PlansViewModel,
    expandedState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>
) {
    val current = uiState.value.planSingle?.id == plan.id
    Column(
        modifier = Modifier.fillMaxWidth().clickable {
            viewModel.handleEvent(PlanIntent.UpdatePlanSingle(plan))
            selectedState.value = true
            expandedState.value = !current || !expandedState.value
        }.padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        AppText(plan.planName, fontSize = 16, fontWeight = if (current) FontWeight.Bold else FontWeight.Normal)
        if (current && expandedState.value) AppText(plan.projectName, fontSize = 13)
    }
}

/** Shown when there are no plans, as tall as the measured free space. */
@Composable
fun LazyItemScope.EmptyPlansItem(heightState: MutableState<Float>) {
    Column(modifier = Modifier.fillMaxWidth().height(heightState.value.dp).padding(16.dp)) {
        AppText(stringResource(R.string.no_plans), fontSize = 15)
    }
}
