package app.ui.projects

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.countries.LinkText
import app.resources.AppUtils
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledHeightIn
import app.ui.modifier.scaledPadding
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import androidx.compose.ui.text.style.TextAlign
import app.ui.modifiers.ModifierExtensions
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The projects the widget picker lists. */
private val ProjectState.projects: List<Project> get() = projectListLive

@Composable
fun ProjectList(
    viewModel: ProjectListViewModel = hiltViewModel(),
    onProjectSelected: (projectId: Int, project: Project) -> Unit
) {
    val uiState by viewModel.uiState
    val context = LocalContext.current
    val themeColors = ThemeLocals.colors.current
    // The filter runs again only when the uiState.projects instance changes. The preferences are
    // read on each run but not observed, so binding a widget does not refresh this list by itself.
    // Example: with WidgetForProject_7 stored as 12, project 7 is hidden; a missing key returns
    // the default 0, so the project stays. The id!! throws if any project has a null id.
    val projects by remember(uiState.projects) {
        mutableStateOf(
            // Only projects that are not yet bound to a widget
            uiState.projects.filter { project ->
                context
                    .getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
                    .getInt("WidgetForProject_${project.id!!}", 0) == 0
            }
        )
    }
    val isEmpty by remember(uiState.projects.size) {
        mutableStateOf(uiState.projects.isEmpty())
    }

    // The panel fills the space it is given, with its height kept between 100 and 500 scaled
    // units.
    Column(
        modifier = ModifierExtensions.wrap(
                Modifier.background(shape = RectangleShape, color = themeColors.background)
            )
                .clip(RoundedCornerShape(10.dp))
                .fillMaxSize()
                .fillMaxWidth()
                .scaledHeightIn(100f,
            500f
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The header shows the projects resource string, bold and centered.
        LinkText(
            Modifier.fillMaxWidth().wrapContentHeight().scaledPadding(10f, 0f),
            AppUtils.getStringResource(R.string.projects),
            null,
            20,
            FontWeight.Bold,
            themeColors.text,
            TextAlign.Center
        )
        // A divider 0.5 scaled units high, in the theme's divider color, separates the header from
        // the list.
        DividerComposable(
            modifier = Modifier.scaledHeight(0.5f)
                .fillMaxWidth()
                .background(shape = RectangleShape, color = themeColors.divider)
        )

        // This branches on the filtered list, so the empty message also shows when projects exist
        // but every one of them is already bound to a widget.
        if (projects.isNotEmpty())
            LazyColumn(
                modifier = Modifier.scaledPadding(5f, 15f, 25f, 25f, 0f, 0f)
            ) {
                // Every row gets the same selection callback that was passed to ProjectList.
                items(projects) { project ->
                    ProjectItem(project, onProjectSelected)
                }
            }
        else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LinkText(
                    Modifier.fillMaxWidth().wrapContentHeight().scaledPadding(5f, 0f),
                    AppUtils.getStringResource(R.string.anyProjectAdded),
                    null,
                    20,
                    FontWeight.Normal,
                    themeColors.text,
                    TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun ProjectItem(
    project: Project,
    onProjectSelected: (projectId: Int, project: Project) -> Unit
) {
    val themeColors = ThemeLocals.colors.current
    // The lambda is remembered with project and onProjectSelected as keys, so it is rebuilt only
    // when one of them changes. The id!! runs at click time, so a null id throws only when the row
    // is tapped.
    val onClick = remember(project, onProjectSelected) {
        { onProjectSelected(project.id!!, project) }
    }

    Row(
        modifier = Modifier.fillMaxWidth().scaledHeight(50f)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The projectName!! is evaluated during composition, so a project with a null name throws
        // as soon as its row is drawn.
        LinkText(
            Modifier.wrapContentHeight().fillMaxWidth().scaledPadding(5f, 0f),
            project.projectName!!,
            null,
            20,
            FontWeight.Normal,
            themeColors.text
        )
    }
}
