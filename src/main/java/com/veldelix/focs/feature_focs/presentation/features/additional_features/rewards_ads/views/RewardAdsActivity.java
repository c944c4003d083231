package com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import app.selravio.ui.ComposableLambdaWrapper;

import ui.InjectableActivity;

import f.m;

public final class RewardAdsActivity extends InjectableActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // super.onCreate runs first here, followed by m.a and the window call; the content is
      // attached after all three.
      super.onCreate(savedInstanceState);
      m.a(this);
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      ComposableLambdaWrapper content = new ComposableLambdaWrapper(this, 0);
      g.f_2.a(this, new k0.b_2(content, -858071993, true));
   }
}
