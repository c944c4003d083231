package app.lambdas;

import kotlin.jvm.functions.Function2;

import app.blocker.viewmodel.StatusViewModel;

import app.blocker.viewmodel2.GBlockerViewModel;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import kotlin.Unit;

/**
 * Recomposition callback that calls SystemAppScreen.Content again with the captured arguments.
 */
public final class LongArgLambda implements Function2 {
   public final StatusViewModel component;
   public final long timeMillis;
   public final k1_2 state;
   public final GBlockerViewModel handler;

   /**
    * type is not stored; only the four captured values reach invoke.
    */
   public LongArgLambda(StatusViewModel component, long timeMillis, k1_2 state, GBlockerViewModel handler, int type) {
      this.component = component;
      this.timeMillis = timeMillis;
      this.state = state;
      this.handler = handler;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      ((Integer) changedArg).getClass();
      int i = u_2.a(1);
      SystemAppScreen.Content(this.component, this.timeMillis, this.state, this.handler, composer, i);
      return Unit.INSTANCE;
   }
}
