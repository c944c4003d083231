/*
 * Re-runs ProjectSettingsScreen with the captured boolean, state and note editor view model,
 * passing on the Composer from the first argument.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaD implements Function2 {
    public final boolean enabled;
    public final State contentState;
    public final NoteEditorViewModel viewModel;
    public final int mode;

    /**
     * The int arrives first and the boolean last, yet ProjectSettingsScreen takes the boolean
     * first.
     */
    public ContentLambdaD(int i, State state, NoteEditorViewModel noteEditorViewModel, boolean z) {
        this.enabled = z;
        this.contentState = state;
        this.viewModel = noteEditorViewModel;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags, so a mode of 4 becomes 5.
        ProjectSettingsScreenKt.ProjectSettingsScreen(enabled, contentState, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(mode | 1));
        return Unit.INSTANCE;
    }
}
