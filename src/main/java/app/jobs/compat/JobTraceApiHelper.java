/*
 * Sets a trace tag on a job builder through one static call.
 */
package app.jobs.compat;

import android.app.job.JobInfo;

public final class JobTraceApiHelper {

  public static void setTraceTag(JobInfo.Builder builder, String tag) {
    builder.setTraceTag(tag);
  }
}
