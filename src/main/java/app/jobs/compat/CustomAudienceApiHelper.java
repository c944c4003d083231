/*
 * Static wrappers over platform calls: one creates an empty custom-audience builder, and the other
 * returns the job scheduler scoped to WorkManager's system job namespace.
 */
package app.jobs.compat;

import android.adservices.customaudience.CustomAudience;
import android.app.job.JobScheduler;

public final class CustomAudienceApiHelper {

  public static CustomAudience.Builder newCustomAudienceBuilder() {
    return new CustomAudience.Builder();
  }

  public static JobScheduler withWorkNamespace(JobScheduler jobScheduler) {
    return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
  }
}
