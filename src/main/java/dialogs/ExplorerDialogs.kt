package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

/** The summary costs more FCoin than the user holds: OK opens the FCoin market. */
@Composable
fun InfoDialog(isDark: Boolean, viewModel: TodoDetailViewModel) {
    val dismiss = { viewModel.onEvent(SummaryAction.InsufficientFCoinDialogSignal(false)) }
    AlertDialog(
        onDismissRequest = dismiss,
        containerColor = if (isDark) Color(0xFF1E1E1E) else Color.White,
        titleContentColor = if (isDark) Color.White else Color.Black,
        textContentColor = if (isDark) Color.White else Color.Black,
        title = { Text(stringResource(R.string.not_enough_fcoin)) },
        text = { Text(stringResource(R.string.fcoin_insufficient)) },
        confirmButton = {
            TextButton(onClick = {
                dismiss()
                viewModel.uiState.value = viewModel.uiState.value.copy(intentFCoinMarket = true)
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

/** Asks whether the summary is made in secure mode; OK switches it, Cancel leaves it. */
@Composable
fun DetailDialog(isDark: Boolean, uiState: State<FocsExplorerState>, viewModel: TodoDetailViewModel) {
    val dismiss = { viewModel.onEvent(SummaryAction.SecureSummaryDialog(false)) }
    AlertDialog(
        onDismissRequest = dismiss,
        containerColor = if (isDark) Color(0xFF1E1E1E) else Color.White,
        titleContentColor = if (isDark) Color.White else Color.Black,
        title = { Text(stringResource(R.string.secure_summary)) },
        confirmButton = {
            TextButton(onClick = {
                viewModel.onEvent(SummaryAction.SecureSummary(!uiState.value.secureSummary))
                dismiss()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
