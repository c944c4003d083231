/*
 * Reminder screen that shows over the lock screen and turns the display on, recording in a shared
 * status store that it is started from onCreate until onDestroy.
 */
package com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views;

import androidx.core.view.WindowCompat;

import android.os.Build;
import android.os.Bundle;

import app.activity.HiltActivityBase;

import app.activity.LockScreenHelper;

import app.activity.TurnScreenOnHelper;

import appblocker.ScreenLambda;

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.ActivityStatusStore;

public final class TodoReminderDoneActivity extends HiltActivityBase {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      // Set right after the base setup and before the content; the matching reset in onDestroy
      // keeps the store in step with this activity.
      ActivityStatusStore.Companion.getInstance(this).setActivityStarted(true);
      // API 27 and newer use the lock-screen and screen-on helper calls; older releases fall back
      // to window flags.
      if (Build.VERSION.SDK_INT >= 27) {
         LockScreenHelper.showOverLockScreen(this);
         TurnScreenOnHelper.turnScreenOn(this);
      } else {
         // FLAG_SHOW_WHEN_LOCKED | FLAG_TURN_SCREEN_ON
         this.getWindow().addFlags(2621440);
      }

      ScreenLambda content = new ScreenLambda(this, 3);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-918767090, true, content));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Reset after the base teardown, so the flag drops to false once this screen is destroyed.
      ActivityStatusStore.Companion.getInstance(this).setActivityStarted(false);
   }
}
