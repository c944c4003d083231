package app.lambdas;

import kotlin.jvm.functions.Function2;

import app.blocker.viewmodel2.GBlockerViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import apps.AppInfo;

import androidx.compose.ui.d_2;

import app.ui.dialog.InsertProjectColorPickerKt;

import app.ui.web.WebViewKt;

import app.bottomsheet.AccessController;

import app.solmefen.ui.EditNBlockerRulesSectionKt;

import kotlin.Unit;

/**
 * A single class serves several composable calls. switchId picks the call, and arg0 to arg2 must
 * have the types that branch casts to.
 */
public final class SwitchingLambda implements Function2 {
   public final int switchId;
   public final Object arg0;
   public final State arg1;
   public final Object arg2;

   /**
    * The types of arg0, arg1 and arg2 must match the casts in the branch chosen by id, or invoke
    * throws ClassCastException.
    */
   public SwitchingLambda(Object arg0, State arg1, Object arg2, int flags, int id) {
      this.switchId = id;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Any id other than 0, 1 or 2, including negatives, runs the default branch.
      switch (this.switchId) {
         case 0:
            AppInfo p0 = (AppInfo) this.arg0;
            GBlockerViewModel viewModel = (GBlockerViewModel) this.arg2;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            AppScreen.show(p0, this.arg1, viewModel, composer, i);
            return Unit.INSTANCE;
         case 1:
            MutableState p1 = (MutableState) this.arg0;
            MutableState p2 = (MutableState) this.arg1;
            d_2 modifier = (d_2) this.arg2;
            Composer composer2 = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            InsertProjectColorPickerKt.InsertProjectColorPicker(p1, p2, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
            return Unit.INSTANCE;
         case 2:
            String p3 = (String) this.arg0;
            MutableState p4 = (MutableState) this.arg1;
            MutableState url = (MutableState) this.arg2;
            Composer composer3 = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            WebViewKt.WebViewContent(p3, p4, url, composer3, RecomposeScopeImplKt.updateChangedFlags(433));
            return Unit.INSTANCE;
         default:
            d_2 modifier2 = (d_2) this.arg0;
            AccessController p5 = (AccessController) this.arg2;
            Composer composer4 = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // In this branch arg1 is passed on uncast, and arg2 must be an AccessController.
            EditNBlockerRulesSectionKt.EditNBlockerRulesSection(modifier2, this.arg1, p5, composer4, RecomposeScopeImplKt.updateChangedFlags(385));
            return Unit.INSTANCE;
      }
   }
}
