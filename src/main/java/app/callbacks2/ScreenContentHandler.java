package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.K_2;
import app.datacontrol.FileImportViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui4.SummarySection;
import c0.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentHandler implements Function2 {
    /**
     * Only 0 or 1 is ever stored. Any nonzero value takes the summary-button branch.
     */
    public final int kind;
    /**
     * Declared as K_2 so that either view model fits. Each branch casts it back to the type its
     * constructor accepted.
     */
    public final K_2 viewModel;
    public final State state;
    public final boolean enabled;
    public final int flags;

    public ScreenContentHandler(FileImportViewModel viewModel, State state, boolean enabled, int flags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the kind 0 constructor, and the argument types decide which
     * constructor runs.
     */
    public ScreenContentHandler(boolean enabled, State state, TodoListViewModel viewModel, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                FileImportViewModel viewModel = (FileImportViewModel) this.viewModel;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                FeedBackDialogKt.FeedBackDialog(viewModel, this.state, this.enabled, composer, u_2.a(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                TodoListViewModel viewModel = (TodoListViewModel) this.viewModel;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                SummarySection.renderSummaryButton(this.enabled, this.state, viewModel, composer, u_2.a(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
