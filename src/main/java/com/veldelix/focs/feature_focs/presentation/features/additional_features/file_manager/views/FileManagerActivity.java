/*
 * Hosts a Compose screen; after the base setup, the window stops fitting the system bars so
 * content draws under them.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.ui.ScreenContentLambda;

import filemanager.InjectableActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FileManagerActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      // The content gets this activity and a constant, and is wrapped under a fixed key with no
      // parent composition.
      ScreenContentLambda content = new ScreenContentLambda(this, 2);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1181357962, true, content));
   }
}
