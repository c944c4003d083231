package toggle

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R

/**
 * The plan screen's notice for a plan of a project that can't be edited (the step list then takes no
 * taps): it says so once, until the user closes it.
 */
@Composable
fun ProjectToggleSection(viewmodel: PlansViewModel, state: State<PlanState>, isDark: Boolean) {
    val shown = remember(state.value.projectSingle) { mutableStateOf(true) }
    if (!shown.value) return
    AlertDialog(
        onDismissRequest = { shown.value = false },
        containerColor = if (isDark) Color(0xFF1E1E1E) else Color.White,
        textContentColor = if (isDark) Color.White else Color.Black,
        text = { Text(stringResource(R.string.project_not_editable)) },
        confirmButton = { TextButton(onClick = { shown.value = false }) { Text(stringResource(R.string.ok)) } }
    )
}
