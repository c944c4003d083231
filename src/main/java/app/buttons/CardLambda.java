/*
 * Captures all twenty-two arguments of one InfoCard call so the call can be repeated later against
 * whatever Composer it is handed. The constructor copies each value into a final field without
 * checking it, so a null String or Modifier reaches InfoCard unchanged. invoke casts its first
 * argument to Composer, derives a flag word with updateChangedFlags, replays InfoCard with the
 * stored snapshot and returns Unit.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean selected;
   public final String title;
   public final String subtitle;
   public final String description;
   public final int iconRes;
   public final String iconName;
   public final String footer;
   public final long timestamp;
   public final int level;
   public final String tag;
   public final int count;
   public final long amount;
   public final float height;
   public final float width;
   public final float elevation;
   public final long containerColor;
   public final float cornerRadius;
   public final long contentPadding;
   public final long selectedColor;
   /**
    * Handed to InfoCard as is; this class never invokes it itself.
    */
   public final Function0 onValueChange;

   public CardLambda(Modifier modifier, boolean enabled, boolean selected, String title, String subtitle, String description, int iconRes, String iconName, long timestamp, int level, String tag, int count, long amount, String footer, long containerColor, float height, float width, float elevation, long selectedColor, float cornerRadius, long contentPadding, Function0 onValueChange, int changed) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.selected = selected;
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.iconRes = iconRes;
      this.iconName = iconName;
      this.timestamp = timestamp;
      this.level = level;
      this.tag = tag;
      this.count = count;
      this.amount = amount;
      this.footer = footer;
      this.containerColor = containerColor;
      this.height = height;
      this.width = width;
      this.elevation = elevation;
      this.selectedColor = selectedColor;
      this.cornerRadius = cornerRadius;
      this.contentPadding = contentPadding;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      // A first argument that is not a Composer fails here with ClassCastException before anything
      // is drawn.
      Composer composer = (Composer)rawComposer;
      // The first flag word always comes from the constant 1 rather than a stored field, so every
      // replay starts from the same flags.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // Arguments go out in constructor order, which differs from field declaration order (footer,
      // containerColor). InfoCard takes them by position, so moving two values of the same type,
      // such as two of the longs or floats, would still compile and silently swap them. The three
      // trailing ints are fixed at 0.
      InfoCardKt.InfoCard(this.modifier, this.enabled, this.selected, this.title, this.subtitle, this.description, this.iconRes, this.iconName, this.timestamp, this.level, this.tag, this.count, this.amount, this.footer, this.containerColor, this.height, this.width, this.elevation, this.selectedColor, this.cornerRadius, this.contentPadding, this.onValueChange, composer, changedFlags, 0, 0, 0);
      return Unit.INSTANCE;
   }
}
