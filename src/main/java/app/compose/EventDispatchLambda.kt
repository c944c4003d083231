/*
 * Bundles six unrelated callbacks behind one (Any?) -> Any? type. The mode picks the branch, and
 * target and the argument are cast to whatever that branch expects, so a mismatched pairing throws
 * ClassCastException. The branches cover packed-value mapping, text input creation, call
 * cancellation, bounded scrolling, focus tracking and posting work to an executor.
 */
package app.compose

import androidx.compose.ui.platform.AndroidComposeView
import events.WorkEvent
import focus.FocusInfo
import input.InputController
import okhttp3.internal.connection.RealCall
import processing.EventProcessor
import runnables.TaskRunnable
import scroll.BoundedOffset
import state.FloatState
import tasks.TaskScope
import textinput.ViewTextInput
import unit.PackedLongList
import unit.PackedOffset

class EventDispatchLambda(val target: Any?, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> {
                val packed = (p0 as PackedLongList).value
                // Only the low 32 bits go through target. For packed 0x0000000500000007 it calls
                // target(7), and a result of 3 yields PackedOffset(3).
                val int2 = (target as (Int) -> Int)((packed and 0xffffffffL).toInt())
                // High half is zero, low half is the mapped value.
                PackedOffset((0L shl 32) or (int2.toLong() and 0xffffffffL))
            }
            1 -> {
                val scope = p0 as TaskScope
                val view = target as AndroidComposeView
                ViewTextInput(view, view.textInputService, scope)
            }
            2 -> {
                (target as RealCall).cancel()
                Unit
            }
            3 -> {
                var f = (p0 as Number).toFloat()
                val b = target as BoundedOffset
                val aCurrent: FloatState = b.current
                val f2 = f + aCurrent.getFloat()
                val bCurrent: FloatState = b.maximum

                // Clamps the delta so the value stays within [0, maximum].
                when {
                    // Example: with current 8 and maximum 10, a delta of 5 gives f2 13, so the
                    // delta shrinks to 2. A delta of -12 gives f2 -4 and becomes -8. The applied
                    // delta is what gets returned.
                    f2 > bCurrent.getFloat() -> f = bCurrent.getFloat() - aCurrent.getFloat()
                    f2 < 0.0f -> f = -aCurrent.getFloat()
                }
                aCurrent.setFloat(aCurrent.getFloat() + f)
                f
            }
            4 -> {
                val focus = p0 as FocusInfo
                val controller = target as InputController
                val activeState = controller.activeState
                // onDeactivated runs only on a change from active to inactive, because the old
                // state is read before it is overwritten.
                if (!focus.isActive() && activeState.value as Boolean) {
                    controller.onDeactivated()
                }
                activeState.value = focus.isActive()
                Unit
            }
            else -> {
                val event = p0 as WorkEvent
                val processor = target as EventProcessor
                // The event is not processed on the calling thread here; it is wrapped and handed
                // to the processor's executor.
                processor.executor().execute(TaskRunnable(3, processor, event))
                Unit
            }
        }
    }
}
