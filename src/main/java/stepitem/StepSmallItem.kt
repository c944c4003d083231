package stepitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.plans.stepsmall.InsertPlanStepSmallItem
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

/** One small step of the insert form; the form's text field state stays with the caller. */
@Composable
fun StepSmallItem(stepSmall: StepSmallPlan, insets: MutableState<TextFieldValue>, viewModel: PlansViewModel) {
    val padding = remember { mutableStateOf<Dp>(0.dp) }
    InsertPlanStepSmallItem(stepSmall, padding, viewModel)
}
