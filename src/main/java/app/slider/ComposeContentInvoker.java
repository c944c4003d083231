/*
 * Compose recomposition callback that redraws the custom slider with the click handler, modifier
 * and every styling value captured at construction. It carries two flag words. The first is
 * combined with bit 1 and passed through updateChangedFlags. The second is handed to CSlider as it
 * is.
 */
package app.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    public final float elevation;
    public final Function1 onClick;
    public final Modifier modifier;
    public final float strokeWidth;
    /**
     * This color and the two below are held as packed Compose color values in a long and reach
     * CSlider unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final int flags;
    /**
     * This is passed to CSlider as its last argument without going through updateChangedFlags.
     */
    public final int changedFlags;


    public ComposeContentInvoker(float elevation, Function1 onClick, Modifier modifier, float strokeWidth, long containerColor, long contentColor,
            long borderColor, int flags, int changedFlags) {
        this.elevation = elevation;
        this.onClick = onClick;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CSliderKt.CSlider(elevation, onClick, modifier, strokeWidth, containerColor, contentColor, borderColor, composer, updatedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
