package common

import kotlinx.coroutines.flow.MutableStateFlow

/** Small state writes that tap handlers and import steps share. */
object ClickableHelper {
    /** Sets flow to value; the third argument is not read. */
    @Suppress("UNUSED_PARAMETER")
    fun setIntValue(value: Int, flow: MutableStateFlow<Int>, unused: Any?) {
        flow.value = value
    }
}
