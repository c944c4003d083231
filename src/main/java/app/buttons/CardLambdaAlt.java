/*
 * Captures the arguments and three raw change-flag words of one InfoCardWithDetails call so the
 * call can be replayed later with a new Composer. Compared with CardLambda it adds a visibility
 * flag plus a detail title and text, and it keeps its own flag words instead of using a constant.
 * invoke adjusts the first two words through updateChangedFlags, forwards the third untouched,
 * replays the call and returns Unit. Because every field is final, each replay uses the same
 * snapshot.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambdaAlt implements Function2 {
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
   public final boolean visible;
   public final String detailTitle;
   public final String detailText;
   public final float height;
   public final float width;
   public final float elevation;
   public final long containerColor;
   public final float cornerRadius;
   public final long contentPadding;
   public final long selectedColor;
   public final Function0 onValueChange;
   /**
    * changed and changed1 are recomputed before each replay; changed2 is forwarded exactly as
    * stored.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;

   public CardLambdaAlt(Modifier modifier, boolean enabled, boolean selected, String title, String subtitle, String description, int iconRes, String iconName, String footer, long timestamp, int level, String tag, int count, long amount, boolean visible, String detailTitle, String detailText, long containerColor, float height, float width, float elevation, long selectedColor, float cornerRadius, long contentPadding, Function0 onValueChange, int changed, int changed1, int changed2) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.selected = selected;
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.iconRes = iconRes;
      this.iconName = iconName;
      this.footer = footer;
      this.timestamp = timestamp;
      this.level = level;
      this.tag = tag;
      this.count = count;
      this.amount = amount;
      this.visible = visible;
      this.detailTitle = detailTitle;
      this.detailText = detailText;
      this.containerColor = containerColor;
      this.height = height;
      this.width = width;
      this.elevation = elevation;
      this.selectedColor = selectedColor;
      this.cornerRadius = cornerRadius;
      this.contentPadding = contentPadding;
      this.onValueChange = onValueChange;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      // ORing in 1 turns the lowest bit on before the runtime adjusts the word. A stored 6 becomes
      // 7, while a stored 7 stays 7.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The second word gets no extra bit; it only passes through updateChangedFlags.
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // The order mirrors the constructor, not the field list (containerColor comes before height
      // here). Values are matched by position, so swapping two floats or two longs would still
      // compile. The final int is always 0.
      InfoCardKt.InfoCardWithDetails(this.modifier, this.enabled, this.selected, this.title, this.subtitle, this.description, this.iconRes, this.iconName, this.footer, this.timestamp, this.level, this.tag, this.count, this.amount, this.visible, this.detailTitle, this.detailText, this.containerColor, this.height, this.width, this.elevation, this.selectedColor, this.cornerRadius, this.contentPadding, this.onValueChange, composer, changedFlags, changedFlags1, this.changed2, 0);
      return Unit.INSTANCE;
   }
}
