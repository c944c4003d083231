/*
 * Hosts the archive Compose content over an edge-to-edge window; the content object is built from
 * this activity alone.
 */
package com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import archive.ArchiveContent;

import archive.ScreenBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ArchiveActivity extends ScreenBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ArchiveContent content = new ArchiveContent(this);
      // The key is fixed for this call site and true marks the lambda tracked for recomposition; a
      // null parent starts a root composition.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1857983788, true, content));
   }
}
