/*
 * Stores every argument for one LinkTextKt.styledText call and replays that call whenever the
 * object is invoked as a two-argument function. The constructor copies sixteen values into final
 * fields. invoke reads them back and passes them in the same order, then adds the first invoke
 * argument cast to c0.i_2 and two int words rebuilt from the stored changed values. Nothing is
 * mutable, so repeated invokes make the same call with the same values.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Y0.b_2 annotatedText;
    public final int overflow;
    public final c1.B_2 textStyle;
    public final long color;
    public final int minLines;
    public final int maxLines;
    public final Y0.J_2 placeholder;
    public final int flags;
    public final boolean softWrap;
    public final long lineHeight;
    public final v0.n_2 onTextLayout;
    /**
     * changed and changed1 are not passed on as stored: invoke runs each through c0.u_2.a first,
     * while defaultFlags goes through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public BadgeContent(Modifier modifier, String label, Y0.b_2 annotatedText, int overflow, c1.B_2 textStyle, long color, int minLines, int maxLines, Y0.J_2 placeholder, int flags, boolean softWrap, long lineHeight, v0.n_2 onTextLayout, int changed, int changed1, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.annotatedText = annotatedText;
        this.overflow = overflow;
        this.textStyle = textStyle;
        this.color = color;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.placeholder = placeholder;
        this.flags = flags;
        this.softWrap = softWrap;
        this.lineHeight = lineHeight;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument must be a non-null Integer or the cast throws. Its value is never read,
     * so the flags sent on depend only on the fields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in changed before conversion, so a stored 4 becomes 5 and a stored 5
        // stays 5.
        int changedFlags = c0.u_2.a(this.changed | 1);
        int changedFlags1 = c0.u_2.a(this.changed1);
        c0.i_2 composer = (c0.i_2) obj;
        Modifier modifier = this.modifier;
        String label = this.label;
        Y0.b_2 annotatedText = this.annotatedText;
        int overflow = this.overflow;
        c1.B_2 textStyle = this.textStyle;
        long color = this.color;
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        Y0.J_2 placeholder = this.placeholder;
        int flags = this.flags;
        boolean softWrap = this.softWrap;
        long lineHeight = this.lineHeight;
        v0.n_2 onTextLayout = this.onTextLayout;
        LinkTextKt.styledText(modifier, label, annotatedText, overflow, textStyle, color, minLines, maxLines, placeholder, flags, softWrap, lineHeight, onTextLayout, composer, changedFlags, changedFlags1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
