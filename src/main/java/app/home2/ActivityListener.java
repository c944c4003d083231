package app.home2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Runs when ad initialisation completes and has no other effect.
 */
public final class ActivityListener implements OnInitializationCompleteListener {

  @Override public final void onInitializationComplete(InitializationStatus status) {
  }
}
