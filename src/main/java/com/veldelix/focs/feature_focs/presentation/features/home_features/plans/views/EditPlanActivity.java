package com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views;

import L1.X_2;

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
      // This window call runs before super.onCreate; the EditPlanContent is attached only after
      // the base class returns.
      X_2.a(this.getWindow(), false);
      super.onCreate(savedInstanceState);
      EditPlanContent content = new EditPlanContent(this, 0);
      g.f_2.a(this, new k0.b_2(content, -1351190132, true));
   }
}
