package app.feature

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.colors.toColor
import app.ui.modifier.screenPadding
import app.icons.LocalThemeColors
import focs.explorer.viewmodel.FocsExplorerState as TodoDetailUiState
import focs.explorer.viewmodel.TodoDetailViewModel

@Composable
fun ThemedScreen(
    viewModel: TodoDetailViewModel,
    uiState: State<TodoDetailUiState>
) {
    val activity = LocalContext.current as Activity
    val c = LocalThemeColors.current
    val isTheme = remember { mutableStateOf(true) }
    val scrollState = remember { mutableIntStateOf(20) }

    // Remembered with no keys, so the stored is_dark flag (default false) is read from
    // SharedPreferences only on first composition. Later changes to the preference are not seen
    // while this stays composed.
    val isDarkTheme = remember {
        val prefs = activity.getSharedPreferences("theme_pref", 0)
        prefs.getBoolean("is_dark", false)
    }

    // Recomputed when projectSingle changes. Dark theme always takes darkPrimary; otherwise the
    // project's colorRandom is converted to a color, falling back to primary when the project or
    // its color is null.
    val statusBarColor = remember(uiState.value.projectSingle) {
        mutableStateOf(
            if (isDarkTheme) c.darkPrimary else uiState.value.projectSingle?.colorRandom?.toColor()
                ?: c.primary
        )
    }

    val background = c.background

    val content = TodoScreenContent(
        colors = c,
        uiState = uiState,
        viewModel = viewModel,
        isDarkTheme = isDarkTheme,
        pageState = isTheme,
        scrollState = scrollState,
        activity = activity
    )

    Scaffold(
        modifier = Modifier.fillMaxSize().screenPadding(),
        topBar = {},
        backgroundColor = background,
        content = { content(it) }
    )
}
