/*
 * Stores the full argument list for one LinkTextKt.linkify call so that the call can be repeated
 * with whatever composer invoke receives. invoke converts its second argument but does not use the
 * result. It derives both flag ints from stored fields on every call, so the output depends only
 * on the constructor values and the composer. Callers must pass constructor arguments in the same
 * order that linkify takes them.
 */
package app.countries;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdCardWrapper implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.text.font.FontWeight fontFamily;
    public final long colorProvider;
    public final int index;
    public final int maxLines;
    public final int textAlignment;
    public final int lines;
    public final long activeColor;
    public final int letterSpacing;
    public final long inactiveColor;
    public final long backgroundColor;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final Function1 onClick;
    public final String title;
    public final String subtitle;
    public final int defaultMask;

    public AdCardWrapper(Modifier modifier, String title, int index, androidx.compose.ui.text.font.FontWeight fontFamily, long activeColor, long inactiveColor, int textAlignment, int lines, androidx.compose.ui.text.TextStyle textStyle, long backgroundColor, long colorProvider, String subtitle, Function1 onClick, int maxLines, int letterSpacing, int defaultMask) {
        this.modifier = modifier;
        this.title = title;
        this.index = index;
        this.fontFamily = fontFamily;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.textAlignment = textAlignment;
        this.lines = lines;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.colorProvider = colorProvider;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // ORing with 1 forces the lowest bit on before updateChangedFlags: a maxLines of 4 becomes
        // 5, and 5 stays 5. letterSpacing goes through with no such change, and defaultMask is
        // passed raw.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.letterSpacing);
        // The order of arguments here matches the constructor's parameter order, not the order of
        // the field declarations. Adding a parameter means changing the constructor, the fields
        // and this call together.
        LinkTextKt.linkify(this.modifier, this.title, this.index, this.fontFamily, this.activeColor, this.inactiveColor, this.textAlignment, this.lines, this.textStyle, this.backgroundColor, this.colorProvider, this.subtitle, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultMask);
        return Unit.INSTANCE;
    }
}
