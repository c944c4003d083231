/*
 * Reminder screen that can appear over the lock screen and wake the display; while it exists it
 * marks itself started in a shared status store, setting the flag in onCreate and clearing it in
 * onDestroy.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view;

import androidx.core.view.WindowCompat;

import android.os.Build;
import android.os.Bundle;

import app.selravio.ui.MultiScreenLambda;

import reminder.PlanReminderBaseActivity;

import reminder.ReminderLockScreen;

import reminder.ReminderTurnScreenOn;

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.ActivityStatusStore;

public final class PlanReminderDoneActivity extends PlanReminderBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      // Raised before the content is set and held until onDestroy, so the store tracks this
      // screen's lifetime.
      ActivityStatusStore.Companion.getInstance(this).setActivityStarted(true);
      // Version gate at API 27: newer releases go through the helper calls, older ones set window
      // flags directly.
      if (Build.VERSION.SDK_INT >= 27) {
         ReminderLockScreen.showOverLockScreen(this);
         ReminderTurnScreenOn.turnScreenOn(this);
      } else {
         // FLAG_SHOW_WHEN_LOCKED | FLAG_TURN_SCREEN_ON
         this.getWindow().addFlags(2621440);
      }

      MultiScreenLambda content = new MultiScreenLambda(this, 1);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-977834875, true, content));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Cleared after super.onDestroy so the store stops reporting the screen as started once it
      // is gone.
      ActivityStatusStore.Companion.getInstance(this).setActivityStarted(false);
   }
}
