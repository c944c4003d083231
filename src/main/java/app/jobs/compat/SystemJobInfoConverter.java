/*
 * Holds what is needed to turn work into system jobs: a clock, an enabled flag, and the component
 * name of WorkManager's system job service.
 */
package app.jobs.compat;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;

import androidx.work.Logger;

public final class SystemJobInfoConverter {

  /**
   * A log tag with WorkManager's standard prefix.
   */
  public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

  public final ComponentName componentName;
  public final Clock clock;
  public final boolean enabled;

  public SystemJobInfoConverter(Context context,
      Clock clock, boolean enabled) {
    this.clock = clock;
    // The component name is built from the application context.
    this.componentName = new ComponentName(context.getApplicationContext(),
        SystemJobService.class);
    this.enabled = enabled;
  }

}
