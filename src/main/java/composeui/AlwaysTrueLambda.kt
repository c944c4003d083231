/*
 * Holds one shared arity-1 predicate, reached through INSTANCE, that returns true for any
 * ActionButtonComposable.
 */
package composeui

import app.menu.ui.ActionButtonComposable
import kotlin.jvm.internal.Lambda

// Predicate that accepts every item.
class AlwaysTrueLambda(arity: Int) : Lambda<Boolean>(arity), Function1<ActionButtonComposable, Boolean> {
    override fun invoke(it: ActionButtonComposable): Boolean = true

    companion object {
        /**
         * The predicate keeps no state, so one instance serves every caller.
         */
        @JvmField
        val INSTANCE = AlwaysTrueLambda(1)
    }
}
