/*
 * Shows a Compose screen across the full window: system-bar fitting is turned off, then content
 * rendered from this activity fills the window.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.blocker.ui5.HiltBaseActivity;

import app.permission.ui.ScreenContentRenderer;

public final class AppBlockerListActivity extends HiltBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenContentRenderer content = new ScreenContentRenderer(this, 2);
      // Called after super.onCreate, so any setup in the base class is done before the first
      // composition; null means no parent composition.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-642883001, true, content));
   }
}
