package app.noteeditor.ui;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.animation.AnimatedVisibilityKt;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;


import androidx.compose.runtime.RecomposeScopeImplKt;

import eventsystem.EventSystemViewModel;

import app.noteeditor.ui.NotesListScreenKt;

import kotlin.Unit;

/**
 * One class serves two bodies. variant is set only by the constructor used, and it decides how
 * $source and $target are cast in invoke.
 */
public final class NoteScreenLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the two composable bodies this instance runs
    public final int variant;
    public final State $state;
    public final boolean $condition;
    public final Object $source;
    public final Object $target;

    /**
     * Builds variant 0, where $source is the editor view model and $target the input state.
     */
    public NoteScreenLambda(MutableState noteState, NoteEditorViewModel viewModel, boolean condition, MutableState inputState) {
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
                MutableState inputState = (MutableState) this.$target;
                Composer composer = (Composer) p00;
                int changed = (Integer) p1;
                // The body runs only when the changed bits do not report that this call can be
                // skipped, and otherwise the group is skipped to its end.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    State noteState = this.$state;
                    // Content stays visible while createAiLimitSignal is false and is hidden once
                    // it becomes true.
                    AnimatedVisibilityKt.AnimatedVisibility(!((NoteState) noteState.getValue()).createAILimitSignal, null, EnterExitTransitionKt.fadeIn(AnimationSpecKt.spring(1f, 400f, null), 0f),
                            EnterExitTransitionKt.fadeOut(AnimationSpecKt.spring(1f, 400f, null), 0f), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1518582749, true, new AnimatedVisibilityAltContent(noteState, viewModel, this.$condition, inputState), composer, 54), composer, 200064,
                            18);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                State listState = (State) this.$source;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$target;
                Composer composer = (Composer) p00;
                ((Integer) p1).getClass();
                // Variant 1 always passes 1 as changed, whatever the constructor or p1 carried.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                NotesListScreenKt.NotesListScreen(this.$state, this.$condition, listState, eventSystemViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1, where $source is a list state and $target the event view model.
     */
    public NoteScreenLambda(State state, boolean condition, State listState, EventSystemViewModel eventSystemViewModel, int changed) {
        this.variant = 1;
        this.$state = state;
        this.$condition = condition;
        this.$source = listState;
        this.$target = eventSystemViewModel;
    }
}
