package app.ui.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.projects.importing.ProjectAction
import app.projects.importing.ProjectListViewModel
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * The running import or export: items done so far and a bar at [progress] (0..1), with a cancel
 * that stops the import. Shows nothing unless [visible].
 */
@Composable
fun ProgressCard(currentTaskSize: Int, progress: Float, visible: Boolean, viewModel: ProjectListViewModel) {
    if (!visible) return
    val colors = LocalThemeColors.current
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(text = currentTaskSize.toString(), modifier = Modifier.weight(1f), color = colors.text)
            TextButton(onClick = { viewModel.onAction(ProjectAction.OnCancelImport) }) {
                AppText(text = stringResource(R.string.confirm_dialog_cancel), color = colors.text)
            }
        }
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}
