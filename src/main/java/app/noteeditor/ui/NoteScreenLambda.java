/*
 * One callable class with two composable bodies, chosen by the variant that each constructor
 * fixes. Variant 0 shows AnimatedVisibilityAltContent inside AnimatedVisibility while the note
 * state's createAiLimitSignal is false. Variant 1 calls NotesListScreen. The $source and $target
 * fields hold different types per variant, so invoke casts them according to the variant.
 */
package app.noteeditor.ui;

import A.N_2;

import androidx.compose.animation.AnimatedVisibilityKt;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteState;

import c0.i_2;

import c0.k0_2;

import c0.k1_2;

import c0.t0_2;

import c0.u_2;

import eventsystem.EventSystemViewModel;

import app.noteeditor.ui.NotesListScreenKt;

import ri.F_2;

public final class NoteScreenLambda implements Fi.p_2 {
    // Selects which of the two composable bodies this instance runs
    public final int variant;
    public final k1_2 $state;
    public final boolean $condition;
    /**
     * The view model in variant 0, the list state in variant 1.
     */
    public final Object $source;
    /**
     * The input state in variant 0, the event system view model in variant 1.
     */
    public final Object $target;

    public NoteScreenLambda(t0_2 noteState, NoteEditorViewModel viewModel, boolean condition, k0_2 inputState) {
        this.variant = 0;
        this.$state = noteState;
        this.$source = viewModel;
        this.$condition = condition;
        this.$target = inputState;
    }

    @Override
    public final Object invoke(Object p00, Object p1) {
        switch (this.variant) {
            case 0: {
                NoteEditorViewModel viewModel = (NoteEditorViewModel) this.$source;
                k0_2 inputState = (k0_2) this.$target;
                i_2 composer = (i_2) p00;
                int changed = (Integer) p1;
                // p receives the low bit of changed and whether the two low bits differ from 2.
                // For changed 2 these are 0 and false; for changed 3 they are 1 and true. When p
                // returns false, E is called and AnimatedVisibility is not invoked.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    k1_2 noteState = this.$state;
                    // Visibility is the negation of the flag, so when createAiLimitSignal is true
                    // the content is hidden.
                    AnimatedVisibilityKt.AnimatedVisibility(!((NoteState) noteState.getValue()).createAiLimitSignal, null, N_2.c(null, 15),
                            N_2.j(null, 15), null, k0.c_2.b(1518582749, new AnimatedVisibilityAltContent(noteState, viewModel, this.$condition, inputState), composer), composer, 200064,
                            18);
                } else {
                    composer.E();
                }
                return F_2.a;
            }
            default: {
                k1_2 listState = (k1_2) this.$source;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$target;
                i_2 composer = (i_2) p00;
                ((Integer) p1).getClass();
                int updatedChanged = u_2.a(1);
                NotesListScreenKt.NotesListScreen(this.$state, this.$condition, listState, eventSystemViewModel, composer, updatedChanged);
                return F_2.a;
            }
        }
    }

    public NoteScreenLambda(k1_2 state, boolean condition, k1_2 listState, EventSystemViewModel eventSystemViewModel, int changed) {
        this.variant = 1;
        this.$state = state;
        this.$condition = condition;
        this.$source = listState;
        this.$target = eventSystemViewModel;
    }
}
