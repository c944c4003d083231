package app.todo.reminder

import androidx.compose.runtime.Composer
import appblocker.ScreenLambda

/** Composable bodies of the to-do reminder activity. */
object ReminderLambdas {
    /** The ringing reminder screen, which ScreenLambda kind 3 shows under the saved theme. */
    @JvmField
    val content: Function2<Composer, Int, Any?> = ScreenLambda(Unit, 3)
}
