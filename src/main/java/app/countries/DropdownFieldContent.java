/*
 * Captures the forty constructor arguments of a TextFieldKt.decoratedTextField call and repeats
 * the call each time it is invoked with a c0.i_2 and an Integer. TextFieldKt is a different class
 * from the TextFieldKt2 used by the sibling wrappers. The thirty-four ordinary values go back in
 * constructor order. After them come the first invoke argument, four flag words converted by
 * c0.u_2.a, and two default words passed untouched. All fields are final, so only the first invoke
 * argument can differ between calls. The Integer argument is cast, which throws on null, but its
 * value is not used.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import S.v0_2;
import S.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DropdownFieldContent implements Function2 {
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * height and elevation are both float, as are paddingStart, paddingTop and paddingEnd, so only
     * their position keeps them apart in the call.
     */
    public final float height;
    public final long color;
    /**
     * maxLines goes sixth and minLines eleventh, and both are int. Keep them in these slots,
     * because swapping them compiles silently.
     */
    public final int maxLines;
    public final o0.c_2 shape;
    public final float elevation;
    public final c1.B_2 textStyle;
    public final c1.B_2 labelStyle;
    public final int minLines;
    public final G.i_2 icon;
    public final String hint;
    public final long selection;
    public final int imeAction;
    public final w0_2 keyboardOptions;
    public final v0_2 keyboardActions;
    public final boolean singleLine;
    public final boolean enabled;
    public final o0.c_2 indicatorShape;
    public final boolean readOnly;
    public final String supportingText;
    public final int flags;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final boolean isError;
    public final boolean isFocused;
    public final long containerColor;
    public final long textColor;
    public final long cursorColor;
    public final List decorations;
    public final d1.M_2 interaction;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * defaultFlags and defaultFlags1 are the last two arguments and skip c0.u_2.a entirely.
     */
    public final int defaultFlags;
    public final int defaultFlags1;

    public DropdownFieldContent(d1.D_2 value, Function1 onValueChange, Modifier modifier, float height, long color, int maxLines, o0.c_2 shape, float elevation, c1.B_2 textStyle, c1.B_2 labelStyle, int minLines, G.i_2 icon, String hint, long selection, int imeAction, w0_2 keyboardOptions, v0_2 keyboardActions, boolean singleLine, boolean enabled, o0.c_2 indicatorShape, boolean readOnly, String supportingText, int flags, float paddingStart, float paddingTop, float paddingEnd, boolean isError, boolean isFocused, long containerColor, long textColor, long cursorColor, List decorations, d1.M_2 interaction, Function0 onClick, int changed, int changed1, int changed2, int changed3, int defaultFlags, int defaultFlags1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.height = height;
        this.color = color;
        this.maxLines = maxLines;
        this.shape = shape;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.minLines = minLines;
        this.icon = icon;
        this.hint = hint;
        this.selection = selection;
        this.imeAction = imeAction;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.indicatorShape = indicatorShape;
        this.readOnly = readOnly;
        this.supportingText = supportingText;
        this.flags = flags;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.isError = isError;
        this.isFocused = isFocused;
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.decorations = decorations;
        this.interaction = interaction;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
        this.defaultFlags1 = defaultFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Setting bit 1 turns a stored changed of 0 into 1, and 6 into 7, before conversion.
        // changed1 to changed3 are converted as stored.
        int changedFlags = c0.u_2.a(this.changed | 1);
        int changedFlags1 = c0.u_2.a(this.changed1);
        int changedFlags2 = c0.u_2.a(this.changed2);
        int changedFlags3 = c0.u_2.a(this.changed3);
        c0.i_2 composer = (c0.i_2) obj;
        // The composer sits after onClick and before the four converted words. singleLine,
        // enabled, readOnly, isError and isFocused are all boolean, so keep them in this order.
        TextFieldKt.decoratedTextField(this.value, this.onValueChange, this.modifier, this.height, this.color, this.maxLines, this.shape, this.elevation, this.textStyle, this.labelStyle, this.minLines, this.icon, this.hint, this.selection, this.imeAction, this.keyboardOptions, this.keyboardActions, this.singleLine, this.enabled, this.indicatorShape, this.readOnly, this.supportingText, this.flags, this.paddingStart, this.paddingTop, this.paddingEnd, this.isError, this.isFocused, this.containerColor, this.textColor, this.cursorColor, this.decorations, this.interaction, this.onClick, composer, changedFlags, changedFlags1, changedFlags2, changedFlags3, this.defaultFlags, this.defaultFlags1);
        return Unit.INSTANCE;
    }
}
