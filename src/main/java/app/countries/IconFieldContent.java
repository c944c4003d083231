/*
 * Stores the arguments of one TextFieldKt2.textFieldWithHint call and replays it whenever the
 * object is invoked as a two-argument function. Seventeen ordinary values return in constructor
 * order. They are followed by the first invoke argument cast to c0.i_2, two flag words converted
 * through c0.u_2.a, and the raw defaultFlags. The Integer argument is checked only by its cast.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import S.v0_2;
import S.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconFieldContent implements Function2 {
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final long color;
    /**
     * minWidth, minHeight, maxLines, imeAction and keyboardType are all int, so the call relies
     * purely on position to keep them apart.
     */
    public final int minWidth;
    public final int minHeight;
    public final o0.c_2 shape;
    public final c1.B_2 textStyle;
    public final c1.B_2 labelStyle;
    public final int maxLines;
    public final G.i_2 icon;
    public final String label;
    public final long labelColor;
    public final int imeAction;
    public final int keyboardType;
    public final w0_2 keyboardOptions;
    public final v0_2 keyboardActions;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public IconFieldContent(d1.D_2 value, Function1 onValueChange, Modifier modifier, long color, int minWidth, int minHeight, o0.c_2 shape, c1.B_2 textStyle, c1.B_2 labelStyle, int maxLines, G.i_2 icon, String label, long labelColor, int imeAction, int keyboardType, w0_2 keyboardOptions, v0_2 keyboardActions, int changed, int changed1, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.color = color;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.shape = shape;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.maxLines = maxLines;
        this.icon = icon;
        this.label = label;
        this.labelColor = labelColor;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changed gets bit 1 set before conversion, so 2 becomes 3; changed1 is converted
        // unchanged.
        int changedFlags = c0.u_2.a(this.changed | 1);
        int changedFlags1 = c0.u_2.a(this.changed1);
        c0.i_2 composer = (c0.i_2) obj;
        // This call has no enabled, maxWidth or selection argument, and the composer follows
        // keyboardActions directly.
        TextFieldKt2.textFieldWithHint(this.value, this.onValueChange, this.modifier, this.color, this.minWidth, this.minHeight, this.shape, this.textStyle, this.labelStyle, this.maxLines, this.icon, this.label, this.labelColor, this.imeAction, this.keyboardType, this.keyboardOptions, this.keyboardActions, composer, changedFlags, changedFlags1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
