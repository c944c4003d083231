/*
 * Stores the twenty-two arguments of one coinLimitRow call on CoinLimitCard so the call can be
 * repeated against any Composer handed to invoke. The constructor takes values in call order,
 * which differs widely from the field declaration order, and keeps them in final fields. invoke
 * derives the first flag word from the fixed value 385 rather than a stored one, replays
 * coinLimitRow and returns Unit.
 */
package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final String text;
   public final FontWeight colors;
   public final FontWeight shape;
   public final long strokeWidth;
   public final long contentPadding;
   public final int height;
   public final float horizontalPadding;
   public final long iconSize;
   public final float value;
   public final int singleLine;
   public final int contentAlignment;
   public final String options;
   public final FontWeight optionColors;
   public final String label;
   public final int width;
   public final long stroke;
   public final long strokeColor;
   public final float trackColor;
   public final float thumbColor;
   public final Function0 onSelectedChange;

   /**
    * Three FontWeight values (colors, shape, optionColors) and several ints, longs and floats
    * arrive in mixed order. Each must land in its matching field, because assigning one same-typed
    * parameter to the wrong field still compiles.
    */
   public TextFieldLambda(Modifier modifier, boolean enabled, String text, FontWeight colors, int height, String label, FontWeight shape, long iconSize, int width, int contentAlignment, String options, FontWeight optionColors, int singleLine, long strokeWidth, long contentPadding, float horizontalPadding, float value, float trackColor, float thumbColor, long stroke, long strokeColor, Function0 onSelectedChange, int changed) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.text = text;
      this.colors = colors;
      this.height = height;
      this.label = label;
      this.shape = shape;
      this.iconSize = iconSize;
      this.width = width;
      this.contentAlignment = contentAlignment;
      this.options = options;
      this.optionColors = optionColors;
      this.singleLine = singleLine;
      this.strokeWidth = strokeWidth;
      this.contentPadding = contentPadding;
      this.horizontalPadding = horizontalPadding;
      this.value = value;
      this.trackColor = trackColor;
      this.thumbColor = thumbColor;
      this.stroke = stroke;
      this.strokeColor = strokeColor;
      this.onSelectedChange = onSelectedChange;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer)rawComposer;
      // The flag word always starts from the constant 385, so each replay passes identical flags
      // no matter which values the holder stores.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
      // Values go out in constructor order, and the three trailing int arguments are always 0.
      CoinLimitCard.coinLimitRow(this.modifier, this.enabled, this.text, this.colors, this.height, this.label, this.shape, this.iconSize, this.width, this.contentAlignment, this.options, this.optionColors, this.singleLine, this.strokeWidth, this.contentPadding, this.horizontalPadding, this.value, this.trackColor, this.thumbColor, this.stroke, this.strokeColor, this.onSelectedChange, composer, changedFlags, 0, 0, 0);
      return Unit.INSTANCE;
   }
}
