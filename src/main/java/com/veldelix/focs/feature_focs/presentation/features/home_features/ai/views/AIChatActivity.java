/*
 * Hosts a Compose screen with system-bar fitting off; all of its UI comes from a lambda given this
 * activity and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ai.chatlist.HiltComponentActivity;

import app.selravio.ui.ScreenLambda;

public final class AIChatActivity extends HiltComponentActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenLambda content = new ScreenLambda(this, 3);
      // The key integer stays constant for this call site and true marks the lambda tracked.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1870487544, true, content));
   }
}
