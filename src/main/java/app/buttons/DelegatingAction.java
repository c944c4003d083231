/*
 * Wraps a no-argument action behind a numeric variant. Whatever value variant holds, invoke runs
 * the action once, drops its result and returns Unit.
 */
package app.buttons;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
   public final int variant;
   public final Function0 action;

   public DelegatingAction(int variant, Function0 action) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
