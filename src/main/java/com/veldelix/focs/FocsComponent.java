/*
 * Abstract dependency component that joins AppComponents with several injector interfaces and Hilt
 * entry points. It holds public Provider fields for repositories, stores and use cases, and
 * declares abstract accessors that a concrete subclass implements. Callers get instances through
 * Provider.get() on a field or through the accessor methods.
 */
package com.veldelix.focs;

import alarms.AlarmInjector;

import app.blocker3.RestartBlockerServiceInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.ApplicationInjector;

import app.files4.NoteProvider;
import app.domain.perform.SecureFetcher;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import ai.chat.repository2.AIChatRepository;
import app.blocker.data2.BlockerRepository;
import app.domain.repository.ProjectRepository;
import app.plans.data2.PlanRepository;
import app.project.usecase3.ProjectInserter;
import app.todo.domain.TodoRepositoryApi;
import app.usecase.plan.UpdatePlanUseCase;
import app.usecase2.LoadListUseCase;
import javax.inject.Provider;
import notes.NoteRepository;

/**
 * Because the class is abstract it cannot be created directly; a subclass supplies every interface
 * method and every abstract accessor.
 */
public abstract class FocsComponent implements Application.AppComponents, ApplicationInjector, AlarmInjector,
        RestartBlockerServiceInjector, NoteProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * These fields are public and not final, so each one stays null until the code that builds the
     * component assigns it, and calling get() before then throws NullPointerException.
     */
    public Provider<ProjectInserter> planService;
    public Provider<PlanRepository> weeklyTaskRepository;
    public Provider<AIChatRepository> chatHistoryRepository;
    public Provider<NoteRepository> focusSessionRepository;
    public Provider<ProjectRepository> blockerRepository;
    public Provider<BlockerRepository> nBlockersRepository;
    public Provider<TodoRepositoryApi> injectResetWeeklyTasksReceiver;
    public Provider<app.blocker.domain.ProductRepository> createWeeklyTaskService;
    public Provider<app.todo5.TodoListUseCase> provideTodoService;
    public Provider<files.repository.FileRepository> filesService;
    public Provider<app.todo.notes.NoteStore> appListRepository;
    public Provider<app.blocker.domain.SavedBlockerRepository> saveNotificationRepository;

    public abstract SecureFetcher performSecureFlow();

    public abstract LoadListUseCase settings();

    public abstract UpdatePlanUseCase blockerRepositories();

    public abstract app.maintenance.DatabaseRepository todoDatabaseRepository();

    /** A new view model of the named class, or null when the component does not provide it. */
    public abstract ViewModel viewModel(String className, SavedStateHandle savedStateHandle);
}
