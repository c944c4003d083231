/*
 * Hosts a Compose screen whose content object is built from this activity and a constant, with
 * edge-to-edge drawing on.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.editplan.EditPlanBaseActivity;

import app.editplan.EditPlanContent;

public final class EditPlanActivity extends EditPlanBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Applied before super.onCreate so the window draws under the system bars from the start.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      EditPlanContent content = new EditPlanContent(this, 0);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1351190132, true, content));
   }
}
