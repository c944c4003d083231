/*
 * Static pass-throughs: one sets the storage-not-low requirement on a job builder, and the other
 * registers a broadcast receiver on a context with explicit registration flags.
 */
package app.jobs.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

import android.content.BroadcastReceiver;

public final class JobStorageReceiverApiHelper {

  public static void setRequiresStorageNotLow(
      JobInfo.Builder builder, boolean batteryNotLow) {
    builder.setRequiresStorageNotLow(batteryNotLow);
  }

  public static void registerReceiver(
      Context context,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    // The flags carry registration options, such as whether the receiver is exported.
    context.registerReceiver(receiver, filter, flags);
  }
}
