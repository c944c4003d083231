@file:JvmName("InsertAIPlanSheetKt")
package app.ui.actions2

// Written from its caller (app.ui.insert.showInsertSheet, the AI panel of the insert-plan sheet) and
// the plan view model's AI intents: a prompt field that asks the view model to create the plan list.
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import app.bottomsheet.AccessController
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun InsertAIPlan(
    uiState: State<PlanState>,
    openInsertPlan: MutableState<Boolean>,
    modalBottomSheetState: AccessController,
    viewModel: PlansViewModel,
    // The plan editor's dark flag, handed on by the insert-plan sheet; the panel does not read it.
    @Suppress("UNUSED_PARAMETER") isDark: Boolean,
) {
    val prompt = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = prompt.value,
            onValueChange = { prompt.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !uiState.value.createAILoading,
        )
        if (uiState.value.createAIErrorSignal) {
            Text(uiState.value.createAIError)
        }
        if (uiState.value.createAILoading) {
            CircularProgressIndicator(Modifier.padding(top = 8.dp))
            Button(onClick = { viewModel.handleEvent(PlanIntent.CancelCreateAIPlanList()) }) { Text(stringResource(R.string.cancel)) }
        } else {
            Button(
                onClick = { LaunchScopeAction(scope, prompt, viewModel, uiState, openInsertPlan, keyboardController, modalBottomSheetState, context).invoke() },
                enabled = prompt.value.isNotBlank(),
            ) { Text(stringResource(R.string.send)) }
        }
    }
}
