/*
 * Restart lambda for DotsLoader.AnimatedDots. It captures the modifier, tint, three sizes, corner
 * radius and two integers from the first call, and replays them whenever Compose recomposes that
 * scope.
 */
package app.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IconLambda implements Function2 {
   public final int $$changed;
   public final long $iconTint;
   public final float $iconWidth;
   public final float $indicatorHeight;
   public final int $initialProgress;
   public final float $progressHeight;
   public final float $trackCornerRadius;
   public final Modifier $trackTint;

   /**
    * The argument order differs from the field order. The argument named trackTint is the
    * Modifier, and it becomes the first argument of AnimatedDots.
    */
   public IconLambda(Modifier trackTint, long iconTint, float iconWidth, float indicatorHeight, float progressHeight, float trackCornerRadius, int initialProgress, int changed) {
      this.$trackTint = trackTint;
      this.$iconTint = iconTint;
      this.$iconWidth = iconWidth;
      this.$indicatorHeight = indicatorHeight;
      this.$progressHeight = progressHeight;
      this.$trackCornerRadius = trackCornerRadius;
      this.$initialProgress = initialProgress;
      this.$$changed = changed;
   }

   public void invoke(Composer composer, int changed) {
      // The incoming changed value is not used; only the values stored at construction reach
      // AnimatedDots.
      DotsLoader.AnimatedDots(this.$trackTint, this.$iconTint, this.$iconWidth, this.$indicatorHeight, this.$progressHeight, this.$trackCornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.$initialProgress | 1), this.$$changed);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }
}
