package app.editplan

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.hilt.navigation.compose.hiltViewModel
import app.plans.viewmodel.PlansViewModel
import app.ui.screens.AppLambda

/**
 * Content of EditPlanActivity: the plan editor, the app's plan screen lambda (as
 * PlanStateSavers.planSaver holds it: AppLambda's tag 2, which draws ProjectScreen).
 */
class EditPlanContent(val activity: ComponentActivity, val flags: Int) : (Composer, Int) -> Unit {

    private val content = composableLambdaInstance(1210346179, false, AppLambda(0, 2))

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

/** The plan editor on the given plans view model: the plan screen ([ProjectScreen]). */
@Composable
fun EditPlanScreen(viewModel: PlansViewModel = hiltViewModel()) = ProjectScreen(viewModel)
