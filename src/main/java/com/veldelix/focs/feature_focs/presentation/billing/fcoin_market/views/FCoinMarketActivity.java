/*
 * Hosts a Compose screen: the window is set up edge-to-edge, then the whole content area goes to a
 * lambda built from this activity and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui3.HiltComponentActivity;

import app.selravio.ui.MultiScreenLambda;

public final class FCoinMarketActivity extends HiltComponentActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      MultiScreenLambda content = new MultiScreenLambda(this, 5);
      // A null parent leaves the composition without a parent context; the number is this lambda's
      // fixed key and true marks it tracked.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1497213037, true, content));
   }
}
