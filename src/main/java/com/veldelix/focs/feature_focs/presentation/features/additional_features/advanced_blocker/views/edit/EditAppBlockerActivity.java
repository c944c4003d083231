package com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit;

import androidx.core.view.WindowCompat;

import appblocker.InjectableActivity;

import android.os.Bundle;

import reminder.ReminderContent;

public final class EditAppBlockerActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // This window call comes before super.onCreate; the content lambda is built and attached
      // only after that returns.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ReminderContent content = new ReminderContent(this, 1);
      androidx.activity.compose.ComponentActivityKt.setContent$default(this, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(1278763139, true, content), 1, null);
   }
}
