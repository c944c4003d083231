/*
 * Works as a one-argument callback. It takes a u0.b_2 value and hands it, together with the stored
 * scope, states, colors, onClick and label, to a new ClickableTextInputHandler.OpenUrlCoroutine,
 * which it passes to Ri.h0_2.c.
 */
package app.countries;

import c0.k0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchOnClick implements Function1 {
    public final Y0.b_2 colors;
    public final String label;
    public final CoroutineScope scope;
    public final k0_2 expanded;
    public final Function1 onClick;
    public final k0_2 visible;

    public LaunchOnClick(CoroutineScope scope, k0_2 expanded, k0_2 visible, Y0.b_2 colors, Function1 onClick, String label) {
        this.scope = scope;
        this.expanded = expanded;
        this.visible = visible;
        this.colors = colors;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        u0.b_2 offset = (u0.b_2) obj;
        // invoke returns Unit right after this call. The coroutine object gets a null continuation
        // and the same two state objects this class was built with.
        Ri.h0_2.c(this.scope, null, null, new ClickableTextInputHandler.OpenUrlCoroutine(this.expanded, this.visible, offset, this.colors, this.onClick, this.label, null), 3);
        return Unit.INSTANCE;
    }
}
