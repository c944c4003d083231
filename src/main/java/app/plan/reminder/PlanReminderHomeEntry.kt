package app.plan.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The plan reminder screen, in the form AppLambda's tag 1 calls it: with the composer it holds. */
fun PlanReminderHomeScreen(composer: Composer, changed: Int) =
    (@Composable { PlanReminderHomeScreen() } as (Composer, Int) -> Unit)(composer, changed)
