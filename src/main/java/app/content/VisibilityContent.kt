package app.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel

/** Content of the project list's animated block: the selected project's name. */
class VisibilityContent(
    private val kind: Int,
    private val viewModel: ProjectListViewModel,
    private val palette: ThemeColors
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        (@Composable {
            Text(viewModel.uiState.value.selectedProject.projectName ?: "", Modifier.fillMaxWidth().padding(16.dp, 8.dp), color = palette.text())
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
