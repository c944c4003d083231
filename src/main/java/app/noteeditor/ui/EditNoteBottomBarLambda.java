/*
 * Recomposition callback that draws the editor bottom bar: invoke takes the Composer and changed
 * flags and calls EditNoteBottomBar with the four captured objects.
 */
package app.noteeditor.ui;

import app.home.state.HomeViewModel;

import app.notes.viewmodel.NoteEditorViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.State;

import androidx.compose.runtime.RecomposeScopeImplKt;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class EditNoteBottomBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The HomeViewModel, passed to EditNoteBottomBar after the note state.
     */
    public final HomeViewModel $colScope;
    public final EventSystemViewModel $eventChannel;
    public final State $noteState;
    public final NoteEditorViewModel $viewModel;

    /**
     * The arguments are kept in the order EditNoteBottomBar takes them: editor view model, event
     * system view model, note state, then home view model.
     */
    public EditNoteBottomBarLambda(NoteEditorViewModel noteEditorViewModel, EventSystemViewModel eventSystemViewModel, State state, HomeViewModel homeViewModel, int i) {
        this.$viewModel = noteEditorViewModel;
        this.$eventChannel = eventSystemViewModel;
        this.$noteState = state;
        this.$colScope = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        EditNoteBottomBarKt.EditNoteBottomBar(this.$viewModel, this.$eventChannel, this.$noteState, this.$colScope, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
