/*
 * Re-runs ProjectListScreen with the captured mutable state, session state and note editor view
 * model, feeding it the Composer from the first argument and flags derived from the captured int.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final MutableState stateHolder;
    public final State sessionState;
    /**
     * Holds the NoteEditorViewModel that ProjectListScreen receives as its third argument.
     */
    public final NoteEditorViewModel navigator;
    public final int flags;

    public ScreenContentLambda(MutableState mutableState, State state, NoteEditorViewModel noteEditorViewModel, int i) {
        this.stateHolder = mutableState;
        this.sessionState = state;
        this.navigator = noteEditorViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags, so flags of 0 become 1 and 3 stays 3.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProjectListScreenKt.ProjectListScreen(stateHolder, sessionState, navigator, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
