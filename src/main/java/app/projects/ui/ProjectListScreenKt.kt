package app.projects.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.projects.ui.PlanProjectChooserContent as SelectorContentLambda
import app.ui.compose.ComposableLambdaFactory

@Composable
fun ProjectListScreen(
    expanded: MutableState<Boolean>, uiState: State<PlanState>, viewModel: PlansViewModel
) {
    val colors = ThemeLocals.current
    // The emptiness flag is keyed on the list size and the list state on the list itself, so a
    // same-size replacement is picked up as well.
    val isEmpty = remember(uiState.value.projects.size) { mutableStateOf(uiState.value.projects.isEmpty()) }
    val projects = remember(uiState.value.projects) { mutableStateOf(uiState.value.projects) }

    // Dismissing the dialog sets expanded to false.
    Dialog(
        onDismissRequest = { expanded.value = false }, content = ComposableLambdaFactory.create(
            -18801693, SelectorContentLambda(colors, isEmpty, projects, uiState, viewModel, expanded, 2)
        )
    )
}
