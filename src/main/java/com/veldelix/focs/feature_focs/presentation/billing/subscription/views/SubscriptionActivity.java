/*
 * Sets the window to draw behind the system bars, then fills it with a Compose screen built from
 * this activity and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.billing.subscription.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import apex.screen.InjectableActivity;

import app.permission.ui.ScreenContentRenderer;

public final class SubscriptionActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate, so the base class and the content both start with an
      // edge-to-edge window.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenContentRenderer content = new ScreenContentRenderer(this, 6);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1126785808, true, content));
   }
}
