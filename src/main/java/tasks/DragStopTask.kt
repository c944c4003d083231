package tasks

import drag.DragScope

/** Hands the error a drag stopped with to its scope's stop handler. */
class DragStopTask(private val kind: Int, private val scope: DragScope, private val error: Exception) : Runnable {
    override fun run() {
        scope.onStop(error)
    }
}
