package app.ui.screens;

import Ri.G_2;
import Ri.h0_2;

import X.X0_2;

import androidx.lifecycle.ViewModel;

import app.blocker.ui.CompletionCallback;
import app.bottomsheet.AccessController;
import app.home.state.HomeViewModel;
import app.menu.ui.EditOptionsAction;
import app.projects.importing.ProjectListViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.items.FileUriCollector;

import c0.k1_2;

import eventsystem.EventSystemViewModel;

import java.util.ArrayList;
import java.util.List;

import ri.F_2;

/**
 * A click handler that launches one of three coroutines in the captured scope. Field types depend
 * on $r8$classId: the first constructor serves ids 0 and 1, and the second always sets 2.
 */
public final class LaunchEffectTask implements Fi.a_2 {
    public final int $r8$classId;
    public final Object $viewModel;
    public final G_2 $viewModel$delegate;
    public final Object $isRefreshing$delegate;
    public final ViewModel $selectedMenuItem$delegate;

    public LaunchEffectTask(G_2 scope, Object isRefreshing, ViewModel selectedMenuItem, Object viewModel, int classId) {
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
                k1_2 state = (k1_2) this.$viewModel;
                h0_2.c(this.$viewModel$delegate, null, null, new TodoToggleEffect(todoListViewModel, state, accessController, null), 3);
                break;
            }
            case 1:
                // Id 1 expects the sheet state, a ProjectListViewModel and a HomeViewModel
                // instead.
                h0_2.c(this.$viewModel$delegate, null, null, new EditOptionsAction((X0_2) this.$isRefreshing$delegate, (ProjectListViewModel) this.$selectedMenuItem$delegate, (HomeViewModel) this.$viewModel, null), 3);
                break;
            default: {
                G_2 scope = this.$viewModel$delegate;
                List list = (List) this.$isRefreshing$delegate;
                k1_2 state = (k1_2) this.$viewModel;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$selectedMenuItem$delegate;
                // filled by the coroutine, handed on once the job completes
                ArrayList<String> cachedPaths = new ArrayList<>();
                h0_2.c(scope, null, null, new FileUriCollector(list, cachedPaths, null), 3).invokeOnCompletion(new CompletionCallback(state, eventSystemViewModel, cachedPaths, 1));
                break;
            }
        }
        return F_2.a;
    }

    public LaunchEffectTask(G_2 scope, List list, k1_2 state, EventSystemViewModel eventSystemViewModel) {
        this.$r8$classId = 2;
        this.$viewModel$delegate = scope;
        this.$isRefreshing$delegate = list;
        this.$viewModel = state;
        this.$selectedMenuItem$delegate = eventSystemViewModel;
    }
}
