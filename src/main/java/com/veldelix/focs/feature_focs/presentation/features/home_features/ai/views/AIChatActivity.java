package com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views;

import L1.X_2;

import android.os.Bundle;

import aichat.HiltComponentActivity;

import ui.ScreenLambda;

public final class AIChatActivity extends HiltComponentActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Window call first, then super.onCreate; the ScreenLambda content is attached once the base
      // activity is created.
      X_2.a(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ScreenLambda content = new ScreenLambda(this, 3);
      g.f_2.a(this, new k0.b_2(content, -1870487544, true));
   }
}
