/*
 * Restart lambda that redraws ProgressSegments.SegmentedSplit with the captured modifier, value,
 * stroke width and colour.
 */
package app.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SliderLambda implements Function2 {
   public final long $colour;
   public final Modifier $modifier;
   public final float $strokeWidth;
   public final float $value;

   public SliderLambda(float value, float strokeWidth, int changed, long colour, Modifier modifier) {
      this.$value = value;
      this.$strokeWidth = strokeWidth;
      this.$colour = colour;
      this.$modifier = modifier;
   }

   public void invoke(Composer composer, int changed) {
      // Each redraw passes updateChangedFlags(1), which sets only the force bit. Nothing from the
      // first call's mask carries over, and the segments always run again.
      ProgressSegments.SegmentedSplit(this.$modifier, this.$value, this.$strokeWidth, this.$colour, composer, RecomposeScopeImplKt.updateChangedFlags(1));
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }
}
