/*
 * Restart callback for a composable. When Compose calls it with a Composer and an int, it calls
 * FCExportDialogKt.ExportDialogOptions again with the seven values captured at construction and
 * returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.datacontrol.FileImportViewModel;
import app.icons.ThemeColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanScreenHandler implements Function2 {
    public final ThemeColors repository;
    public final State state;
    public final FileImportViewModel plan;
    public final MutableState first;
    /**
     * Passed unchanged as the long argument of ExportDialogOptions.
     */
    public final long time;
    public final MutableState second;
    public final MutableState third;

    public PlanScreenHandler(ThemeColors repository, State state, FileImportViewModel plan, MutableState first, long time, MutableState second, MutableState third, int flags) {
        this.repository = repository;
        this.state = state;
        this.plan = plan;
        this.first = first;
        this.time = time;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The changed flags are derived from a fixed constant, so every call passes the same
        // value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1772545);
        FCExportDialogKt.ExportDialogOptions(this.repository, this.state, this.plan, this.first, this.time, this.second, this.third, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
