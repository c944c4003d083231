/*
 * Restart lambda for ProgressSegments.SegmentedProgress. It captures the thirteen values of the
 * first call, including two changed masks, and replays them so Compose can redraw the segmented
 * progress with identical inputs.
 */
package app.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToggleLambda implements Function2 {
   public final int $$changed;
   public final int $$changed1;
   public final float $borderWidth;
   public final boolean $enabled;
   public final boolean $isDarkTheme;
   public final boolean $isSelected;
   public final int $maxHeight;
   public final int $maxWidth;
   public final float $modifier;
   public final int $previousSliderValue;
   public final float $strokeWidth;
   public final int $totalSegments;
   public final long $value;

   public ToggleLambda(float modifier, long value, boolean enabled, boolean isDarkTheme, boolean isSelected, int totalSegments, int maxWidth, int previousSliderValue, int maxHeight, float strokeWidth, float borderWidth, int changed, int changed1) {
      this.$modifier = modifier;
      this.$value = value;
      this.$enabled = enabled;
      this.$isDarkTheme = isDarkTheme;
      this.$isSelected = isSelected;
      this.$totalSegments = totalSegments;
      this.$maxWidth = maxWidth;
      this.$previousSliderValue = previousSliderValue;
      this.$maxHeight = maxHeight;
      this.$strokeWidth = strokeWidth;
      this.$borderWidth = borderWidth;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   public void invoke(Composer composer, int changed) {
      // Only the first mask gets the force bit through | 1. The second mask is forwarded exactly
      // as captured, and the last argument is always 0.
      ProgressSegments.SegmentedProgress(this.$modifier, this.$value, this.$enabled, this.$isDarkTheme, this.$isSelected, this.$totalSegments, this.$maxWidth, this.$previousSliderValue, this.$maxHeight, this.$strokeWidth, this.$borderWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1, 0);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }
}
