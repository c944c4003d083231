/*
 * Logs the shared byte count and passes the number of whole chunkSize blocks copied to the
 * callback, e.g. 10000 bytes with a chunkSize of 4096 gives 2.
 */
package app.files4

import android.util.Log
import kotlin.jvm.internal.Ref

class LogAndUpdateProgressCoroutine(
    private val copiedBytesRef: Ref.LongRef,
    private val totalTasks: Int,
    private val progressCallback: suspend (Int) -> Unit,
    private val chunkSize: Int
) {
    suspend operator fun invoke() {
        Log.d("FileCopy", "Current Task Size: ${copiedBytesRef.element}, Total Tasks: $totalTasks")
        var percent = (copiedBytesRef.element / chunkSize).toInt()
        progressCallback(percent)
    }
}
