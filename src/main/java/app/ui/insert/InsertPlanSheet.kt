/*
 * Hosts the plan-insertion bottom sheet and switches its content between the method chooser, the
 * manual InsertPlanScreen and the AI InsertAIPlan. The panel shown is recomputed from uiState on
 * each recomposition, using planCreationMethod and the editSignalBigPlan flag. All three panels
 * share one 300 ms fade-and-resize animation. The lambda given to ModalBottomSheetHost clears
 * openInsertPlan, closes the sheet state and resets the method to SelectMethod.
 */
package app.ui.insert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.InsertDataActionBuilder4
import app.bottomsheet.ModalBottomSheetHost
import app.plans.viewmodel.PlansViewModel
import app.plans.viewmodel.PlanState
import app.ui.actions2.InsertAIPlan
import app.insertplan.InsertPlanScreen

@Composable
fun showInsertSheet(
    uiState: State<PlanState>,
    openInsertPlan: MutableState<Boolean>,
    modalBottomSheetState: InsertDataActionBuilder4,
    viewModel: PlansViewModel,
    isRTL: Boolean,
){
    // The host is composed only while the sheet state reports visible. Its lambda resets the
    // method so a later opening starts again at the chooser.
    if (modalBottomSheetState.isVisible()) {
        ModalBottomSheetHost {
            openInsertPlan.value = false
            modalBottomSheetState.close()
            viewModel.selectPlanCreationMethod(PlanCreationMethod.SelectMethod)
        }
    }
    // One duration drives both the fade and the size change, so content and height move together.
    val animationDuration = 300
    val enterTransition = fadeIn(animationSpec = tween(animationDuration)) +
        expandVertically(animationSpec = tween(animationDuration))
    val exitTransition = fadeOut(animationSpec = tween(animationDuration)) +
        shrinkVertically(animationSpec = tween(animationDuration))
    Column {
        // editSignalBigPlan overrides the chosen method. When it is true, the chooser and AI
        // panels are hidden and only the manual panel shows. For example, planCreationMethod
        // AIInput with editSignalBigPlan true still shows InsertPlanScreen.
        AnimatedVisibility(
            visible = uiState.value.planCreationMethod == PlanCreationMethod.SelectMethod && !uiState.value.editSignalBigPlan,
            enter = enterTransition,
            exit = exitTransition,
        )
        {
            showInsertOptions(viewModel, uiState)
        }

        // Animate Manual Input
        AnimatedVisibility(
            visible = uiState.value.planCreationMethod == PlanCreationMethod.ManualInput || uiState.value.editSignalBigPlan,
            enter = enterTransition,
            exit = exitTransition,
        )
        {
            InsertPlanScreen(
                uiState,
                openInsertPlan,
                modalBottomSheetState,
                viewModel,
                isRTL
            )
        }


        // Animate AI Generation
        AnimatedVisibility(
            visible = uiState.value.planCreationMethod == PlanCreationMethod.AIInput && !uiState.value.editSignalBigPlan,
            enter = enterTransition,
            exit = exitTransition,
        )
        {
            InsertAIPlan(
                uiState,
                openInsertPlan,
                modalBottomSheetState ,
                viewModel,
                isRTL
            )
        }
    }



}
