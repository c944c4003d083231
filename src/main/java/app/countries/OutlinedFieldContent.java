/*
 * Keeps the thirty-seven arguments of a TextFieldKt.plainTextField call and repeats that call
 * whenever it is invoked with a c0.i_2 and an Integer. invoke passes the thirty-three ordinary
 * fields in constructor order, then the first invoke argument and two words converted through
 * c0.u_2.a. Last come defaultFlags and changed2, exactly as stored. The Integer argument's value
 * is not used after its cast, which throws on null or on a non-Integer.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import S.v0_2;
import S.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class OutlinedFieldContent implements Function2 {
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float radius;
    /**
     * isEnabled and enabled are separate booleans: isEnabled goes fifth and enabled thirtieth,
     * next to singleLine, so each must stay in its own slot.
     */
    public final boolean isEnabled;
    public final boolean isReadOnly;
    /**
     * decorationModifier is the second Modifier and goes seventh, after isReadOnly; modifier goes
     * third.
     */
    public final Modifier decorationModifier;
    public final long textOffset;
    public final int minLines;
    public final int maxLines;
    public final o0.c_2 shape;
    public final float elevation;
    public final c1.B_2 textStyle;
    public final c1.B_2 labelStyle;
    public final int flags;
    public final G.i_2 icon;
    public final String label;
    public final long selection;
    public final int imeAction;
    public final int keyboardType;
    public final w0_2 keyboardOptions;
    public final v0_2 keyboardActions;
    public final o0.c_2 outlineShape;
    public final String supportingText;
    /**
     * The four paddings go in start, top, end, bottom order. They are all float, like radius and
     * elevation, so a swap is not caught at compile time.
     */
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final boolean singleLine;
    public final boolean enabled;
    public final long cursorColor;
    public final List decorations;
    public final d1.M_2 interaction;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;
    /**
     * changed2 is sent last, after defaultFlags, and unlike changed and changed1 it is not run
     * through c0.u_2.a.
     */
    public final int changed2;

    public OutlinedFieldContent(d1.D_2 value, Function1 onValueChange, Modifier modifier, float radius, boolean isEnabled, boolean isReadOnly, Modifier decorationModifier, long textOffset, int minLines, int maxLines, o0.c_2 shape, float elevation, c1.B_2 textStyle, c1.B_2 labelStyle, int flags, G.i_2 icon, String label, long selection, int imeAction, int keyboardType, w0_2 keyboardOptions, v0_2 keyboardActions, o0.c_2 outlineShape, String supportingText, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, boolean singleLine, boolean enabled, long cursorColor, List decorations, d1.M_2 interaction, int changed, int changed1, int defaultFlags, int changed2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.radius = radius;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.decorationModifier = decorationModifier;
        this.textOffset = textOffset;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.shape = shape;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.flags = flags;
        this.icon = icon;
        this.label = label;
        this.selection = selection;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.outlineShape = outlineShape;
        this.supportingText = supportingText;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.cursorColor = cursorColor;
        this.decorations = decorations;
        this.interaction = interaction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is set in changed before conversion, so a stored 8 becomes 9; changed1 is
        // converted as stored.
        int changedFlags = c0.u_2.a(this.changed | 1);
        int changedFlags1 = c0.u_2.a(this.changed1);
        c0.i_2 composer = (c0.i_2) obj;
        // shape and outlineShape are both o0.c_2, placed eleventh and twenty-third. label and
        // supportingText are both String, placed seventeenth and twenty-fourth. Keep those
        // positions when editing.
        TextFieldKt.plainTextField(this.value, this.onValueChange, this.modifier, this.radius, this.isEnabled, this.isReadOnly, this.decorationModifier, this.textOffset, this.minLines, this.maxLines, this.shape, this.elevation, this.textStyle, this.labelStyle, this.flags, this.icon, this.label, this.selection, this.imeAction, this.keyboardType, this.keyboardOptions, this.keyboardActions, this.outlineShape, this.supportingText, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.singleLine, this.enabled, this.cursorColor, this.decorations, this.interaction, composer, changedFlags, changedFlags1, this.defaultFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
