/*
 * Composes an animated floating action button. Its background is the theme's active color when
 * selectedState holds true and the inactive color otherwise, its enabled flag comes from
 * enabledState, and its click action is an ActionInvoker built with enabledState, scope and
 * context.
 */
package app.blocker.ui;

import app.compose.fab.AnimatedFabKt;
import app.icons.ThemeColors;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleSwitchContent implements Function2 {
    public final c0.k0_2 enabledState;
    public final ThemeColors theme;
    public final CoroutineScope scope;
    public final Context context;
    public final c0.k0_2 selectedState;

    public ToggleSwitchContent(c0.k0_2 enabledState, ThemeColors theme, CoroutineScope scope, Context context, c0.k0_2 selectedState) {
        this.enabledState = enabledState;
        this.theme = theme;
        this.scope = scope;
        this.context = context;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        c0.i_2 composer = (c0.i_2) o;
        int mask = ((Integer) o2).intValue();
        if (composer.p(mask & 1, (mask & 3) != 2)) {
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            boolean selected = ((Boolean) selectedState.getValue()).booleanValue();
            long bgColor = selected ? theme.getActiveColor() : theme.getInactiveColor();
            // A new ActionInvoker is built and passed to q when A reports true for scope or
            // context, or when y() returns c0.i_2.a_2.a. Otherwise the object that y() returned is
            // used as the action.
            boolean invalid = composer.A(scope) | composer.A(context);
            Object remembered = composer.y();
            if (invalid || remembered == c0.i_2.a_2.a) {
                ActionInvoker toggleAction = new ActionInvoker(0, enabledState, scope, context);
                composer.q(toggleAction);
                remembered = toggleAction;
            }
            Function0 action = (Function0) remembered;
            float size = (float) 0.0;
            // The button content is a BlockerContentLambda of kind 0 over selectedState and theme,
            // and size is fixed at zero.
            AnimatedFabKt.AnimatedFab((boolean) enabled, bgColor, action, size, k0.c_2.b(-1741088296, new BlockerContentLambda(0, selectedState, theme), composer), composer, 1572864, 38);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
