/*
 * Captures the arguments of one OptionItem call and replays that call when invoked with a
 * Composer. The arguments are the title, click handler, index, color, enabled flag and default
 * flags. invoke returns Unit.
 */
package app.menu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

public final class ComposeActionRunner implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final int index;
    public final Color modifier;
    public final boolean enabled;
    public final int flags;

    public ComposeActionRunner(String title, Function0 onClick, int index, Color modifier, boolean enabled, int changed, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.index = index;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from updateChangedFlags(1), while the stored flags value is
        // passed through unchanged as the last argument.
        OptionItemKt.OptionItem(this.title, this.onClick, this.index, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
