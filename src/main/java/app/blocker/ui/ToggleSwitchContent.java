package app.blocker.ui;

import app.compose.fab.AnimatedFabKt;
import app.icons.ThemeColors;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the toggle button; its background follows selectedState, while enabledState controls the
 * button's enabled flag.
 */
public final class ToggleSwitchContent implements Function2 {
    public final androidx.compose.runtime.MutableState enabledState;
    public final ThemeColors theme;
    public final CoroutineScope scope;
    public final Context context;
    public final androidx.compose.runtime.MutableState selectedState;

    public ToggleSwitchContent(androidx.compose.runtime.MutableState enabledState, ThemeColors theme, CoroutineScope scope, Context context, androidx.compose.runtime.MutableState selectedState) {
        this.enabledState = enabledState;
        this.theme = theme;
        this.scope = scope;
        this.context = context;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int mask = ((Integer) o2).intValue();
        if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            boolean selected = ((Boolean) selectedState.getValue()).booleanValue();
            // Active color when selected, inactive color otherwise.
            long bgColor = selected ? theme.getActiveColor() : theme.getInactiveColor();
            // Only scope and context cause a rebuild; both states are passed to the action, so
            // later value changes need no new action.
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ActionInvoker toggleAction = new ActionInvoker(0, enabledState, scope, context);
                composer.updateRememberedValue(toggleAction);
                remembered = toggleAction;
            }
            Function0 action = (Function0) remembered;
            // The size passed to AnimatedFab is always 0.
            float size = (float) 0.0;
            AnimatedFabKt.AnimatedFab((boolean) enabled, bgColor, action, size, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1741088296, true, new BlockerContentLambda(0, selectedState, theme), composer, 54), composer, 1572864, 38);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
