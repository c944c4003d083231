/*
 * A single function class serves several call sites, each built with its own kind. Both arguments
 * arrive as Any? and are cast, so an argument of the wrong type for the chosen kind throws
 * ClassCastException.
 */
package app.selravio.ui

import app.items.OpItem
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

internal class LambdaDispatcher(
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // kind picks the body. 0 emits RewardScreen and returns Unit; 1 and 2 return a
        // key from obj2 and ignore obj; any other value casts obj2 to StepBigPlan.
        return when (kind) {
            0 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                // The low two bits of changed decide the first argument: changed = 2 gives false,
                // which lets the composer skip to the group end, while 0 or 1 gives true. Bit 0 is
                // passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = { RewardScreen() }
                    (body as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val opItem = obj2 as OpItem
                opItem.key
            }
            2 -> {
                val chat = obj2 as AIChat
                chat.id.toString()
            }
            else -> {
                val plan = obj2 as StepBigPlan
                plan.timeStamp
            }
        }
    }
}
