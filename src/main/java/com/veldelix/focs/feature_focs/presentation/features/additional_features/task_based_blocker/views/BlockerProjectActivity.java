/*
 * Edge-to-edge host for a Compose screen rendered by a content object that takes this activity and
 * a constant.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.blocker.tabs.BlockerActivityBase;

import app.permission.ui.ScreenContentRenderer;

public final class BlockerProjectActivity extends BlockerActivityBase {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Set on the window before super.onCreate, so the first layout already lets content extend
      // under the status and navigation bars.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenContentRenderer content = new ScreenContentRenderer(this, 1);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(224574420, true, content));
   }
}
