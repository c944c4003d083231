/*
 * Stores the arguments of a TextFieldKt2.labeledTextField call and replays it each time it is
 * invoked with a c0.i_2 and an Integer. Twenty-four values come back in constructor order,
 * followed by the first invoke argument and one flag word. That word is built from a fixed
 * constant through c0.u_2.a, so it is identical for every instance and every call. The Integer
 * argument is only checked by its cast.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import S.v0_2;
import S.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableFieldContent implements Function2 {
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * trailingModifier is a second Modifier passed fourth, right after modifier, and swapping the
     * two would compile without error.
     */
    public final Modifier trailingModifier;
    public final long color;
    public final int maxLines;
    public final o0.c_2 shape;
    public final c1.B_2 textStyle;
    public final c1.B_2 labelStyle;
    public final G.i_2 icon;
    public final String label;
    /**
     * color, labelColor, contentColor and backgroundColor are all long and sit in the fifth,
     * twelfth, nineteenth and twentieth slots; keep them there.
     */
    public final long labelColor;
    public final String hint;
    public final I.b_2.e_2 selectionState;
    public final int imeAction;
    public final w0_2 keyboardOptions;
    public final v0_2 keyboardActions;
    public final boolean singleLine;
    public final long contentColor;
    public final long backgroundColor;
    public final float elevation;
    public final boolean enabled;
    /**
     * event is a FilesEvent passed twenty-third, just before interactionSource.
     */
    public final FilesEvent event;
    public final I.L_2 interactionSource;

    public SelectableFieldContent(d1.D_2 value, Function1 onValueChange, Modifier modifier, Modifier trailingModifier, long color, int maxLines, o0.c_2 shape, c1.B_2 textStyle, c1.B_2 labelStyle, G.i_2 icon, String label, long labelColor, String hint, I.b_2.e_2 selectionState, int imeAction, w0_2 keyboardOptions, v0_2 keyboardActions, boolean singleLine, long contentColor, long backgroundColor, float elevation, boolean enabled, FilesEvent event, I.L_2 interactionSource, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.color = color;
        this.maxLines = maxLines;
        this.shape = shape;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.icon = icon;
        this.label = label;
        this.labelColor = labelColor;
        this.hint = hint;
        this.selectionState = selectionState;
        this.imeAction = imeAction;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.enabled = enabled;
        this.event = event;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int changedFlags = c0.u_2.a(805506097);
        c0.i_2 composer = (c0.i_2) obj;
        d1.D_2 textFieldValue = this.value;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        Modifier trailingModifier = this.trailingModifier;
        long color = this.color;
        int maxLines = this.maxLines;
        o0.c_2 shape = this.shape;
        c1.B_2 textStyle = this.textStyle;
        c1.B_2 labelStyle = this.labelStyle;
        G.i_2 icon = this.icon;
        // label and hint are both String, eleventh and thirteenth, with labelColor between them;
        // the composer comes after interactionSource.
        TextFieldKt2.labeledTextField(textFieldValue, onValueChange, modifier, trailingModifier, color, maxLines, shape, textStyle, labelStyle, icon, this.label, this.labelColor, this.hint, this.selectionState, this.imeAction, this.keyboardOptions, this.keyboardActions, this.singleLine, this.contentColor, this.backgroundColor, this.elevation, this.enabled, this.event, this.interactionSource, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
