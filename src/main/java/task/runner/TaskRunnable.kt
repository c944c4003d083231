/*
 * Runs one of several unrelated deferred actions on a target object, chosen by kind. Each kind
 * expects a specific target type, and a mismatch throws ClassCastException. Kinds outside 0–6 all
 * fall through to ComponentHost.dispatch.
 */
package task.runner

import activity.ComponentHost
import audio.AudioServices
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.PurchasesOrchestrator
import com.revenuecat.purchases.google.BillingWrapper
import credentials.SelectorLauncher
import errors.SelectorLaunchError
import functions.Action
import playback.PlaybackTask
import render.RenderPipeline

class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> ScheduledWork.execute(target as ScheduledWork)
      1 -> {
        val player = target as androidx.media3.exoplayer.d_2
        val dispatcher = player.F
        val context = player.e
        // The session id is generated on the thread running this task, then handed to the
        // dispatcher's handler inside a PlaybackTask.
        val sessionId: Int = AudioServices.get(context).generateAudioSessionId()
        dispatcher.handler.post(PlaybackTask(0, dispatcher, sessionId))
      }
      2 -> {
        val pipeline = target as RenderPipeline
        // The pipeline is marked dirty before update is called.
        pipeline.dirty = true
        pipeline.update()
      }
      3 -> {
        val callback = (target as SelectorLauncher).callback
        // The launch failure is delivered to the callback as a SelectorLaunchError rather than
        // thrown.
        callback.onError(SelectorLaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
      }
      4 -> FirebaseMessaging.i(target as FirebaseMessaging)
      5 -> PurchasesOrchestrator.a(target as Action)
      6 -> BillingWrapper.b(target as BillingWrapper)
      else -> ComponentHost.dispatch(target as ComponentHost)
    }
  }
}
