package app.ui.content

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.actions.ContentActions
import androidx.compose.material.ModalBottomSheetState
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.progress.LoadingIndicator
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel

/**
 * How the project home's list and grid draw their rows: the cards' dark or light palette, and the
 * height kept clear under the top bar that is drawn over the list.
 */
data class ContentActionsState(val isDarkMode: Boolean, val topBarPadding: Dp = 0.dp)

/** The grid's name for [ContentActionsState]. */
typealias ActionsState = ContentActionsState

/** The grid's and the list's folder-filter rows read the same settings as their cards. */
typealias FilterMenuState = ContentActionsState

/** The list shows the progress row while a project is being edited. */
val ProjectState.isEditSignal: Boolean get() = editSignal

/** Hiding the list hides the project cards only (ProjectState.visible is its negation). */
val ProjectState.isListHidden: Boolean get() = invisibleSignal

/** A project's key in the home's list and grid: its row id, or its creation time while unsaved. */
val Project.projectID: Any get() = id ?: timeStamp

/** The kind-1 content (the progress card) when it is called without a receiver scope. */
@Composable
operator fun ContentActions.invoke() = invoke(null)

/** The space under the top bar (its height is kept in the project state) at the head of the list. */
class TopBarSpace(val state: MutableState<ProjectState>, val kind: Int) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.fillMaxWidth().height(state.value.topBarPadding))
    }
}

/** The grid's space under the top bar, of the height its row settings carry. */
class GridTopBarSpace(val kind: Int, val state: MutableState<ActionsState>) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.fillMaxWidth().height(state.value.topBarPadding))
    }
}

/** The divider under a list of projects, shown while the list holds any. */
class ListDivider(val list: MutableState<out List<*>>, val kind: Int) {
    @Composable
    operator fun invoke() = SectionDividerItem(0, list).invoke(Unit)
}

/** The grid's divider after today's projects, shown while there are any. */
class MenuContentLambda(val list: MutableState<out List<*>>) {
    @Composable
    operator fun invoke() = SectionDividerItem(0, list).invoke(Unit)
}

/**
 * The hint to hold a project to pin it, shown while pinned and unpinned projects are both listed
 * and the list is not encrypted.
 */
private fun showsPinHint(state: ProjectState) =
    state.projectListLive.any { it.pin } && state.projectListLive.any { !it.pin } && !state.isEncryptedSignal

/** The list's panel above the projects: the hold-to-pin hint. */
class TodoPanel(
    val state: MutableState<ProjectState>,
    val kind: Int,
    val actionState: MutableState<ContentActionsState>,
    val filterState: MutableState<FilterMenuState>
) {
    @Composable
    operator fun invoke() {
        if (showsPinHint(state.value)) HoldTextPinned(remember { mutableStateOf(actionState.value.isDarkMode) })
    }
}

/** The grid's panel above the projects: the hold-to-pin hint. */
class ProjectPanel(
    val state: MutableState<ProjectState>,
    val kind: Int,
    val filterState: MutableState<FilterMenuState>,
    val menuState: MutableState<FilterMenuState>
) {
    @Composable
    operator fun invoke() {
        if (showsPinHint(state.value)) HoldTextPinned(remember { mutableStateOf(filterState.value.isDarkMode) })
    }
}

/** The row of a file being imported into the projects: a loading indicator while it runs. */
class ProjectRecomposer(
    val state: MutableState<ProjectState>,
    val colors: ThemeColors,
    val viewModel: ProjectListViewModel
) {
    @Composable
    operator fun invoke() {
        if (state.value.isImporting) {
            Box(Modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center) {
                LoadingIndicator(color = colors.primary)
            }
        }
    }
}

/** A header of the home's projects: its label in the theme's secondary text. */
@Composable
fun SectionHeader(label: Int, colors: ThemeColors) {
    Text(
        text = stringResource(label),
        color = colors.secondaryText,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/** The header above the projects that are not pinned. */
class UnpinnedHeader(val kind: Int, val colors: ThemeColors) {
    @Composable
    operator fun invoke() = SectionHeader(com.veldelix.focs.R.string.others, colors)
}

/**
 * A project of the list: the home's project tile (tap opens it, a long press starts the
 * selection), drawn in the palette of [actionState].
 */
class OptionLambda2(
    val project: Project,
    val context: Context,
    val sheetState: ModalBottomSheetState,
    val state: MutableState<ProjectState>,
    val actionState: MutableState<ContentActionsState>,
    val isLanguageLoaded: MutableState<Boolean>,
    val eventSystemViewModel: EventSystemViewModel,
    val viewModel: ProjectListViewModel
) {
    @Composable
    operator fun invoke() {
        ProjectTile(project, state, viewModel, LocalThemeColors.current, mutableStateOf(actionState.value.isDarkMode),
            isLanguageLoaded, context, sheetState, eventSystemViewModel.uiState, eventSystemViewModel)
    }
}

/** A project card of the grid (today's projects). */
@Composable
fun ProjectCardItemContent(
    project: Project,
    context: Context,
    sheetState: ModalBottomSheetState,
    state: MutableState<ProjectState>,
    filterState: MutableState<FilterMenuState>,
    isLanguageLoaded: MutableState<Boolean>,
    eventSystemViewModel: EventSystemViewModel,
    viewModel: ProjectListViewModel
) = OptionLambda2(project, context, sheetState, state, filterState, isLanguageLoaded, eventSystemViewModel, viewModel).invoke()

/** A project card of the grid (the other projects): the same tile as today's. */
@Composable
fun ProjectCardItemContentLarge(
    project: Project,
    context: Context,
    sheetState: ModalBottomSheetState,
    state: MutableState<ProjectState>,
    filterState: MutableState<FilterMenuState>,
    isLanguageLoaded: MutableState<Boolean>,
    eventSystemViewModel: EventSystemViewModel,
    viewModel: ProjectListViewModel
) = OptionLambda2(project, context, sheetState, state, filterState, isLanguageLoaded, eventSystemViewModel, viewModel).invoke()
