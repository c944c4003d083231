package app.editplan

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.bottomsheet.AccessController
import app.plans.viewmodel.PlansViewModel
import app.ui.misc.EditPlanTopBar

/**
 * Content of EditPlanActivity: the plan editor. The Compose compiler turns the composable lambda
 * below into a (Composer, Int) function, which is how setContent calls it.
 */
class EditPlanContent(val activity: ComponentActivity, val flags: Int) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { EditPlanScreen() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * The plan's top bar (name, menu) above its step list, on the activity's plans view model, which
 * reads the "plan" and "project" extras.
 */
@Composable
fun EditPlanScreen(viewModel: PlansViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val planTitle = remember { mutableStateOf(TextFieldValue(viewModel.initialPlan?.planName ?: "")) }
    val openInsertPlan = remember { mutableStateOf(false) }
    val sheetState = remember { AccessController() }
    val isDark = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        EditPlanTopBar(Modifier.fillMaxWidth(), viewModel.uiState, planTitle, viewModel, isDark)
        editplan.EditPlanContent(planTitle, viewModel.uiState, viewModel, openInsertPlan, sheetState)
    }
}
