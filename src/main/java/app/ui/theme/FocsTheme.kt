package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The material theme around an activity's content; the app's own colours come from ThemeLocals. */
@Composable
fun FocsTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
