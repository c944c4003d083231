/*
 * Copies one battery-not-low requirement flag onto a job builder through a single static call.
 */
package app.jobs.compat;

import android.app.job.JobInfo;

public final class JobInfoBatteryApiHelper {

  public static void setRequiresBatteryNotLow(
      JobInfo.Builder builder, boolean batteryNotLow) {
    builder.setRequiresBatteryNotLow(batteryNotLow);
  }
}
