package app.ui5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;

import app.bottomsheet.AccessController;
import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchSettingsAction implements Function0 {
    public final AccessController $screenState;
    public final Activity $this_with;
    public final TodoListViewModel $todoViewModel;
    /**
     * Scope whose lifetime bounds every coroutine this callback starts.
     */
    public final CoroutineScope $uiScope;
    public final State $uiStateScroll$delegate;
    public final MutableState $uiState;

    public LaunchSettingsAction(CoroutineScope coroutineScope, AccessController accessController, MutableState mutableState, TodoListViewModel todoListViewModel, Activity activity, State state) {
        this.$uiScope = coroutineScope;
        this.$screenState = accessController;
        this.$uiState = mutableState;
        this.$todoViewModel = todoListViewModel;
        this.$this_with = activity;
        this.$uiStateScroll$delegate = state;
    }

    @Override
    public final Object invoke() {
        // A new effect object is built per call with a null continuation, so no state is carried
        // between calls.
        OpenAiChatEffect effect = new OpenAiChatEffect(this.$screenState, this.$uiState, this.$todoViewModel, this.$this_with, this.$uiStateScroll$delegate, null);
        // Nothing guards against overlap: a second call while the first coroutine still runs
        // starts another one alongside it.
        BuildersKt.launch(this.$uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
