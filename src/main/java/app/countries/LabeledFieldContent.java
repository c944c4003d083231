/*
 * Replays a PhoneInputCalls.PhoneNumberField call from stored values, using the androidx Composer
 * type directly rather than c0.i_2. The constructor copies twenty-six values into final fields.
 * invoke casts its first argument to Composer and passes every field back in constructor order,
 * then the composer and one flag word from RecomposeScopeImplKt.updateChangedFlags. The second
 * invoke argument must be a non-null Integer for the cast to succeed, but its value is not used.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldContent implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    /**
     * Several field names do not match their types. colors is a CountryCode, shape an Alignment,
     * textStyle and placeholderStyle are FontWeight values, and icon is a
     * MutableInteractionSource, so go by the types when changing the call.
     */
    public final CountryCode colors;
    public final Function1 onDone;
    public final Modifier modifier;
    public final float width;
    /**
     * offset, selectionStart, contentColor and backgroundColor are all long, so their positions in
     * the PhoneNumberField call must be kept exact.
     */
    public final long offset;
    public final Alignment shape;
    public final float elevation;
    public final FontWeight textStyle;
    public final FontWeight placeholderStyle;
    public final int maxLines;
    public final MutableInteractionSource icon;
    public final String hint;
    public final long selectionStart;
    public final int imeAction;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * The three padding floats are passed in start, top, end order. width and elevation are floats
     * too, so a swap among any of them would still compile.
     */
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final boolean singleLine;
    public final long contentColor;
    public final long backgroundColor;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing changed argument is not stored. invoke always passes the constant 12582913
     * through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags instead.
     */
    public LabeledFieldContent(String label, Function1 onValueChange, CountryCode colors, Function1 onDone, Modifier modifier, float width, long offset, Alignment shape, float elevation, FontWeight textStyle, FontWeight placeholderStyle, int maxLines, MutableInteractionSource icon, String hint, long selectionStart, int imeAction, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, float paddingStart, float paddingTop, float paddingEnd, boolean singleLine, long contentColor, long backgroundColor, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.onDone = onDone;
        this.modifier = modifier;
        this.width = width;
        this.offset = offset;
        this.shape = shape;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.placeholderStyle = placeholderStyle;
        this.maxLines = maxLines;
        this.icon = icon;
        this.hint = hint;
        this.selectionStart = selectionStart;
        this.imeAction = imeAction;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.singleLine = singleLine;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * Only the first invoke argument varies between calls; the flag word is recomputed each time
     * from the same constant.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12582913);
        Composer composer = (Composer) obj;
        String label = this.label;
        Function1 onValueChange = this.onValueChange;
        CountryCode colors = this.colors;
        Function1 onDone = this.onDone;
        Modifier modifier = this.modifier;
        float width = this.width;
        long offset = this.offset;
        Alignment shape = this.shape;
        float elevation = this.elevation;
        FontWeight textStyle = this.textStyle;
        // onValueChange and onDone are both Function1, and the list from label to onClick mirrors
        // the constructor exactly. A new parameter must therefore go in the same position in the
        // constructor, the field assignments and this call.
        PhoneInputCalls.PhoneNumberField(label, onValueChange, colors, onDone, modifier, width, offset, shape, elevation, textStyle, this.placeholderStyle, this.maxLines, this.icon, this.hint, this.selectionStart, this.imeAction, this.keyboardOptions, this.keyboardActions, this.paddingStart, this.paddingTop, this.paddingEnd, this.singleLine, this.contentColor, this.backgroundColor, this.enabled, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
