package app.videopreview;

/**
 * Runs one of two steps on the same integer state, chosen by type.
 */
public final class HourStepAction implements Fi.a_2 {
   public final int type;
   public final c0.i0_2 state;

   public HourStepAction(int type, c0.i0_2 state) {
      this.type = type;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Only type 0 selects the three-way cycle; every other type takes the decrement branch.
      switch(this.type) {
      case 0:
         // cycles through 0, 1 and 2
         this.state.f((this.state.p() + 1) % 3);
         return ri.F_2.a;
      default:
         // steps down, wrapping from 0 back to 23
         this.state.f(this.state.p() > 0 ? this.state.p() - 1 : 23);
         return ri.F_2.a;
      }
   }
}
