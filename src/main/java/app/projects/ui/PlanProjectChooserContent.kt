package app.projects.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.projects.ProjectItem
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The projects a plan can be put in. */
internal val PlanState.projects: List<Project> get() = projectList

/**
 * The body of the plan editor's project chooser (ProjectListScreen): a title, then the projects, or
 * a message when there are none. Choosing a project makes it the plan's project and closes the
 * dialog.
 */
class PlanProjectChooserContent(
    private val colors: ThemeColors,
    private val isEmpty: MutableState<Boolean>,
    private val projects: MutableState<List<Project>>,
    private val uiState: State<PlanState>,
    private val viewModel: PlansViewModel,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colors.background, RoundedCornerShape(10.dp))
        ) {
            AppText(
                Modifier.fillMaxWidth().wrapContentHeight().scaledPadding(10f),
                stringResource(2131886327),
                fontSize = 20,
                fontWeight = FontWeight.Bold,
                color = colors.text,
                textAlign = TextAlign.Center
            )
            Box(Modifier.scaledHeight(0.5f).fillMaxWidth().background(colors.divider))
            if (!isEmpty.value) {
                LazyColumn(Modifier.scaledPadding(10f)) {
                    items(projects.value) { project ->
                        ProjectItem(project) { _, chosen ->
                            viewModel.handleEvent(PlanIntent.UpdateSingleProject(chosen))
                            expanded.value = false
                        }
                    }
                }
            } else {
                Box(Modifier.fillMaxWidth().scaledHeight(150f), contentAlignment = Alignment.Center) {
                    AppText(
                        Modifier.fillMaxWidth().wrapContentHeight().scaledPadding(5f),
                        stringResource(R.string.no_projects_yet),
                        fontSize = 16,
                        fontWeight = FontWeight.Medium,
                        color = colors.text,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
