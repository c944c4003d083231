package app.callbacks2

import androidx.compose.runtime.MutableState as k0_2
import java.io.File

/**
 * Single-argument callback that writes into [target]; [branch] selects how the argument is handled.
 */
class FieldValueSetter(
    @JvmField val branch: Int,
    @JvmField val target: k0_2<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> {
                val value = o as d1.D_2
                target.value = value
                return Unit
            }
            1 -> {
                C.z_2.m(o as t0.G_2, "focusState", target)
                return Unit
            }
            2 -> {
                target.value = true
                return Unit
            }
            3 -> {
                target.value = o as File
                return Unit
            }
            else -> {
                val value = o as d1.D_2
                // Input longer than 200 characters is ignored
                if (value.a.b.length <= 200) {
                    target.value = value
                }
                return Unit
            }
        }
    }
}
