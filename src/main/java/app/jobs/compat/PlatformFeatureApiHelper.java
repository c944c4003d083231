/*
 * Static helpers for platform calls: building a content-trigger URI for a job, setting standalone
 * capitalization on an ICU date format, shutting down an executor and waiting for it to finish,
 * and starting a drag on a view that carries only a shadow.
 */
package app.jobs.compat;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.concurrent.ExecutorService;

import android.view.View.DragShadowBuilder;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PlatformFeatureApiHelper {
  public static JobInfo.TriggerContentUri newTriggerContentUri(
      Uri uri, int triggerFlags) {
    return new JobInfo.TriggerContentUri(uri, triggerFlags);
  }

  public static void setDisplayContext(DateFormat dateFormat) {
    dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
  }

  public static void shutdownAndAwaitTermination(ExecutorService ex){
    // Above API 23 the common pool is left running.
    if (Build.VERSION.SDK_INT <= 23 || ex != ForkJoinPool.commonPool()) {
      // An executor that has already terminated is left alone.
      boolean terminated = ex.isTerminated();
      if (!terminated) {
        ex.shutdown();
        boolean interrupted = false;
        while (!terminated) {
          try {
            // Waits in one-day slices and loops until termination is reported.
            terminated = ex.awaitTermination(1L, TimeUnit.DAYS);
          } catch (InterruptedException e) {
            // The first interrupt escalates to shutdownNow. Later interrupts are ignored, and the
            // wait goes on.
            if (!interrupted) {
              ex.shutdownNow();
              interrupted = true;
            }
          }
        }
        if (interrupted) {
          // Restores the interrupt status that the catch consumed, so the caller still sees it.
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static boolean startDragAndDrop(View view, DragShadowBuilder shadowBuilder){
    // Passes no clip data and no local state, and flags 0 requests no global or permission
    // options.
    return view.startDragAndDrop(null, shadowBuilder, null, /* flags= */ 0);
  }
}
