/*
 * Runs one of several unrelated actions chosen by kind, casting the two stored arguments to the
 * types that action needs. Any other kind runs the given runnable and then advances the
 * transaction queue.
 */
package work.update

import android.media.metrics.PlaybackMetrics

import credentials.CredentialResponse

import app.aichat3.TransactionQueue

import media.analytics.MetricsReporter
import media.audio.AudioEventDispatcher
import media.common.MediaUtil

import provider.CredentialCallbacks

import work.cancel.WorkCancellation
import work.runtime.WorkManagerCore

import java.util.UUID

class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val p1: Any? = second
        val p0: Any? = first
        when (kind) {
            // The work id is passed as its string form.
            0 -> WorkCancellation.cancel(p0 as WorkManagerCore, (p1 as UUID).toString())
            1 -> (p0 as MetricsReporter).playbackSession.reportPlaybackMetrics(p1 as PlaybackMetrics)
            2 -> {
                val dispatcher: AudioEventDispatcher = p0 as AudioEventDispatcher
                val decoderName: String = p1 as String
                val listener: androidx.media3.exoplayer.d_2.a_2 = dispatcher.listener
                val sdkLevel: Int = MediaUtil.sdkLevel
                // The decoder name reaches the listener through its outer-instance reference.
                listener.`this$0`.s.t(decoderName)
            }
            3 -> (p0 as CredentialCallbacks).callback().onResult(p1 as CredentialResponse)
            else -> {
                val runnable: Runnable = p0 as Runnable
                val queue: TransactionQueue = p1 as TransactionQueue
                // The finally block makes the queue schedule its next entry even when the runnable
                // throws, so one failing entry does not stall the entries after it.
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }
        }
    }
}
