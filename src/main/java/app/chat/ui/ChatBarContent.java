/*
 * Holds the arguments for one EditNotContent call and replays them when invoked with a Composer
 * and an Integer. The incoming Integer is only checked for null, and a fixed flag value goes
 * through u_2.a instead.
 */
package app.chat.ui;

import Fi.Function2;

import c0.Composer;
import c0.MutableState;
import c0.State;
import c0.u_2;

import app.notes.viewmodel.NoteEditorViewModel;

import ri.Unit;

public final class ChatBarContent implements Function2 {
    public final MutableState chatViewState;
    public final State onAction;
    public final NoteEditorViewModel sheetConfig;
    public final boolean isLoading;
    public final boolean isEmpty;

    public ChatBarContent(MutableState mutableState, State state, NoteEditorViewModel noteEditorViewModel, boolean z, boolean z2, int i) {
        this.chatViewState = mutableState;
        this.onAction = state;
        this.sheetConfig = noteEditorViewModel;
        this.isLoading = z;
        this.isEmpty = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The casts make a null Integer or a non-Composer first argument fail before
        // EditNotContent runs. The state, view model and two booleans are passed in the order they
        // were stored.
        EditNotContentKt.EditNotContent(this.chatViewState, this.onAction, this.sheetConfig, this.isLoading, this.isEmpty, composer, u_2.a(24583));
        return Unit.a;
    }
}
