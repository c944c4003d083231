/*
 * Draws edge-to-edge and puts a Compose lambda, built from this activity and a constant, in charge
 * of the whole window.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.blocker.ui.BlockerHiltActivity;

import app.blocker.ui.SwitchLambda;

public final class LanreLixActivity extends BlockerHiltActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      SwitchLambda content = new SwitchLambda(this, 0);
      // A null parent starts a root composition; true marks the lambda as tracked so the runtime
      // can recompose it.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(1635931466, true, content));
   }
}
