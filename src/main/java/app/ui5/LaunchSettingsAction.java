package app.ui5;

import Ri.h0_2;

import android.app.Activity;

import app.bottomsheet.AccessController;
import app.todo.viewmodel.TodoListViewModel;

import c0.k0_2;
import c0.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that returns at once. The work runs in a new OpenAiChatEffect, so repeated clicks
 * each start one.
 */
public final class LaunchSettingsAction implements Function0 {
    public final AccessController $screenState;
    public final Activity $this_with;
    public final TodoListViewModel $todoViewModel;
    public final CoroutineScope $uiScope;
    public final k1_2 $uiStateScroll$delegate;
    public final k0_2 $uiState;

    public LaunchSettingsAction(CoroutineScope coroutineScope, AccessController accessController, k0_2 mutableState, TodoListViewModel todoListViewModel, Activity activity, k1_2 state) {
        this.$uiScope = coroutineScope;
        this.$screenState = accessController;
        this.$uiState = mutableState;
        this.$todoViewModel = todoListViewModel;
        this.$this_with = activity;
        this.$uiStateScroll$delegate = state;
    }

    @Override
    public final Object invoke() {
        // The continuation argument is null, and the captured screen, view model and activity are
        // passed through in order.
        OpenAiChatEffect effect = new OpenAiChatEffect(this.$screenState, this.$uiState, this.$todoViewModel, this.$this_with, this.$uiStateScroll$delegate, null);
        h0_2.c(this.$uiScope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
