/*
 * Builds the contents of a staggered project grid: a top bar, a divider, optional edit actions, a
 * filter panel and a project slot, followed by two card lists. todayItems is drawn as small cards
 * and otherItems as large cards. Each list is preceded by a header that appears only when
 * pinnedState is true. Both lists are skipped while isListHidden is set, but the other items
 * remain. Every item has an explicit key, so the grid keeps each item's state when items move or
 * appear.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import android.content.Context
import app.projects.importing.ProjectListViewModel
import app.actions.ContentActions as DropdownMenuContent
import app.ui.content.GridTopBarSpace as HomeListItems
import app.icons.ThemeColors
import app.blockers2.SwitchState
import app.projects.importing.ProjectState
import androidx.compose.material.ModalBottomSheetState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items

class StaggeredTodoGridContent(
    val uiState: MutableState<ProjectState>,
    val pinnedState: MutableState<Boolean>,
    val todayItems: MutableState<List<Project>>,
    val otherItems: MutableState<List<Project>>,
    val actionState: MutableState<ActionsState>,
    val viewModelHelper: ProjectListViewModel,
    val filterState: MutableState<FilterMenuState>,
    val menuState: MutableState<FilterMenuState>,
    val themeColors: ThemeColors,
    val context: Context,
    val navController: ModalBottomSheetState,
    val lazyListState: MutableState<Boolean>,
    val dataSource: EventSystemViewModel,
) :(LazyStaggeredGridScope) -> Unit{
    override fun invoke(
        todoList: LazyStaggeredGridScope
    ) {
        todoList.item(key = "topbar") {
            HomeListItems(2, actionState).invoke()
        }
        // The divider shows only when todayItems is non-empty. It uses SectionDividerItem's index
        // 0 case, which does not cast the scope, so the grid item scope is accepted.
        todoList.item(key = "other1") { SectionDividerItem(0, todayItems).invoke(this) }
        val missing = uiState.value
        // Edit actions need edit mode on and the encrypted flag off.
        if (missing.isEditSignal && !uiState.value.isEncryptedSignal) {
            todoList.item(key = "other2") {
                DropdownMenuContent(1, uiState, viewModelHelper).invoke()
            }
        }
        todoList.item(key = "other3") { ProjectPanel(uiState, 0, filterState, menuState).invoke() }
        todoList.item(key = "importfile") {
            ProjectRecomposer(uiState, themeColors, viewModelHelper).invoke()
        }
         if (pinnedState.value)  todoList.item(key = "pinned") {
            SwitchState(1, themeColors).invoke()
          }
       if (!uiState.value.isListHidden){
           todoList.items(todayItems.value,
               key = { project -> project.projectID },
               itemContent = { project ->
                   ProjectCardItemContent(
                       project,
                       context,
                       navController,
                       uiState,
                       filterState = filterState,
                       lazyListState,
                       dataSource,
                       viewModelHelper
                   )
               })
        }
        // Shown under the same pinnedState condition as the header above todayItems.
        if(pinnedState.value) todoList.item(key = "unPinned") { UnpinnedHeader(0, themeColors).invoke() }
        todoList.item(key = "other4") { MenuContentLambda(todayItems).invoke() }
        if (!uiState.value.isListHidden){
            todoList.items(otherItems.value,
                key = { project -> project.projectID },
                itemContent = { project ->
                    ProjectCardItemContentLarge(
                        project,
                        context,
                        navController,
                        uiState,
                        filterState = filterState,
                        lazyListState,
                        dataSource,
                        viewModelHelper
                    )

                })
        }
         // A trailing keyed item with no content, placed after the large cards.
         todoList.item(key = "spacer1") {  }
    }
}
