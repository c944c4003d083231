/*
 * Draws AiNoteContent from five captured values, or skips its group when the composer says the
 * body need not run.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListeningSwitchLambda implements Function2 {
    public final MutableState stateHolder;
    public final State contentState;
    public final MutableState listeningState;
    public final NoteEditorViewModel viewModel;
    public final long delay;

    public ListeningSwitchLambda(MutableState mutableState, State state, MutableState mutableState2, NoteEditorViewModel noteEditorViewModel, long j) {
        this.stateHolder = mutableState;
        this.contentState = state;
        this.listeningState = mutableState2;
        this.viewModel = noteEditorViewModel;
        this.delay = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With changed 6, changed & 3 is 2, so shouldExecute is told nothing changed and bit 0 is
        // clear; with changed 1 the parameters count as changed and the body runs.
        int changed = (Integer) obj2;
        // Skips the content when nothing it depends on has changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Unlike the re-run lambdas, the constant 384 goes straight through with no
            // updateChangedFlags call.
            CreateAINoteDialogKt.AiNoteContent(stateHolder, contentState, listeningState, viewModel, delay, composer, 384);
        } else {
            // Skipping the group keeps the composer's position in step with what the body would
            // have emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
