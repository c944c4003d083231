package app.jobs.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;

public final class NetworkLayoutApiHelper {

  public static void setRequiredNetwork(
      JobInfo.Builder builder, NetworkRequest networkRequest) {
    // The full request replaces any network type set earlier on the same builder.
    builder.setRequiredNetwork(networkRequest);
  }

  public static void setLayoutInDisplayCutoutMode(
      WindowManager.LayoutParams layoutParams, int mode) {
    // This is a plain field write, so it has no effect until the params are applied to the window.
    layoutParams.layoutInDisplayCutoutMode = mode;
  }
}
