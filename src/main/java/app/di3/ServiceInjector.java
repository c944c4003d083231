/*
 * Fills the fields of four background services from the application module. Each inject method
 * reads providers or accessors on appModule and assembles use-case objects on the spot, so every
 * call builds fresh wrappers around whatever the providers return. The three public create helpers
 * do the same for objects needed in several places, and the BackgroundJobService injection calls
 * them repeatedly, getting a separate instance each time. The only state kept is the module passed
 * to the constructor.
 */
package app.di3;

import com.veldelix.focs.FocsComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.blocker3.AccessibilityServiceInjector;
import app.blocker3.ForegroundServiceInjector;
import app.blocker3.NotificationServiceInjector;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService;
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;
import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService;

import app.alarm.plans.PlanAlarmCanceller;
import app.plan2.ProjectPlanLoader;
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase;
import domain.delete.DeleteItemUseCase;
import app.di2.ServiceContainer;
import app.trash.TrashListLoader;
import app.trash.usecase.UpdateTrashUseCase;
import app.files.upload.FileUploadUseCase;
import app.domain.trash.DeleteTrashDependencies;
import app.todo.TodoDeleter;
import plan.PlanUseCase;
import app.aichat.AIChatUseCase;
import app.files2.DeleteFilesUseCase;
import app.archive2.UpdateArchiveUseCase;
import focs.di.dependencies.ArchiveDependencies;
import project.usecase.ProjectRequestUseCase;
import app.notes.vacuum.VacuumUseCase;
import app.chat.repository.ChatRepositoryHolder;
import app.notifications.insert.RepositoryUseCase;
import app.blockers.BlockersUseCase;
import app.todo.domain.RunRepositoryRequestUseCase;
import app.usecase.chat.AiChatUseCase;
import app.notes.update.NoteUseCase;
import app.todolist.usecase.TodoUseCases;
import notes.delete.NoteRepository;
import archive.usecase2.ArchiveDeletionRepositories;

public final class ServiceInjector
    implements
        app.background.queue.ServiceInjector,
        AccessibilityServiceInjector,
        ForegroundServiceInjector,
        NotificationServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent {
    public final FocsComponent appModule;

    public ServiceInjector(FocsComponent appModule) {
        this.appModule = appModule;
    }

    /**
     * The fully qualified name is the same ForegroundService imported above; only its settings
     * field is set.
     */
    @Override
    public void inject(com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService service) {
        service.settings = appModule.settings();
    }

    @Override
    public void inject(BackgroundJobService service) {
        FocsComponent deps = appModule;
        service.planAlarmCanceller = new PlanAlarmCanceller(
                deps.planService.get(),
                createRuleChecker(),
                deps.blockerRepositories(),
                createUsageTracker(),
                new ProjectPlanLoader(deps.weeklyTaskRepository.get()),
                new GetPlanFlowWithIDUseCase(deps.weeklyTaskRepository.get()),
                new DeleteItemUseCase(deps.createWeeklyTaskService.get()),
                deps.provideTodoService.get(),
                createBlockerUseCases());
        service.serviceContainer = new ServiceContainer(
                new TrashListLoader(deps.blockerRepository.get(), deps.focusSessionRepository.get(),
                        deps.filesService.get(), deps.weeklyTaskRepository.get(),
                        deps.chatHistoryRepository.get()),
                new UpdateTrashUseCase(deps.blockerRepository.get(), createRuleChecker(),
                        new FileUploadUseCase(deps.filesService.get()),
                        deps.blockerRepositories(), createUsageTracker()),
                new DeleteTrashDependencies(
                        new TodoDeleter(deps.injectResetWeeklyTasksReceiver.get()),
                        new PlanUseCase(deps.weeklyTaskRepository.get()),
                        new NoteRepository(deps.focusSessionRepository.get()),
                        new DeleteFilesUseCase(deps.filesService.get()),
                        new AIChatUseCase(deps.chatHistoryRepository.get(),
                                new DeleteFilesUseCase(deps.filesService.get())),
                        new ProjectRequestUseCase(deps.blockerRepository.get())),
                createBlockerUseCases());
        // The archive package's TrashListLoader is distinct from the app.trash one imported above
        // and takes four repositories with no files service. The updater and the deletion
        // repositories take the same four kinds of argument, each with its own new rule checker
        // and usage tracker.
        service.archiveDependencies = new ArchiveDependencies(
                new app.archive.usecase.TrashListLoader(deps.blockerRepository.get(),
                        deps.focusSessionRepository.get(),
                        deps.weeklyTaskRepository.get(),
                        deps.chatHistoryRepository.get()),
                new UpdateArchiveUseCase(createRuleChecker(), deps.blockerRepositories(),
                        createUsageTracker(), deps.planService.get()),
                new ArchiveDeletionRepositories(createRuleChecker(), deps.blockerRepositories(),
                        createUsageTracker(), deps.planService.get()));
    }

    @Override
    public void inject(AccessibilityService service) {
        service.settings = appModule.settings();
    }

    /**
     * The blockers use case and the request use case both wrap the nBlockersRepository value,
     * fetched by two separate get() calls.
     */
    @Override
    public void inject(NotificationService service) {
        FocsComponent deps = appModule;
        service.settings = deps.settings();
        service.saveNotificationUseCase = new RepositoryUseCase(deps.saveNotificationRepository.get());
        service.blockersUseCase = new BlockersUseCase(deps.nBlockersRepository.get());
        service.runRequestUseCase = new RunRepositoryRequestUseCase(deps.nBlockersRepository.get());
    }

    public final TodoUseCases createBlockerUseCases() {
        FocsComponent deps = appModule;
        return new TodoUseCases(
                new app.vacuum.ai.DatabaseVacuumer(deps.chatHistoryRepository.get()),
                new ChatRepositoryHolder(deps.nBlockersRepository.get()),
                new app.usecase4.VacuumDatabaseUseCase(deps.createWeeklyTaskService.get()),
                new VacuumUseCase(deps.focusSessionRepository.get()),
                new app.repository3.RepositoryHolder(deps.appListRepository.get()),
                new app.vacuum.plans.DatabaseVacuumer(deps.weeklyTaskRepository.get()),
                new database.maintenance.DatabaseVacuumer(deps.blockerRepository.get()),
                new app.state.RepositoryHolder(deps.nBlockersRepository.get()),
                new app.maintenance.VacuumDatabaseUseCase(deps.todoDatabaseRepository()));
    }

    /**
     * Returns a new AiChatUseCase over the chat history repository on every call.
     */
    public final AiChatUseCase createUsageTracker() {
        return new AiChatUseCase(appModule.chatHistoryRepository.get());
    }

    /**
     * Returns a new NoteUseCase over the focus session repository on every call.
     */
    public final NoteUseCase createRuleChecker() {
        return new NoteUseCase(appModule.focusSessionRepository.get());
    }
}
