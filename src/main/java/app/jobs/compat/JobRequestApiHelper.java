/*
 * Static pass-throughs for platform setters and getters: the charging requirement on a download
 * request, the maximum trigger-content delay on a job builder, and the first entry of a locale
 * list.
 */
package app.jobs.compat;

import android.app.DownloadManager;
import android.app.job.JobInfo;
import android.os.LocaleList;

import java.util.Locale;

public final class JobRequestApiHelper {

  public static void setRequiresCharging(DownloadManager.Request request, boolean value) {
    request.setRequiresCharging(value);
  }

  public static void setContentTriggerMaxDelay(
      JobInfo.Builder builder, long durationMillis) {
    builder.setTriggerContentMaxDelay(durationMillis);
  }

  public static Locale getFirstLocale(LocaleList localeList) {
    // Index 0 is the most preferred locale in the list.
    return localeList.get(0);
  }
}
