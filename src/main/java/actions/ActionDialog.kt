package actions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel

/** The AI summary limit is reached: shows createAILimitInfo until the user closes it. */
@Composable
fun ActionDialog(isDark: Boolean, uiState: State<FocsExplorerState>, viewModel: TodoDetailViewModel) {
    val dismiss = { viewModel.uiState.value = viewModel.uiState.value.copy(createAILimitSignal = false) }
    AlertDialog(
        onDismissRequest = dismiss,
        containerColor = if (isDark) Color(0xFF1E1E1E) else Color.White,
        textContentColor = if (isDark) Color.White else Color.Black,
        text = { Text(uiState.value.createAILimitInfo) },
        confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.close)) } }
    )
}
