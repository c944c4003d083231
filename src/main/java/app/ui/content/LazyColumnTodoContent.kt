/*
 * Fills a lazy column with the project list: fixed header slots first, then an optional pinned
 * section, then one collapsible section per group. The values of uiState, pinnedItems and
 * pinStates are read while the items are declared, so changing them changes which items exist the
 * next time the list content is built. Items from pinnedItems and from each group share one card
 * composable, which is given the same context, sheet state, view models and states.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.content.Context
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.content.ProjectRecomposer as ListItemLambda
import app.blockers2.SwitchState as ItemContent
import app.actions.ContentActions
import app.archive.ui.ArchiveSectionContent
import app.blockers2.PinnedListDivider
import app.ui.content.TopBarSpace as ProjectSectionSlots
import app.ui.content.ListDivider as ProjectDetailSlots
import app.icons.ThemeColors
import androidx.compose.material.ModalBottomSheetState
import com.veldelix.focs.feature_focs.domain.model.project.Project as Todo
import eventsystem.EventSystemViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyColumnTodoContent(
    val uiState: MutableState<ProjectState>,
    val pinnedItems: MutableState<List<Todo>>,
    val groupedItems: Map<String,List<Todo>>,
    val viewModelHelper: ProjectListViewModel,
    val actionState: MutableState<ContentActionsState>,
    val filterState: MutableState<FilterMenuState>,
    val repository: ThemeColors,
    val context: Context,
    val navController: ModalBottomSheetState,
    val lazyListState: MutableState<Boolean>,
    val dataSource: EventSystemViewModel,
    val pinStates: SnapshotStateMap<String, Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(
        todoList: LazyListScope
    ) {
        todoList.item { ProjectSectionSlots(uiState, 1).invoke() }
        todoList.item { ProjectDetailSlots(pinnedItems, 1).invoke() }
        val shouldDisplay = uiState.value.isEditSignal
        // The actions row appears only when edit mode is on and the encrypted flag is off; either
        // condition alone hides it.
        if (shouldDisplay && !uiState.value.isEncryptedSignal)todoList.item {  ContentActions(
            1,
            uiState,
            viewModelHelper
        ).invoke() }
        todoList.item {
            TodoPanel(uiState, 0, actionState, filterState).invoke()
        }
        todoList.item { ListItemLambda(uiState,repository,viewModelHelper).invoke() }
        // Both the pinned header and the pinned items are skipped for an empty pinned list, so a
        // header never shows without items below it.
        if (pinnedItems.value.isNotEmpty())todoList.item(key = "pinned") { ItemContent(1, repository).invoke() }
        if (pinnedItems.value.isNotEmpty()) {
            // Keys fall back to timeStamp when id is null. Compose requires keys to be unique
            // across the whole column, including the fixed "pinned" key.
            todoList.items(pinnedItems.value,
                key = { todo -> todo.id ?: todo.timeStamp },
                itemContent = { todos ->
                    OptionLambda2(
                        todos,
                        context,
                        navController,
                        uiState,
                        actionState,
                        lazyListState,
                        dataSource,
                        viewModelHelper
                    ).invoke()
                })
        }
        todoList.item { PinnedListDivider(2, pinnedItems).invoke() }
        // Groups appear in the map's iteration order. A type with no entry in pinStates counts as
        // false, so that group shows only its header until true is stored for its type.
        groupedItems.forEach { (type, todos) ->
            todoList.item { FolderHeader(type, pinStates) }
            val pinState = pinStates[type] ?: false
            if (pinState) {
                todoList.items(
                    todos,
                    key = { todo -> todo.id ?: todo.timeStamp },
                    itemContent = { todo ->
                        OptionLambda2(
                            todo,
                            context,
                            navController,
                            uiState,
                            actionState,
                            lazyListState,
                            dataSource,
                            viewModelHelper
                        ).invoke()
                    }
                )
            }
        }
        // A trailing item with no content, placed after the last group.
        todoList.item {  }
    }
}
