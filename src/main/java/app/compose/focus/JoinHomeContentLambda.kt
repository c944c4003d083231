/*
 * Builds composable lambdas that callers hand to other composables. The first forms the join
 * screen's animated content: it calls JoinHomeView with isAlarmApp fixed to false and passes the
 * view model's uiState through. The second emits one dropdown item per option. A click writes that
 * option into the MutableState the caller supplies, so the caller owns the selection and anything
 * reading it recomposes.
 */
package app.compose.focus

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import menu.MenuOption
import androidx.compose.material.DropdownMenuItem
import app.join.JoinViewModel
import app.icons.ThemeColors

// Content shown inside the join screen's AnimatedVisibility
fun joinHomeContent(
    viewModel: JoinViewModel,
    navController: NavHostController,
    scrollState: ScrollState
): @Composable AnimatedVisibilityScope.() -> Unit = {
    JoinHomeView(
        isAlarmApp = false, navController = navController, uiState = viewModel.uiState, viewModel = viewModel, scrollState = scrollState,
    )
}

// Items of a CustomDrapDownMenu, one entry per option
fun dropdownMenuItems(
    options: List<MenuOption>,
    colors: ThemeColors,
    selectedOption: MutableState<MenuOption>
): @Composable ColumnScope.() -> Unit = {
    for (option in options) {
        // Keyed on the option, so each item keeps the same click lambda across recompositions and
        // gets a new one only when its option changes.
        val onClick = remember(option) { { selectedOption.value = option } }
        // Every item is enabled. Each gets the theme's menu background and asymmetric padding, 5
        // dp at the start and 3 dp at the end.
        DropdownMenuItem(
            onClick = onClick,
            modifier = Modifier.background(colors.menuBackground).wrapContentWidth(),
            enabled = true,
            contentPadding = PaddingValues(start = 5.dp, end = 3.dp),
        ) {
            // The label is the option's title, drawn in the theme's primary color whether or not
            // the option is selected.
            Text(text = option.title, color = colors.primary)
        }
    }
}
