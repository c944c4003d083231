/*
 * Builds ColumnScope lambdas for popup content: a list of menu entries, and a progress panel fed
 * from a UiState held in a MutableState.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope as q_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.projects.importing.ProjectListViewModel as FeatureViewModel
import app.projects.importing.ProjectState as UiState
import java.util.ArrayList
import app.menu.DropdownMenuModel
import modifiers.appHeight
import app.ui.progress.ProgressCard as SelectionPanel
import app.actions.progress
import app.actions.showProgressFlag
import app.icons.ThemeColors

// Content of CustomDrapDownMenu: items with their own content are shown as they are,
// the others as clickable menu rows.
fun dropdownMenuContent(
    items: ArrayList<DropdownMenuModel>,
    colors: ThemeColors,
): @Composable ColumnScope.() -> Unit = {

    items.forEach {
        // Entries are drawn in list order. An item with customContent skips the standard row, its
        // click action and its enabled flag. Standard rows remember their MenuItemClickAction per
        // item, so the same object is reused while the item is unchanged.
        if (it.customContent != null)
            Column(
                modifier = Modifier.wrapContentWidth(),
            ) {
                // The safe call repeats the null check on a second read of the property.
                it.customContent?.invoke()
            }
        else
            DropdownMenuItem(
                remember(it) { MenuItemClickAction(it, 0) },
                Modifier.appHeight(50.dp),
                it.enabled,
                PaddingValues(start = 12.dp, end = 12.dp),
                content = dropdownItemContent(it, colors),
            )
    }

}

/**
 * Reading uiState.value inside the lambda subscribes it to the state, so assigning a new UiState
 * recomposes the panel with fresh size, progress and visibility values.
 */
fun selectionPanelContent(
    uiState: MutableState<UiState>,
    viewModel: FeatureViewModel,
): @Composable q_2.() -> Unit = {

    SelectionPanel(
        uiState.value.currentTaskSize,
        uiState.value.progress,
        uiState.value.showProgressFlag,
        viewModel,
    )

}
