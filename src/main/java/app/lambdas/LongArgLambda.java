/*
 * Composable callback that redraws SystemAppScreen.Content with the captured view models, time
 * value and state each time the runtime invokes it with a composer and changed flags.
 */
package app.lambdas;

import kotlin.jvm.functions.Function2;

import app.blocker.viewmodel.StatusViewModel;

import app.blocker.viewmodel2.GBlockerViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class LongArgLambda implements Function2 {
   public final StatusViewModel component;
   public final long timeMillis;
   public final State state;
   public final GBlockerViewModel handler;

   public LongArgLambda(StatusViewModel component, long timeMillis, State state, GBlockerViewModel handler, int type) {
      this.component = component;
      this.timeMillis = timeMillis;
      this.state = state;
      this.handler = handler;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The flags are rebuilt from a fixed 1, not from the incoming value. That value is only
      // checked to be an Integer by the cast on the line above, and a null or non-Integer argument
      // throws there.
      int i = RecomposeScopeImplKt.updateChangedFlags(1);
      SystemAppScreen.Content(this.component, this.timeMillis, this.state, this.handler, composer, i);
      return Unit.INSTANCE;
   }
}
