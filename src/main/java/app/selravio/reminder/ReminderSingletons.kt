package app.selravio.reminder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.LocalThemeColors
import app.plan.reminder.ReminderScreenContent

/** The plan reminder screen's root: its content on a full-size surface in the theme's background. */
object ReminderSingletons {
    @Suppress("UNCHECKED_CAST")
    val content = @Composable {
        Surface(Modifier.fillMaxSize(), color = LocalThemeColors.current.background, content = ReminderScreenContent.content)
    } as (Composer, Int) -> Any?
}
