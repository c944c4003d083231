/*
 * Holds the arguments for one TextFieldKt2.basicTextField call and repeats that call when invoked
 * with a c0.i_2 and an Integer. Fourteen values are kept in final fields and passed back in
 * constructor order, followed by the first invoke argument and one flag word. The Integer argument
 * is cast, which throws on null or on another type, but its value is not used.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final d1.D_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final long color;
    public final int minWidth;
    public final int maxWidth;
    /**
     * Passed to basicTextField as its seventh ordinary argument, between maxWidth and textStyle,
     * not as a flag word.
     */
    public final int changed;
    public final c1.B_2 textStyle;
    public final int flags;
    public final G.i_2 icon;
    public final Function1 content;
    public final long backgroundColor;
    public final d1.M_2 interaction;
    public final k0.b_2 contentLambda;

    public ButtonContent(d1.D_2 value, Function1 onValueChange, Modifier modifier, long color, int minWidth, int maxWidth, int changed, c1.B_2 textStyle, int flags, G.i_2 icon, Function1 content, long backgroundColor, d1.M_2 interaction, k0.b_2 contentLambda, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.color = color;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.changed = changed;
        this.textStyle = textStyle;
        this.flags = flags;
        this.icon = icon;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.interaction = interaction;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag word comes from the constant 1 through c0.u_2.a, so it is the same for every
        // instance and every call.
        int changedFlags = c0.u_2.a(1);
        c0.i_2 composer = (c0.i_2) obj;
        d1.D_2 textFieldValue = this.value;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        long color = this.color;
        int minWidth = this.minWidth;
        int maxWidth = this.maxWidth;
        int changed = this.changed;
        c1.B_2 textStyle = this.textStyle;
        int flags = this.flags;
        G.i_2 icon = this.icon;
        Function1 content = this.content;
        long backgroundColor = this.backgroundColor;
        d1.M_2 interaction = this.interaction;
        k0.b_2 contentLambda = this.contentLambda;
        // color and backgroundColor are both long, and minWidth, maxWidth, changed and flags are
        // all int, so swapping any of them here would still compile.
        TextFieldKt2.basicTextField(textFieldValue, onValueChange, modifier, color, minWidth, maxWidth, changed, textStyle, flags, icon, content, backgroundColor, interaction, contentLambda, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
