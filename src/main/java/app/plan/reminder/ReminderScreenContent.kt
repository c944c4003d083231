package app.plan.reminder

import androidx.compose.runtime.Composable

/** The plan reminder screen, as the content of its root surface. */
object ReminderScreenContent {
    val content: @Composable () -> Unit = { PlanReminderHomeScreen() }
}
