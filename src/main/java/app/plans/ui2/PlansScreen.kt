/*
 * Shows a project's plans as a grid, newest first, and opens the plan-deletion dialog when the
 * shared event state asks for it. Plans and project come from the to-do UI state. Dialog
 * visibility and type come from the event-system state. Each plan is drawn by PlanItem, which
 * receives the same states, the view model and the selection flag.
 */
@file:JvmName("PlansScreen")

package app.plans.ui2

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptivePadding
import app.util.animateAppearance
import app.ui.modifier.isLargeScreen
import app.dialog.plans.EventSystemDialogPlanProject
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListUiState
import eventsystem.EventSystemState
import eventsystem.dialogType
import eventsystem.isDialogVisible
import eventsystem.EventSystemViewModel
import home.actions.ListItemKeyProvider

@Composable
fun showPlans(
    uiState: State<TodoListUiState>,
    isSelectionMode: Boolean,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
) {
    // The host must be an Activity, because a plain cast is used here and any other context type
    // throws.
    val activity = LocalContext.current as Activity
    val colors = LocalThemeColors.current
    // The list is sorted again on every recomposition. The sort is stable, so plans with equal
    // timestamps keep their source order, and an empty list renders an empty grid.
    val steps = uiState.value.plans.sortedByDescending { it.timeStamp }
    val project = uiState.value.project
    // Both checks must pass, so a visible dialog of any other type shows nothing here.
    if (uiEventSystemState.value.isDialogVisible && uiEventSystemState.value.dialogType == "DELETE_PLANS") {
        EventSystemDialogPlanProject(uiState, uiEventSystemState, eventSystemViewModel)
    }
    Box(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentAlignment = Alignment.Center
    ) {
        val isLandScape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape, Adaptive fits as many columns of at least 250dp as the width allows. For
        // example, 800dp minus the 17dp end padding leaves 783dp, which gives 3 columns. Portrait
        // always uses a single column.
        val columns = if (isLandScape) StaggeredGridCells.Adaptive(250.dp) else StaggeredGridCells.Fixed(1)

        Column(
            modifier = Modifier
                .background(colors.background)
                .animateAppearance(durationMillis = 1000)
                .adaptivePadding(
                    start = if (isLargeScreen()) 50.dp else 0.dp,
                    end = if (isLargeScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
        ) {
            LazyVerticalStaggeredGrid(
                columns = columns,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(end = 17.dp)
            ) {
                // The id-based key lets animateItem follow a plan when the sort order changes.
                // Lazy grids require keys to be unique, so every plan id must be distinct.
                itemsIndexed(steps, key = { _, plan -> plan.id.toString() }) { _, plan ->
                    Box(modifier = Modifier.adaptivePadding(start = 17.dp).animateItem()) {
                        PlanItem(
                            plan,
                            project,
                            uiState,
                            activity,
                            uiEventSystemState,
                            eventSystemViewModel,
                            isSelectionMode, backgroundAlpha = 1f, foregroundAlpha = 1f,
                        )
                    }
                }
            }
        }
    }
}
