/*
 * Activity shell for a Compose screen: window insets are left to the content, and a lambda that
 * takes this activity supplies the UI.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit;

import androidx.core.view.WindowCompat;

import app.blocker.edit2.InjectableActivity;

import android.os.Bundle;

import app.blocker.edit2.ScreenLambda;

public final class EditAppBlockerActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      // This lambda takes the constant first and the activity second; setContent below wraps it
      // under a fixed key.
      ScreenLambda content = new ScreenLambda(0, this);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(1278763139, true, content));
   }
}
