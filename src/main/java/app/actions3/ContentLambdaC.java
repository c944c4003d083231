/*
 * Re-runs ProjectCardHeader.Content with the captured content state, note editor view model,
 * boolean and long, using the Composer given as the first argument.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaC implements Function2 {
    public final State contentState;
    public final NoteEditorViewModel viewModel;
    public final boolean enabled;
    public final long delay;

    public ContentLambdaC(State state, NoteEditorViewModel noteEditorViewModel, boolean z, long j, int i) {
        this.contentState = state;
        this.viewModel = noteEditorViewModel;
        this.enabled = z;
        this.delay = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // As in ContentLambdaB, the flags come from the constant 385 and not from any constructor
        // argument.
        ProjectCardHeader.Content(contentState, viewModel, enabled, delay, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
