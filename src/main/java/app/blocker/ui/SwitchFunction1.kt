/*
 * Acts as a one-argument callback whose body is chosen by kind, with two captured values in first
 * and second that each body casts back to the types it expects. Most kinds turn a measured size, a
 * focus change or a text edit into a view-model event. Kind 3 fills a lazy list of projects, kind
 * 6 runs a DAO deletion on a SQLite connection, and any kind above 6 reacts to a finished task by
 * updating plan signals.
 */
package app.blocker.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lambdas.itemLambdaInstance as composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import app.blocker.db.BlockerDaoImpl
import app.blocker9.BlockerAction
import app.blocker9.BlockerViewModel
import app.focus.FocusRequesterHolder
import app.focus.FocusTarget
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.schedule.StoredSettings
import app.ui.dialog.IndexedItemLookup
import app.ui.dialog.IndexedItemMapper
import app.ui.dialog.ProjectListSlots as InsertProjectComposables
import app.ui.dialog.ProjectItemContent
import app.lambdas.ListItemLambda
import com.veldelix.focs.feature_focs.domain.model.project.Project

// One-argument lambdas with two captured values; kind selects the body.
class SwitchFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val density = first as Density
                val viewModel = second as BlockerViewModel
                val size = p0 as IntSize
                
                // The measured height is in pixels, and density converts it to dp: 210 px at
                // density 2.625 gives 80 dp, which is sent as the new top padding.
                val heightRaw = size.height
                
                val heightDp = with(density) { heightRaw.toDp() }
                viewModel.onEvent(BlockerAction.ListBlockerTopPaddingChange(heightDp))
                
                return Unit
            }
            1 -> {
                val viewModel = first as FocusRequesterHolder?
                val target = second as FocusTarget
                val focusState = p0 as FocusState
                
                // Requests focus for the target on gaining focus and frees it on losing focus;
                // with a null holder the change is ignored.
                if (focusState.isFocused) {
                    viewModel?.requestFocus(target)
                } else {
                    viewModel?.freeFocus(target)
                }
                return Unit
            }
            2 -> {
                val viewModel = first as ProjectListViewModel
                val uiState = second as MutableState<TextFieldValue>
                val newState = p0 as TextFieldValue
                
                // Stores the full TextFieldValue, keeping cursor and selection, while the view
                // model receives only the text.
                uiState.value = newState
                viewModel.onEvent(UiEvent.SearchText(newState.text))
                return Unit
            }
            3 -> {
                val sortedProjects = first as ArrayList<Project>
                val clipboardProject = second as MutableState<Project?>
                val scope = p0 as LazyListScope
                
                // Emits the header first, then one entry per project, then the footer, so three
                // projects give five list entries in that order.
                scope.item(content = InsertProjectComposables.header)
                val keySelector = ListItemLambda.projectKey()
                val count = sortedProjects.size
                // Keys and content types are computed per index from the same list the item
                // content reads, so all three see the same order.
                val key = IndexedItemMapper(keySelector, sortedProjects)
                val typeGetter = IndexedItemLookup(sortedProjects)
                val itemContent = ProjectItemContent(sortedProjects, clipboardProject)
                scope.items(
                    count,
                    key,
                    typeGetter,
                    composableLambdaInstance(-1091073711, true, itemContent)
                )
                scope.item(content = InsertProjectComposables.footer)
                
                return Unit
            }
            4 -> {
                val density = first as Density
                val viewModel = second as ProjectListViewModel
                val heightPx = (p0 as IntSize).height
                val height = with(density) { heightPx.toDp() }
                val bottomMargin = UiEvent.CollectTopBarPadding(height)
                viewModel.onEvent(bottomMargin)
                return Unit
            }
            5 -> {
                val density = first as Density
                val viewModel = second as NoteEditorViewModel
                val heightPx = (p0 as IntSize).height
                val height = with(density) { heightPx.toDp() }
                viewModel.onEvent(NoteIntent.CollectTopBarPaddingEdit(height))
                return Unit
            }
            6 -> {
                val _this = first as BlockerDaoImpl
                val entity = second as StoredSettings
                val statement = p0 as SQLiteConnection
                // Deletes the captured settings row through the DAO's deletion adapter, on the
                // connection passed in.
                _this.deletionAdapter.handle(statement, entity)
                return Unit
            }
            else -> {
                val uiState = first as State<PlanState>
                val viewModel = second as PlansViewModel
                val throwable = p0 as Throwable?
                
                if (uiState.value.setupAlarm) {
                    // Sends the alarm-setup signal only when the current plan state requests it,
                    // and always before clearing the update signal.
                    viewModel.handleEvent(PlanIntent.IsSetupAlarmSignal(true))
                }
                viewModel.handleEvent(PlanIntent.UpdateSignal(false))
                
                return Unit
            }
        }
    }
}
