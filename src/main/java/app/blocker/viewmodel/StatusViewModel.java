package app.blocker.viewmodel;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.di3.BaseApplication;
import app.scheduler.api.DelegatingAdapter;
import app.usecase.insert.InsertAppUseCase;

import archive.usecase.ArchiveRequestUseCase;

import androidx.compose.runtime.MutableState;

public final class StatusViewModel extends ViewModel {

    public final InsertAppUseCase repository;
    public final DelegatingAdapter settings;
    public final ArchiveRequestUseCase useCase;
    public final BaseApplication preferences;
    public final MutableState state;
    public final bj.b_2 jobs;

    public StatusViewModel(InsertAppUseCase repository, DelegatingAdapter settings, ArchiveRequestUseCase useCase, BaseApplication preferences) {
        this.repository = repository;
        this.settings = settings;
        this.useCase = useCase;
        this.preferences = preferences;
        // state and jobs are assigned before the launch below, because the coroutine receives this
        // view model and may read them.
        this.state = F0.d_2.J(new AppListState(0));
        this.jobs = bj.c_2.a();
        // The initial load runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(),
                null,
                new FetchAppsContinuation(this, null),
                2
        , null);
    }

    public final void onRefresh(AppStatus.Refresh refresh) {
        // Each refresh launches a new coroutine. Earlier ones are not cancelled here.
        boolean status = refresh.status;
        BuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO(),
                null,
                new RefreshAppSuspend(status, this, null),
                2
        , null);
    }
}
