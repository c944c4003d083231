/*
 * One composable lambda class with two behaviours, picked by kind, which each constructor fixes.
 * Kind 0 renders ChatScreen from two State values, a flag and an EventSystemViewModel. Kind 1
 * renders editNoteTopbar from a MutableState, a State, a NoteEditorViewModel and a flag. The two
 * kinds share fields, so the view model is stored as K_2 and cast back to the right type in
 * invoke.
 */
package app.compose.screen;

import Fi.Function2;

import androidx.lifecycle.K_2;

import app.notes.editor.EditNoteTopbarKt;
import app.notes.viewmodel.NoteEditorViewModel;
import chatitem.ChatScreenKt;
import c0.Composer;
import c0.MutableState;
import c0.State;
import c0.u_2;
import eventsystem.EventSystemViewModel;

import ri.Unit;

public final class InsertDataActionBuilder2 implements Function2 {

    public final State secondState;
    public final K_2 viewModel;
    public final State firstState;
    public final boolean enabled;
    /**
     * The chat constructor sets 0 and the note editor constructor sets 1. invoke treats any value
     * other than 0 as kind 1.
     */
    public final int kind;


    public InsertDataActionBuilder2(State state, boolean z, State state2, EventSystemViewModel eventSystemViewModel) {
        this.kind = 0;
        this.firstState = state;
        this.enabled = z;
        this.secondState = state2;
        this.viewModel = eventSystemViewModel;
    }

    public InsertDataActionBuilder2(int i, MutableState mutableState, State state, NoteEditorViewModel noteEditorViewModel, boolean z) {
        this.kind = 1;
        // The MutableState is kept in a State field and cast back in invoke. The cast holds
        // because only this constructor sets kind 1.
        this.secondState = mutableState;
        this.firstState = state;
        this.viewModel = noteEditorViewModel;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.viewModel;
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            // Kind 0 is skippable. composer.p receives the mask's low bit and whether its two low
            // bits differ from 2, and a false result sends control to composer.E instead of
            // ChatScreen.
            if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                ChatScreenKt.ChatScreen(this.firstState, this.enabled, this.secondState, eventSystemViewModel, composer, 0);
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        } else {
            MutableState mutableState = (MutableState) this.secondState;
            State state = this.firstState;
            NoteEditorViewModel noteEditorViewModel = (NoteEditorViewModel) this.viewModel;
            Composer composer2 = (Composer) obj;
            ((Integer) obj2).intValue();
            // Kind 1 has no skip branch and ignores the incoming mask. Its first argument comes
            // from u_2.a applied to a fixed value.
            EditNoteTopbarKt.editNoteTopbar(u_2.a(3079), composer2, mutableState, state, noteEditorViewModel, enabled);
            return Unit.INSTANCE;
        }
    }
}
