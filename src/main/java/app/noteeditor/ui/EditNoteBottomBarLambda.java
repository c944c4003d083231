package app.noteeditor.ui;

import app.home.state.HomeViewModel;

import app.notes.viewmodel.NoteEditorViewModel;

import c0.i_2;

import c0.k1_2;

import c0.u_2;

import eventsystem.EventSystemViewModel;

import ri.F_2;

/**
 * Restart lambda that calls EditNoteBottomBar again with its captured arguments.
 */
public final class EditNoteBottomBarLambda implements Fi.p_2 {
    public final HomeViewModel $colScope;
    public final EventSystemViewModel $eventChannel;
    public final k1_2 $noteState;
    public final NoteEditorViewModel $viewModel;

    public EditNoteBottomBarLambda(NoteEditorViewModel noteEditorViewModel, EventSystemViewModel eventSystemViewModel, k1_2 state, HomeViewModel homeViewModel, int i) {
        this.$viewModel = noteEditorViewModel;
        this.$eventChannel = eventSystemViewModel;
        this.$noteState = state;
        this.$colScope = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        i_2 composer = (i_2) obj;
        ((Integer) changed).getClass();
        // changed is always 1, whatever the caller passes.
        int updatedChanged = u_2.a(1);
        EditNoteBottomBarKt.EditNoteBottomBar(this.$viewModel, this.$eventChannel, this.$noteState, this.$colScope, composer, updatedChanged);
        return F_2.a;
    }
}
