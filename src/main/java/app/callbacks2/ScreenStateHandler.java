/*
 * Restart callback for two composables that take the same shape of arguments: a state, a view
 * model, a long and a boolean. Kind 0 calls FCExportDialogKt.ExportDialog again with a
 * FileImportViewModel. Any other kind calls PasswordScreenKt.PasswordScreen again with a
 * ProjectListViewModel and a MutableState. Both branches set bit 0 of the stored flags and pass
 * the result through updateChangedFlags.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import app.datacontrol.FileImportViewModel;
import app.selravio.dialog.PasswordScreenKt;
import app.projects.importing.ProjectListViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateHandler implements Function2 {
    public final int kind;
    public final State state;
    /**
     * Typed as the common ViewModel base, so the caller must pair kind 0 with a
     * FileImportViewModel and every other kind with a ProjectListViewModel.
     */
    public final ViewModel viewModel;
    public final long time;
    public final boolean enabled;
    public final int flags;

    public ScreenStateHandler(State state, ViewModel viewModel, long time, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.time = time;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                FileImportViewModel viewModel = (FileImportViewModel) this.viewModel;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                FCExportDialogKt.ExportDialog(this.state, viewModel, this.time, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // For any kind other than 0, the stored State must actually be a MutableState, or
                // this cast throws ClassCastException.
                MutableState state = (MutableState) this.state;
                ProjectListViewModel viewModel = (ProjectListViewModel) this.viewModel;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                PasswordScreenKt.PasswordScreen(state, viewModel, this.time, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
