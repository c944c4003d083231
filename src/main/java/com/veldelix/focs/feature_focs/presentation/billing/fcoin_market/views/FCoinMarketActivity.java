package com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views;

import androidx.core.view.WindowCompat;

import android.os.Bundle;

import market.HiltComponentActivity;

import app.selravio.ui.MultiScreenLambda;

public final class FCoinMarketActivity extends HiltComponentActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // This window call runs before super.onCreate, and the content is attached only after the
      // base class has returned.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      MultiScreenLambda content = new MultiScreenLambda(this, 5);
      g.f_2.a(this, new k0.b_2(content, -1497213037, true));
   }
}
