/*
 * Opens a Compose screen that draws under the system bars; its content lambda is built from this
 * activity and a constant.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui.InjectableBaseActivity;

import app.ui.ScreenContentLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TrashActivity extends InjectableBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenContentLambda content = new ScreenContentLambda(this, 0);
      // Composition starts only after super.onCreate, with no parent context and a fixed lambda
      // key.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1791744438, true, content));
   }
}
