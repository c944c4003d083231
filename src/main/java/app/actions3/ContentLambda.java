/*
 * Re-runs CreateAINoteDialog with the two states, the note editor view model and the boolean
 * captured at construction, giving it the Composer from the first argument and flags derived from
 * the captured int.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.notes.viewmodel.NoteEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CreateAINoteDialog; flags is the first constructor argument and the
 * changed bits of the call.
 */
public final class ContentLambda implements Function2 {
    public final State contentState;
    public final MutableState stateHolder;
    public final NoteEditorViewModel viewModel;
    public final boolean enabled;
    public final int flags;

    /**
     * The int comes first and the boolean last here, while invoke passes the State before the
     * MutableState and the boolean fourth.
     */
    public ContentLambda(int i, MutableState mutableState, State state, NoteEditorViewModel noteEditorViewModel, boolean z) {
        this.contentState = state;
        this.stateHolder = mutableState;
        this.viewModel = noteEditorViewModel;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed in before updateChangedFlags, so captured flags of 6 become 7 and flags
        // of 7 stay 7.
        CreateAINoteDialogKt.CreateAINoteDialog(contentState, stateHolder, viewModel, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
