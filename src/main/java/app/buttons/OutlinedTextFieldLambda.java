/*
 * Stores one labeledButton call, with its sixteen drawing arguments, its callback and two raw flag
 * words, so the call can be replayed later with another Composer. invoke rebuilds both flag words
 * through updateChangedFlags, forcing bit 0 on in the first. It then forwards the snapshot
 * unchanged and returns Unit.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda implements Function2 {
   public final Modifier modifier;
   public final String text;
   public final int width;
   public final long height;
   public final long contentPadding;
   public final long strokeWidth;
   public final int value;
   public final float maxValue;
   public final float minValue;
   public final float cornerRadius;
   /**
    * This takes the slot FilledTextFieldLambda uses for step. Apart from that, the two holders
    * store the same values and differ only in which function they replay.
    */
   public final float iconSize;
   public final boolean enabled;
   public final float minHeight;
   public final float maxHeight;
   public final boolean selected;
   public final long selectedColor;
   public final Function0 onValueChange;
   public final int changed;
   public final int changed1;

   public OutlinedTextFieldLambda(Modifier modifier, String text, int width, long height, long contentPadding, long strokeWidth, int value, float maxValue, float minValue, float cornerRadius, float iconSize, boolean enabled, float minHeight, float maxHeight, boolean selected, long selectedColor, Function0 onValueChange, int changed, int changed1) {
      this.modifier = modifier;
      this.text = text;
      this.width = width;
      this.height = height;
      this.contentPadding = contentPadding;
      this.strokeWidth = strokeWidth;
      this.value = value;
      this.maxValue = maxValue;
      this.minValue = minValue;
      this.cornerRadius = cornerRadius;
      this.iconSize = iconSize;
      this.enabled = enabled;
      this.minHeight = minHeight;
      this.maxHeight = maxHeight;
      this.selected = selected;
      this.selectedColor = selectedColor;
      this.onValueChange = onValueChange;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      // For example, a stored changed of 8 goes in as 9; an odd value is left as it is.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // The call is positional, and maxValue and minValue are adjacent floats, as are minHeight
      // and maxHeight. Their order must match labeledButton exactly, or the values swap without
      // any error. The final argument is always 0.
      ButtonsKt.labeledButton(this.modifier, this.text, this.width, this.height, this.contentPadding, this.strokeWidth, this.value, this.maxValue, this.minValue, this.cornerRadius, this.iconSize, this.enabled, this.minHeight, this.maxHeight, this.selected, this.selectedColor, this.onValueChange, composer, changedFlags, changedFlags1, 0);
      return Unit.INSTANCE;
   }
}
