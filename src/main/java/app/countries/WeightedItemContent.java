/*
 * Emits one text field from stored values when invoked with a c0.i_2 and an Integer flag word. If
 * composer.p accepts the flags, invoke builds a text style from color, a font size from
 * ModifierFactory.fontSize(15, composer), textStyle and AppFonts.fontFamily. It also wraps
 * backgroundColor in a v0.T_2, picks a width modifier by enabled, obtains a Function1 wrapping
 * onValueChange and builds a decoration box with PlainTextFieldDecorator. Everything then goes to
 * S.n_2.a. Otherwise it calls composer.E instead.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import S.v0_2;
import S.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeightedItemContent implements Function2 {
    public final int index;
    public final long color;
    public final c1.B_2 textStyle;
    public final long backgroundColor;
    public final Modifier modifier;
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final w0_2 keyboardOptions;
    public final v0_2 keyboardActions;
    public final d1.M_2 interaction;
    public final G.i_2 icon;
    public final boolean enabled;
    public final o0.c_2 shape;
    public final String label;
    public final long labelColor;
    public final c1.B_2 labelStyle;
    public final int flags;
    public final I.b_2.e_2 selectionState;
    public final String placeholder;

    public WeightedItemContent(int index, long color, c1.B_2 textStyle, long backgroundColor, Modifier modifier, d1.D_2 value, Function1 onValueChange, w0_2 keyboardOptions, v0_2 keyboardActions, d1.M_2 interaction, G.i_2 icon, boolean enabled, o0.c_2 shape, String label, long labelColor, c1.B_2 labelStyle, int flags, I.b_2.e_2 selectionState, String placeholder) {
        this.index = index;
        this.color = color;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.interaction = interaction;
        this.icon = icon;
        this.enabled = enabled;
        this.shape = shape;
        this.label = label;
        this.labelColor = labelColor;
        this.labelStyle = labelStyle;
        this.flags = flags;
        this.selectionState = selectionState;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.i_2 composer = (c0.i_2) obj;
        int changed = ((Integer) obj2).intValue();
        // The check is given the low bit of the incoming Integer and whether its two low bits
        // differ from 2. changed 2 gives (0, false), changed 3 gives (1, true), and changed 0
        // gives (0, true).
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            long fontSize = app.ui.ModifierFactory.fontSize(15, composer);
            c1.t_2 fontFamilyHolder = app.util2.AppFonts.fontFamily;
            Y0.J_2 textFieldState = new Y0.J_2(this.color, fontSize, this.textStyle, null, fontFamilyHolder, 0L, 5, 0L, 16744408);
            v0.T_2 cursorBrush = new v0.T_2(this.backgroundColor);
            Modifier modifier = this.modifier;
            boolean enabled = this.enabled;
            Modifier fieldModifier;
            // Weighted when enabled, otherwise sized by its minimum intrinsic size
            if (enabled) {
                if (!(1.0F > 0.0)) {
                    J.a_2.a("invalid weight; must be greater than zero");
                }
                // Aj.j_2.f receives the literal weight 1.0F, the stored modifier and true. enabled
                // is also handed to PlainTextFieldDecorator below, so it affects both this
                // modifier and the decoration.
                fieldModifier = Aj.j_2.f(1.0F, modifier, true);
            } else {
                fieldModifier = androidx.compose.foundation.layout.c_2.a(modifier, I.E_2.Min);
            }
            Function1 onValueChange = this.onValueChange;
            boolean valueChanged = composer.L(onValueChange);
            Object remembered = composer.y();
            // A new MultiQueryLambda(onValueChange, 0) is created and handed to composer.q when
            // composer.L(onValueChange) returns true or composer.y returned c0.i_2.a_2.a.
            // Otherwise the object from composer.y is reused as the Function1.
            if (valueChanged || remembered == c0.i_2.a_2.a) {
                remembered = new MultiQueryLambda(onValueChange, 0);
                composer.q(remembered);
            }
            Function1 rememberedOnValueChange = (Function1) remembered;
            d1.D_2 textFieldValue = this.value;
            // The same value object goes both into the decorator, together with shape, the label
            // texts, labelStyle, flags, selectionState and placeholder, and into S.n_2.a as its
            // first argument. The decorator is wrapped by k0.c_2.b with a fixed integer and the
            // composer.
            k0.b_2 decorationBox = k0.c_2.b(332531233, new PlainTextFieldDecorator(enabled, this.shape, textFieldValue, this.label, this.labelColor, this.labelStyle, this.flags, this.selectionState, this.placeholder), composer);
            // index goes in the ninth slot and interaction in the eleventh. The trailing ints
            // after the composer are fixed values.
            S.n_2.a(textFieldValue, rememberedOnValueChange, fieldModifier, false, textFieldState, this.keyboardOptions, this.keyboardActions, false, this.index, 0, this.interaction, null, this.icon, cursorBrush, decorationBox, composer, 0, 196608, 5144);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
