/*
 * Holds one iconButton call's fourteen drawing arguments, its callback and two flag words so the
 * call can be run again with another Composer. invoke derives the first flag word from the fixed
 * constant 113270791 and the second from the stored changed1 via updateChangedFlags. It forwards
 * changed2 untouched and returns Unit.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda implements Function2 {
   public final Modifier modifier;
   public final int width;
   public final String text;
   public final long strokeWidth;
   public final long color;
   public final long tintColor;
   public final int options;
   public final float maxHeight;
   public final float maxWidth;
   public final float cornerRadius;
   public final boolean enabled;
   public final float correctAnswer;
   public final float elevation;
   public final boolean selected;
   public final Function0 onValueChange;
   /**
    * changed1 is adjusted on each replay; changed2 is passed on exactly as stored.
    */
   public final int changed1;
   public final int changed2;

   public TopBarLambda(Modifier modifier, int width, String text, long strokeWidth, long color, long tintColor, int options, float maxHeight, float maxWidth, float cornerRadius, boolean enabled, float correctAnswer, float elevation, boolean selected, Function0 onValueChange, int changed, int changed1, int changed2) {
      this.modifier = modifier;
      this.width = width;
      this.text = text;
      this.strokeWidth = strokeWidth;
      this.color = color;
      this.tintColor = tintColor;
      this.options = options;
      this.maxHeight = maxHeight;
      this.maxWidth = maxWidth;
      this.cornerRadius = cornerRadius;
      this.enabled = enabled;
      this.correctAnswer = correctAnswer;
      this.elevation = elevation;
      this.selected = selected;
      this.onValueChange = onValueChange;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      // This word comes from a constant, so every replay uses the same first flags regardless of
      // the stored fields.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(113270791);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // The call is positional. maxHeight, maxWidth, cornerRadius, correctAnswer and elevation are
      // all floats, so their order here and in the constructor must stay in step with iconButton.
      IconButtonKt.iconButton(this.modifier, this.width, this.text, this.strokeWidth, this.color, this.tintColor, this.options, this.maxHeight, this.maxWidth, this.cornerRadius, this.enabled, this.correctAnswer, this.elevation, this.selected, this.onValueChange, composer, changedFlags, changedFlags1, this.changed2);
      return Unit.INSTANCE;
   }
}
