/*
 * Re-runs AiNoteContent with the captured state holder, content state, listening state, note
 * editor view model and long delay, using the Composer passed as the first argument.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaB implements Function2 {
    public final MutableState stateHolder;
    public final State contentState;
    public final MutableState listeningState;
    public final NoteEditorViewModel viewModel;
    public final long delay;

    public ContentLambdaB(MutableState mutableState, State state, MutableState mutableState2, NoteEditorViewModel noteEditorViewModel, long j, int i) {
        this.stateHolder = mutableState;
        this.contentState = state;
        this.listeningState = mutableState2;
        this.viewModel = noteEditorViewModel;
        this.delay = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is the fixed 385 run through updateChangedFlags rather than a captured
        // field, so every re-run gets the same flags; the second argument is only cast to Integer.
        CreateAINoteDialogKt.AiNoteContent(stateHolder, contentState, listeningState, viewModel, delay, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
