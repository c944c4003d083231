/*
 * Click callback that reports the opposite of the enabled value captured at construction; for
 * example, an instance built with true calls onToggle(false) on every invoke.
 */
package app.blocker.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockerToggleAction implements Function0<Unit> {
    public final boolean enabled;
    public final Function1<? super Boolean, Unit> onToggle;

    public BlockerToggleAction(boolean enabled, Function1<? super Boolean, Unit> onToggle) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke() {
        Boolean boolNow = !enabled;
        onToggle.invoke(boolNow);
        return Unit.INSTANCE;
    }
}
