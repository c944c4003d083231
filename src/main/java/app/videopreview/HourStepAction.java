/*
 * Step callback for one integer state: type 0 advances it through a three-value cycle, and any
 * other type moves it down one hour with wrap-around.
 */
package app.videopreview;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class HourStepAction implements Function0 {
   public final int type;
   public final MutableIntState state;

   public HourStepAction(int type, MutableIntState state) {
      this.type = type;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      // For example, 2 becomes (2 + 1) % 3 = 0, and 0 becomes 1.
      case 0:
         // cycles through 0, 1 and 2
         this.state.setIntValue((this.state.getIntValue() + 1) % 3);
         return Unit.INSTANCE;
      // Any non-zero type lands here; 5 becomes 4, and 0 becomes 23.
      default:
         // steps down, wrapping from 0 back to 23
         this.state.setIntValue(this.state.getIntValue() > 0 ? this.state.getIntValue() - 1 : 23);
         return Unit.INSTANCE;
      }
   }
}
