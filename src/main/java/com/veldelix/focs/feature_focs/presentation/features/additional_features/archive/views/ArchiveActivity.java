package com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.views;

import L1.X_2;

import android.os.Bundle;

import archive.ArchiveContent;

import archive.ScreenBaseActivity;

public final class ArchiveActivity extends ScreenBaseActivity {
   public static final int $stable;

   static {
      $stable = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // This window call runs before super.onCreate; ArchiveContent takes only the activity, with
      // no extra int argument.
      X_2.a(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      ArchiveContent content = new ArchiveContent(this);
      g.f_2.a(this, new k0.b_2(content, -1857983788, true));
   }
}
