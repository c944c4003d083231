/*
 * Checks the ActivityManager's processes in an error state, and for a not-responding entry with
 * this app's uid it turns the main looper thread's stack frames into a JSON array of strings. It
 * saves that array with the process's short message as an ErrorStateEntry. The shared
 * lastStackTrace field skips a trace identical to the last one saved. CrashGuard can block the
 * call and receives any throwable.
 */
package app.anr.monitor

import analytics.events.Dispatcher
import errorreport.ErrorStateEntry
import errorreport.ThreadUtils
import safety.CrashGuard

import android.app.ActivityManager
import android.os.Looper

import java.util.concurrent.Executors

import org.json.JSONArray

object AnrMonitor {
  /**
   * Compared against each process's uid, so entries belonging to other apps are ignored.
   */
  private val uid = android.os.Process.myUid()
  private val executor = Executors.newSingleThreadScheduledExecutor()
  /**
   * Holds the JSON of the last saved trace; it changes only when a new entry is about to be saved.
   */
  private var lastStackTrace = ""
  private val eventSender = Dispatcher(1)

  // Saves the main thread's stack once per distinct trace while this process is not responding.
  @JvmStatic
  fun reportProcessErrors(manager: ActivityManager) {
    // While CrashGuard marks this class as crashing, the manager is not queried at all.
    if (CrashGuard.isCrashing(AnrMonitor::class.java)) return
    try {
      // A null list means no process is in an error state, and the safe call turns that into a
      // no-op.
      manager.processesInErrorState?.forEach { process ->
        if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
          val thread = Looper.getMainLooper().thread
          val stackTrace = thread.stackTrace.toList()
          val stackTraceJSON = JSONArray().apply {
            stackTrace.forEach { put(it.toString()) }
          }.toString()
          // A trace is saved only if it differs from the previous one and ThreadUtils accepts the
          // main thread.
          if (stackTraceJSON != lastStackTrace && ThreadUtils.isMonitoredThread(thread)) {
            lastStackTrace = stackTraceJSON
          } else {
            // Leaves only this lambda call, so the loop goes on to the next process entry.
            return@forEach
          }
          ErrorStateEntry.Builder.build(process.shortMsg, stackTraceJSON).save()
        }
      }
    } catch (t: Throwable) {
      // Any throwable, including one from save(), is passed to CrashGuard and not rethrown.
      CrashGuard.handleThrowable(t, AnrMonitor::class.java)
    }
  }
}
