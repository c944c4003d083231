/*
 * Holds the app list screen's observable state and starts background work that loads and refreshes
 * apps. The constructor immediately launches a fetch on the IO dispatcher. onRefresh and
 * refreshApps launch refresh coroutines the same way, all in viewModelScope, so they are cancelled
 * when the view model is cleared. Each coroutine receives this instance, which gives it access to
 * state and the shared jobs mutex.
 */
package app.blocker.viewmodel;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.di3.BaseApplication;
import app.scheduler.api.DelegatingAdapter;
import app.usecase.insert.InsertAppUseCase;

import archive.usecase.ArchiveRequestUseCase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StatusViewModel extends ViewModel {

    public final InsertAppUseCase repository;
    public final DelegatingAdapter settings;
    public final ArchiveRequestUseCase useCase;
    public final BaseApplication preferences;
    /**
     * Uses structural equality, so assigning an AppListState equal to the current one does not
     * notify readers.
     */
    public final MutableState<AppListState> state;
    public final Mutex jobs;

    public StatusViewModel(InsertAppUseCase repository, DelegatingAdapter settings, ArchiveRequestUseCase useCase, BaseApplication preferences) {
        this.repository = repository;
        this.settings = settings;
        this.useCase = useCase;
        this.preferences = preferences;
        this.state = SnapshotStateKt.mutableStateOf(new AppListState(), SnapshotStateKt.structuralEqualityPolicy());
        // Starts unlocked.
        this.jobs = MutexKt.Mutex(false);
        // Launched only after every field is assigned, because the coroutine receives this
        // instance and may run on the IO pool before the constructor returns.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FetchAppsContinuation(this, null)
        );
    }

    public final void onRefresh(AppStatus.Refresh refresh) {
        // Only the flag is taken from the event, and a Refresh from its constructor always carries
        // true.
        boolean status = refresh.status;
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new RefreshAppSuspend(status, this, null)
        );
    }

    public final void refreshApps(boolean status) {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new RefreshAppSuspend(status, this, null)
        );
    }

    /**
     * Has the same effect as onRefresh with a new Refresh, since that always carries true.
     */
    public final void refreshApps() {
        refreshApps(true);
    }
}
