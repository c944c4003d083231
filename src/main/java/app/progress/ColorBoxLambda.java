/*
 * Restart lambda for LoadingIndicator.render. It keeps the modifier, colour and changed mask from
 * the first call so Compose can draw the indicator again with the same inputs.
 */
package app.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ColorBoxLambda implements Function2 {
   public final long $color;
   public final int $$changed;
   public final Modifier $modifier;

   public ColorBoxLambda(Modifier modifier, long color, int changed) {
      this.$modifier = modifier;
      this.$color = color;
      this.$$changed = changed;
   }

   public void invoke(Composer composer, int changed) {
      // ORing 1 into the stored mask sets the force bit so the redraw is not skipped. The changed
      // argument of this call is not used.
      LoadingIndicator.render(this.$modifier, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }
}
