package com.veldelix.focs.feature_focs.presentation.features.options.permission.views;

import android.os.Bundle;

import androidx.core.view.WindowCompat;

import app.home2.BaseActivity;
import app.ui.actions.ScreenContentLambda;

/**
 * Lists the permissions the blockers need; the "direction" extra picks which of them are shown.
 */
public final class PermissionSettingsActivity extends BaseActivity {
   public static final int $stable = 0;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenContentLambda content = new ScreenContentLambda((Object) this, 0);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1592217034, true, content));
   }
}
