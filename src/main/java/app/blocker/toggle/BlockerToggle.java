/*
 * Carries the settings of one toggle switch so they can be handed to Compose as a two-argument
 * function. When invoked with a Composer, it draws AnimatedToggle.ToggleSwitch with the stored
 * values.
 */
package app.blocker.toggle;

import androidx.compose.ui.Modifier;

import app.blocker.toggle.AnimatedToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockerToggle implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final long activeColor;
    public final long inactiveColor;
    public final Function1<? super Boolean, Unit> onCheckedChange;
    public final float elevation;

    public BlockerToggle(boolean enabled, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, float width, float height, long activeColor, long inactiveColor, float elevation, int i) {
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        // Width, height, elevation and both color longs are kept exactly as given and reach
        // ToggleSwitch in the same order, active color before inactive.
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int mask = ((Integer) o2).intValue();
        // The changed-flags argument for ToggleSwitch is computed by updateChangedFlags from a
        // constant, so it is the same on every invocation.
        int it = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b01);
        AnimatedToggle.ToggleSwitch(enabled, onCheckedChange, modifier, width, height, activeColor, inactiveColor, elevation, composer, it);
        return Unit.INSTANCE;
    }
}
