package app.ui.screens;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.material3.SheetState;

import androidx.lifecycle.ViewModel;

import app.blocker.ui.CompletionCallback;
import app.bottomsheet.AccessController;
import app.home.state.HomeViewModel;
import app.menu.ui.EditOptionsAction;
import app.projects.importing.ProjectListViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.items.FileUriCollector;

import androidx.compose.runtime.State;

import eventsystem.EventSystemViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LaunchEffectTask implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final Object $viewModel;
    public final CoroutineScope $viewModel$delegate;
    public final Object $isRefreshing$delegate;
    public final ViewModel $selectedMenuItem$delegate;

    /**
     * Field placement depends on the id. For 0, the access controller goes in
     * $isRefreshing$delegate and the state in $viewModel. For 1, the sheet state, project list
     * view model and home view model go in $isRefreshing$delegate, $selectedMenuItem$delegate and
     * $viewModel.
     */
    public LaunchEffectTask(CoroutineScope scope, Object isRefreshing, ViewModel selectedMenuItem, Object viewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel$delegate = scope;
        this.$isRefreshing$delegate = isRefreshing;
        this.$selectedMenuItem$delegate = selectedMenuItem;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                AccessController accessController = (AccessController) this.$isRefreshing$delegate;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.$selectedMenuItem$delegate;
                State state = (State) this.$viewModel;
                BuildersKt.launch(this.$viewModel$delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TodoToggleEffect(todoListViewModel, state, accessController, null));
                break;
            }
            case 1:
                BuildersKt.launch(this.$viewModel$delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditOptionsEffect((SheetState) this.$isRefreshing$delegate, (ProjectListViewModel) this.$selectedMenuItem$delegate, (HomeViewModel) this.$viewModel, null));
                break;
            default: {
                CoroutineScope scope = this.$viewModel$delegate;
                List list = (List) this.$isRefreshing$delegate;
                State state = (State) this.$viewModel;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$selectedMenuItem$delegate;
                // filled by the coroutine, handed on once the job completes
                ArrayList<String> cachedPaths = new ArrayList<>();
                // invokeOnCompletion fires on normal completion, failure or cancellation alike,
                // and the callback receives the same cachedPaths object the collector was given.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileUriCollector(list, cachedPaths, null)).invokeOnCompletion(new CompletionCallback(state, eventSystemViewModel, cachedPaths, 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LaunchEffectTask(CoroutineScope scope, List list, State state, EventSystemViewModel eventSystemViewModel) {
        this.$r8$classId = 2;
        this.$viewModel$delegate = scope;
        this.$isRefreshing$delegate = list;
        this.$viewModel = state;
        this.$selectedMenuItem$delegate = eventSystemViewModel;
    }
}
