/*
 * Builds one styled, tappable text item each time it is invoked with a composer object and an int
 * of change flags; the constructor only stores values. invoke wraps the stored modifier with a
 * cached ClickableTextInputHandler, picks a color from the expanded state and the title, and
 * merges that color, the index color and the font settings into textStyle. It then calls S.D_2.a
 * with the colorScheme value, the pointer modifier, the merged style and a cached
 * SetFilteredStateLambda.
 */
package app.countries;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.icons.ThemeColors;
import app.ui.ModifierFactory;
import app.util2.FontFamilies;
import c0.i_2$a_2$a;
import c0.k0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdCardContent implements Function2 {
    public final Y0.b_2 colorScheme;
    public final int textAlignment;
    public final long activeColor;
    public final long inactiveColor;
    public final Modifier modifier;
    public final c1.B_2 fontFamily;
    public final CoroutineScope scope;
    public final Y0.J_2 textStyle;
    public final String title;
    public final long letterSpacing;
    public final ThemeColors colorProvider;
    public final k0_2 visible;
    public final k0_2 expanded;
    public final Function1 onClick;
    public final int index;
    public final int maxLines;

    public AdCardContent(Y0.b_2 colorScheme, Modifier modifier, CoroutineScope scope, Function1 onClick, String title, Y0.J_2 textStyle, int index, k0_2 expanded, ThemeColors colorProvider, long activeColor, long inactiveColor, c1.B_2 fontFamily, int textAlignment, int maxLines, long letterSpacing, k0_2 visible) {
        this.colorScheme = colorScheme;
        this.modifier = modifier;
        this.scope = scope;
        this.onClick = onClick;
        this.title = title;
        this.textStyle = textStyle;
        this.index = index;
        this.expanded = expanded;
        this.colorProvider = colorProvider;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.fontFamily = fontFamily;
        this.textAlignment = textAlignment;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.i_2 composer = (c0.i_2) obj;
        int changedFlags = (Integer) obj2;
        // The branch depends on the low two bits of changedFlags. A value of 2 gives false and
        // goes to composer.E, while 0, 1 or 3 give true; bit 0 alone is passed as the first
        // argument.
        if (composer.p(changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.s(this.modifier, null, 3);
            Unit unit = Unit.INSTANCE;
            final CoroutineScope coroutineScope = this.scope;
            final Y0.b_2 annotatedBuilder = this.colorScheme;
            final Function1 clickHandler = this.onClick;
            final String titleText = this.title;
            final k0_2 expandedState = this.expanded;
            final k0_2 visibleState = this.visible;
            // The tap handler is recreated only when its inputs change.
            boolean changed = composer.A(coroutineScope) | composer.L(annotatedBuilder) | composer.L(clickHandler) | composer.L(titleText);
            Object rememberedValue = composer.y();
            i_2$a_2$a emptyValue = c0.i_2.a_2.a;
            // Either a change in scope, colorScheme, onClick or title, or the c0.i_2.a_2.a
            // sentinel coming back from composer.y, builds a new handler. The expanded and visible
            // states are captured but not checked, so changing only those keeps the handler built
            // earlier.
            if (changed || rememberedValue == emptyValue) {
                rememberedValue = new ClickableTextInputHandler(coroutineScope, expandedState, visibleState, annotatedBuilder, clickHandler, titleText);
                composer.q(rememberedValue);
            }
            Modifier pointerModifier = H0.M_2.b(sizedModifier, unit, (PointerInputEventHandler) rememberedValue);
            composer.M(799033549);
            // resolveColor runs between composer.M(799033549) and composer.F(), and those two
            // calls stay paired around it.
            final long resolveColor = ModifierFactory.resolveColor(this.index, composer);
            composer.F();
            // The expanded state takes priority. If it is true, colorProvider.resolve() is used;
            // if false, a non-null title gives activeColor and a null title gives inactiveColor.
            // An empty title is still non-null, so it gets activeColor.
            final long resolve = ((Boolean) this.expanded.getValue()).booleanValue() ? this.colorProvider.resolve() : this.title != null ? this.activeColor : this.inactiveColor;
            c1.t_2 defaultFontFamily = FontFamilies.Default;
            Object defaultStyle = Y0.J_2.d;
            Y0.J_2 mergedStyle = this.textStyle.d(new Y0.J_2(resolve, resolveColor, this.fontFamily, new c1.w_2(this.textAlignment), defaultFontFamily, 0L, this.maxLines, this.letterSpacing, 16613328));
            final k0_2 rememberedVisible = this.visible;
            Object rememberedValue2 = composer.y();
            // This callback has no change check. It is built once when the sentinel comes back and
            // is reused after that, so it keeps the visible state captured first.
            if (rememberedValue2 == emptyValue) {
                rememberedValue2 = new SetFilteredStateLambda(0, rememberedVisible);
                composer.q(rememberedValue2);
            }
            S.D_2.a(annotatedBuilder, pointerModifier, mergedStyle, (Function1) rememberedValue2, 0, false, 0, 0, null, null, composer, 3072, 2032);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
