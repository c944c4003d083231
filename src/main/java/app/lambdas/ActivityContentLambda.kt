package app.lambdas

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.home2.LoginScreen

/** An activity's screen as a composable lambda; kind 5 is the phone verification, closed by back. */
class ActivityContentLambda(private val activity: Activity, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (kind == 5 && composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val body: @Composable () -> Unit = { LoginScreen.Content(onBack = { activity.finish() }) }
            (body as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
