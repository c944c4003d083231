/*
 * Switches the window to edge-to-edge after the base setup, then renders a themed Compose screen
 * built from this activity and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui.screens.ThemedScreenContent;

import app.ui.wallet.InjectedActivity;

import androidx.activity.EdgeToEdge;

public final class EarningsCenterActivity extends InjectedActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // EdgeToEdge.enable sets up edge-to-edge system bar styling; the next call still turns off
      // decor fitting explicitly, and both run after super.onCreate.
      EdgeToEdge.enable(this);
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      ThemedScreenContent content = new ThemedScreenContent(this, 1);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-710544099, true, content));
   }
}
