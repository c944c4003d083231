/*
 * Restart callback that, given a Composer and an int, calls FileSheetKt.showFileSheet again with
 * the captured state, view model, time and enabled flag. The stored flags with bit 0 set go
 * through u_2.a before being handed on, and the call returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.datacontrol.FileImportViewModel;
import c0.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagHandler implements Function2 {
    public final State state;
    public final FileImportViewModel plan;
    public final long time;
    public final boolean enabled;
    public final int flags;

    public ScreenFlagHandler(State state, FileImportViewModel plan, long time, boolean enabled, int flags) {
        this.state = state;
        this.plan = plan;
        this.time = time;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        FileSheetKt.showFileSheet(this.state, this.plan, this.time, this.enabled, composer, u_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
