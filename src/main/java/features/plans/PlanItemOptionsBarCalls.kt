package features.plans

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/** The options bar for Java content lambdas, which pass the tint as its packed colour value. */
@Composable
fun PlanItemOptionsBar(
    plan: Plan,
    modalSheetState: SheetState,
    planViewModel: PlansViewModel,
    todayTFrom: Long,
    paintTTB: Boolean,
    modifier: Modifier
) = PlanItemOptionsBar(plan, modalSheetState, planViewModel, Color(todayTFrom.toULong()), paintTTB, modifier)
