/*
 * Renders a Compose screen after the base setup, with edge-to-edge styling enabled and decor
 * fitting turned off.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.selravio.ui.ComposableLambdaWrapper;

import app.selravio.ui.InjectableActivity;

import androidx.activity.EdgeToEdge;

public final class RewardAdsActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both window calls come after super.onCreate; EdgeToEdge.enable sets system-bar styling and
      // setDecorFitsSystemWindows makes the no-fitting choice explicit.
      EdgeToEdge.enable(this);
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      ComposableLambdaWrapper content = new ComposableLambdaWrapper(this, 0);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-858071993, true, content));
   }
}
