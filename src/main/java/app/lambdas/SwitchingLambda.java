/*
 * Composable callback that, depending on switchId, redraws one of four screens: an app screen, a
 * project color picker, a web view or a blocker rules section. Each branch casts the three
 * captured objects to that screen's parameter types and checks that the changed argument is an
 * Integer.
 */
package app.lambdas;

import kotlin.jvm.functions.Function2;

import app.blocker.viewmodel2.GBlockerViewModel;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import appinfo.AppInfo;

import androidx.compose.ui.d_2;

import app.ui.dialog.InsertProjectColorPickerKt;

import app.ui.web.WebViewKt;

import app.bottomsheet.AccessController;

import app.solmefen.ui.EditNBlockerRulesSectionKt;

import kotlin.Unit;

public final class SwitchingLambda implements Function2 {
   /**
    * Values 0 to 2 have their own cases; any other value draws the rules section.
    */
   public final int switchId;
   public final Object arg0;
   public final k1_2 arg1;
   public final Object arg2;

   public SwitchingLambda(Object arg0, k1_2 arg1, Object arg2, int flags, int id) {
      this.switchId = id;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.switchId) {
         case 0:
            AppInfo p0 = (AppInfo) this.arg0;
            GBlockerViewModel viewModel = (GBlockerViewModel) this.arg2;
            i_2 composer = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            // The changed argument is never forwarded; instead each branch passes its own constant
            // through u_2.a.
            int i = u_2.a(1);
            // arg1 is passed here without a cast, while cases 1 and 2 cast it to k0_2.
            AppScreen.show(p0, this.arg1, viewModel, composer, i);
            return Unit.INSTANCE;
         case 1:
            k0_2 p1 = (k0_2) this.arg0;
            k0_2 p2 = (k0_2) this.arg1;
            d_2 modifier = (d_2) this.arg2;
            i_2 composer2 = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            InsertProjectColorPickerKt.InsertProjectColorPicker(p1, p2, modifier, composer2, u_2.a(49));
            return Unit.INSTANCE;
         case 2:
            String p3 = (String) this.arg0;
            k0_2 p4 = (k0_2) this.arg1;
            k0_2 url = (k0_2) this.arg2;
            i_2 composer3 = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            WebViewKt.WebViewContent(p3, p4, url, composer3, u_2.a(433));
            return Unit.INSTANCE;
         default:
            d_2 modifier2 = (d_2) this.arg0;
            // In this branch arg0 holds the modifier and arg2 the access controller, unlike the
            // app screen case, where arg0 is the app.
            AccessController p5 = (AccessController) this.arg2;
            i_2 composer4 = (i_2) composerArg;
            ((Integer) changedArg).getClass();
            EditNBlockerRulesSectionKt.EditNBlockerRulesSection(modifier2, this.arg1, p5, composer4, u_2.a(385));
            return Unit.INSTANCE;
      }
   }
}
