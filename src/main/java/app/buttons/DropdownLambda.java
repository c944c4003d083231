/*
 * Holds every argument of one chip call, including a Brush, a FontWeight and four paddings, plus
 * three raw change-flag words, so the call can be replayed later against a fresh Composer. The
 * constructor only stores values. invoke casts the Composer, recomputes the first two flag words,
 * forwards the third unchanged, calls chip with the snapshot and returns Unit. No value is
 * validated here, so a null text or brush reaches chip as is.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;

public final class DropdownLambda implements Function2 {
   public final Modifier modifier;
   public final String text;
   public final long textColor;
   public final boolean expanded;
   public final long containerColor;
   public final Brush brush;
   public final int maxLines;
   public final FontWeight textStyle;
   public final float startPadding;
   public final float endPadding;
   public final float topPadding;
   public final float bottomPadding;
   public final float cornerRadius;
   public final boolean enabled;
   public final boolean selected;
   public final int elevation;
   public final float borderWidth;
   public final long borderColor;
   public final float iconSize;
   /**
    * Only chip decides when this callback fires; this class merely carries it.
    */
   public final Function0 onSelected;
   public final int changed;
   public final int changed1;
   public final int changed2;

   public DropdownLambda(Modifier modifier, String text, long textColor, boolean expanded, long containerColor, Brush brush, int maxLines, FontWeight textStyle, float startPadding, float endPadding, float topPadding, float bottomPadding, float cornerRadius, boolean enabled, boolean selected, int elevation, float borderWidth, long borderColor, float iconSize, Function0 onSelected, int changed, int changed1, int changed2) {
      this.modifier = modifier;
      this.text = text;
      this.textColor = textColor;
      this.expanded = expanded;
      this.containerColor = containerColor;
      this.brush = brush;
      this.maxLines = maxLines;
      this.textStyle = textStyle;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.topPadding = topPadding;
      this.bottomPadding = bottomPadding;
      this.cornerRadius = cornerRadius;
      this.enabled = enabled;
      this.selected = selected;
      this.elevation = elevation;
      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
      this.iconSize = iconSize;
      this.onSelected = onSelected;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      // The OR sets bit 0 before the adjustment. For example, changed 4 becomes 5, and an odd
      // value stays the same.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // changed1 is adjusted without the extra bit.
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // Arguments are matched by position, and several neighbours share a type (the four float
      // paddings, the long colours). Reordering this list or the constructor would still compile
      // but swap values silently. changed2 goes in raw, with no trailing constant after it.
      ChipKt.chip(this.modifier, this.text, this.textColor, this.expanded, this.containerColor, this.brush, this.maxLines, this.textStyle, this.startPadding, this.endPadding, this.topPadding, this.bottomPadding, this.cornerRadius, this.enabled, this.selected, this.elevation, this.borderWidth, this.borderColor, this.iconSize, this.onSelected, composer, changedFlags, changedFlags1, this.changed2);
      return Unit.INSTANCE;
   }
}
