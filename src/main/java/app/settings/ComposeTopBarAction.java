/*
 * Runs the coin progress bar again with the modifier, start and end padding and color it was built
 * with, when invoked with a Composer.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTopBarAction implements Function2 {
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    public final androidx.compose.ui.graphics.Color color;
    public final int flags;
    public final int changedFlags;

    public ComposeTopBarAction(Modifier modifier, float paddingStart, float paddingEnd, androidx.compose.ui.graphics.Color color, int flags, int changedFlags) {
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.color = color;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Two masks are passed separately. flags is ORed with 1 and updated, while changedFlags
        // goes to CoinProgressBar unchanged as its last argument. With flags 0, for example, the
        // callee gets updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CoinBalanceKt.CoinProgressBar(this.modifier, this.paddingStart, this.paddingEnd, this.color, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
