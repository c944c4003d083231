package app.ui.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.projects.ProjectItem
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The fixed rows around a project list: a gap above the first project and below the last. */
object ProjectListSlots {
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }
}

/** The key of row index, from the project at that index. */
class IndexedItemMapper(
    private val keySelector: (Int, Project) -> Any,
    private val projects: List<Project>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(index, projects[index])
}

/** The content type of row index: every project row is of the same type. */
class IndexedItemLookup(private val projects: List<Project>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** Row index of the project list: the project's name; a tap picks that project. */
fun ProjectItemContent(
    projects: List<Project>,
    picked: MutableState<Project?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ProjectItem(projects[index]) { _, project -> picked.value = project }
}
