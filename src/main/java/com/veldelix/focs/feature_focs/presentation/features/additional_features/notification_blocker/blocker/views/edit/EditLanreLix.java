/*
 * Activity shell that turns off system-bar fitting before the base setup and then renders a
 * Compose lambda built from itself and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui.blocker.InjectableActivity;

import app.blocker.ui3.BlockerScreenLambda;

public final class EditLanreLix extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      // The activity is passed as Object, so the lambda constructor takes an untyped first
      // argument; the constant is the second.
      BlockerScreenLambda content = new BlockerScreenLambda((Object) this, 3);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1206473768, true, content));
   }
}
