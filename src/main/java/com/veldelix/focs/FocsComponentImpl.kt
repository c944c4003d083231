package com.veldelix.focs

import android.app.Service
import app.ai.GptApiClient
import app.archive.ArchiveRepositoryHolder
import app.datasource.RepositoryHolder
import app.di.ServiceProvider
import app.plan.gemini.PlanResponseParser
import app.plans.viewmodel.PlansViewModel
import app.scheduler.api.DelegatingAdapter
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import plan.usecase.PlanDurationUseCase
import plans.GetAllPlansFlowUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sync.SyncManager
import app.auth.phone.PhoneAuthManager
import app.di3.BaseApplication
import app.files.upload.FileUploadUseCase
import app.home.state.PhoneVerificationViewModel
import app.notes.update.NoteUseCase
import app.reminder.ReminderPlanViewModel
import app.repository2.RepositoryFactory
import app.trash.usecase.UpdateTrashUseCase
import app.usecase.chat.AiChatUseCase
import app.user.remote.RemoteUserRepositoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import feature.todo.reminder.ReminderTodoViewModel
import files.repository.FileRepositoryImpl
import network.NetworkMonitor
import trash.flow.GetAllTrashFlowUseCase
import trash.state.TrashViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.aichat.data.AIChatRepositoryImpl
import app.blocker.data.BlockerRepositoryImpl
import app.blocker.repo.BlockerRepositoryDelegate
import app.blocker7.LoadItemUseCase
import app.di3.ActivityComponent
import app.domain.perform.SecureFetcher
import app.files.FileManager
import app.home.state.HomeViewModel
import app.notes.viewmodel.NoteEditorViewModel
import app.notes3.SaveNoteUseCase
import app.product.ProductRepository
import app.plans.data.PlanRepositoryDelegate
import app.plans2.GetPlansUseCase
import app.project.fetch.GetProjectWithIDUseCase
import app.project.usecase3.ProjectInserter
import app.projects.ProjectRepositoryDelegate
import app.secure2.LocalPerformSecureRepository
import app.sync.SyncUseCase
import app.todo.repository.TodoRepositoryImpl
import app.todo3.LoadTodoUseCase
import app.todo5.TodoListUseCase
import app.todo7.UpdateTodoUseCase
import app.usecase2.LoadListUseCase
import app.usecase.plan.UpdatePlanUseCase
import com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase
import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase
import com.veldelix.focs.feature_focs.data.local.files.FilesDataBase
import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase
import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase
import com.veldelix.focs.feature_focs.data.local.perform_secure.PerformSecureDatabase
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase
import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
import com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService
import com.veldelix.focs.feature_focs.domain.model.files.Files
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import notes.NoteRepository
import app.repository.NotificationRepositoryImpl
import com.veldelix.focs.feature_focs.data.local.saved_notifications.SaveNotificationDatabase
import app.billing.tasks.RevenueCatBilling
import app.session.LocalUserManager
import com.revenuecat.purchases.Purchases
import app.data.apps.AppListRepository
import com.veldelix.focs.feature_focs.data.local.files.FCSUuidDataBase
import ai.chat.repository.ClaudeChatRepository
import ai.chat.repository.DeepSeekChatStreamer
import ai.chat.repository.GptChatRepository
import com.veldelix.focs.feature_focs.data.remote.claude.api.CreateClaudeAPI
import com.veldelix.focs.feature_focs.data.remote.deep_seek.api.CreateDeepSeekAPI
import com.veldelix.focs.feature_focs.data.local.app.AppListDataBase

/**
 * The application component, written by hand since no Dagger processor runs here. It opens each Room
 * database once, on first use, and builds the repositories, use cases, view models and the
 * activity-retained and service components from them.
 */
class FocsComponentImpl(val application: BaseApplication) : FocsComponent() {

    val projectDataBase: ProjectDataBase by lazy {
        Room.databaseBuilder(application, ProjectDataBase::class.java, "project_database")
            .addMigrations(ProjectDataBase.migration12, ProjectDataBase.migration23, ProjectDataBase.migration34, ProjectDataBase.migration45)
            .build()
    }
    val toDoListDataBase: ToDoListDataBase by lazy {
        Room.databaseBuilder(application, ToDoListDataBase::class.java, "todo_list_database")
            .addMigrations(ToDoListDataBase.migration12, ToDoListDataBase.migration23)
            .build()
    }
    val planDataBase: PlanDataBase by lazy {
        Room.databaseBuilder(application, PlanDataBase::class.java, "plan_database").build()
    }
    val blockerDatabase: BlockerDatabase by lazy {
        Room.databaseBuilder(application, BlockerDatabase::class.java, "blocker_database").build()
    }
    val filesDataBase: FilesDataBase by lazy {
        Room.databaseBuilder(application, FilesDataBase::class.java, "files_database").build()
    }
    val aiChatDataBase: AIChatDataBase by lazy {
        Room.databaseBuilder(application, AIChatDataBase::class.java, "ai_chat_database").build()
    }
    val nBlockersDatabase: NBlockersDatabase by lazy {
        Room.databaseBuilder(application, NBlockersDatabase::class.java, "n_blockers_database").build()
    }
    val noteDatabase: NoteDatabase by lazy {
        Room.databaseBuilder(application, NoteDatabase::class.java, "note_database").build()
    }
    val saveNotificationDatabase: SaveNotificationDatabase by lazy {
        Room.databaseBuilder(application, SaveNotificationDatabase::class.java, "save_notification_database").build()
    }
    val fcsUuidDataBase: FCSUuidDataBase by lazy {
        Room.databaseBuilder(application, FCSUuidDataBase::class.java, "fcs_uuid_database").build()
    }
    /** Opened by the app-list repository on its first call. */
    val appListDataBase: Lazy<AppListDataBase> = lazy {
        Room.databaseBuilder(application, AppListDataBase::class.java, "app_list_database").build()
    }
    val performSecureDatabase: PerformSecureDatabase by lazy {
        Room.databaseBuilder(application, PerformSecureDatabase::class.java, "perform_secure_database").build()
    }

    val projectRepository by lazy { ProjectRepositoryDelegate(projectDataBase.projectDao(), projectDataBase) }
    val todoRepository by lazy { TodoRepositoryImpl(toDoListDataBase.toDoListDao(), toDoListDataBase) }
    val planRepository by lazy { PlanRepositoryDelegate(planDataBase.planDao(), planDataBase) }
    val noteRepository by lazy { NoteRepository(noteDatabase, lazy { gptApi }) }
    val blockerSettingsRepository by lazy { BlockerRepositoryDelegate(blockerDatabase.getBlockerDao(), blockerDatabase) }
    val fileRepository by lazy { FileRepositoryImpl(filesDataBase.getFilesDao()) }
    /** The GPT HTTP API; its base URL is the setting focs.gpt.url, so runs and tests point it at this machine. */
    val gptApi: CreateGPTAPI by lazy {
        Retrofit.Builder().baseUrl(System.getProperty("focs.gpt.url", "https://api.openai.com/")).addConverterFactory(GsonConverterFactory.create()).build().create(CreateGPTAPI::class.java)
    }
    /** The DeepSeek and Claude HTTP APIs, at the settings focs.deepseek.url and focs.claude.url. */
    val deepSeekApi: CreateDeepSeekAPI by lazy {
        Retrofit.Builder().baseUrl(System.getProperty("focs.deepseek.url", "https://api.deepseek.com/")).addConverterFactory(GsonConverterFactory.create()).build().create(CreateDeepSeekAPI::class.java)
    }
    val claudeApi: CreateClaudeAPI by lazy {
        Retrofit.Builder().baseUrl(System.getProperty("focs.claude.url", "https://api.anthropic.com/")).addConverterFactory(GsonConverterFactory.create()).build().create(CreateClaudeAPI::class.java)
    }
    val remoteUserRepository by lazy {
        RemoteUserRepositoryImpl(FirebaseAuth.getInstance(), FirebaseFirestore.getInstance(), FirebaseFunctions.getInstance(),
            FirebaseAnalytics.getInstance(application), FirebaseRemoteConfig.getInstance(), application)
    }

    init {
        planService = Provider { getAuth() }
        weeklyTaskRepository = Provider { planRepository }
        chatHistoryRepository = Provider { AIChatRepositoryImpl(aiChatDataBase.getAiChatDao(), aiChatDataBase) }
        focusSessionRepository = Provider { noteRepository }
        blockerRepository = Provider { projectRepository }
        nBlockersRepository = Provider { BlockerRepositoryImpl(nBlockersDatabase.itemDataSource(), nBlockersDatabase) }
        injectResetWeeklyTasksReceiver = Provider { todoRepository }
        createWeeklyTaskService = Provider { blockerSettingsRepository }
        provideTodoService = Provider { getCrashReporter() }
        filesService = Provider { fileRepository }
        appListRepository = Provider { AppListRepository(appListDataBase) }
        saveNotificationRepository = Provider { NotificationRepositoryImpl(saveNotificationDatabase.chatStreamSource(), saveNotificationDatabase) }
    }

    val filesListRepository = object : ProductRepository {
        override suspend fun getAll() = (blockerSettingsRepository as app.blocker.domain.ProductRepository).insert()
    }

    override fun performSecureFlow() = SecureFetcher(LocalPerformSecureRepository(performSecureDatabase.secureRepository()))

    override fun getNote() = FileManager(performSecureFlow())

    override fun getAuth() = ProjectInserter(projectRepository)

    override fun getNetwork() = LoadTodoUseCase(todoRepository)

    override fun getAnalytics() = SyncUseCase(blockerSettingsRepository)

    override fun getMessaging() = GetProjectWithIDUseCase(projectRepository)

    override fun getCrashReporter() = TodoListUseCase(todoRepository)

    override fun getRemoteConfig() = LoadItemUseCase(blockerSettingsRepository)

    override fun getLocalStorage() = UpdateTodoUseCase(todoRepository)

    override fun injectResetWeeklyTasksReceiver(resetWeeklyTasksReceiver: ResetWeeklyTasksReceiver) {
        resetWeeklyTasksReceiver.getPlanUseCase = GetPlansUseCase(planRepository)
        resetWeeklyTasksReceiver.planUpdater = UpdatePlanUseCase(planRepository)
    }

    override fun inject(restartBlockerService: RestartBlockerService) {
        restartBlockerService.allBlockersUseCase = settings()
    }

    override fun settings() = LoadListUseCase(filesListRepository)

    override fun blockerRepositories() = UpdatePlanUseCase(planRepository)

    override fun todoDatabaseRepository() = app.maintenance.DatabaseRepository(toDoListDataBase)

    override fun viewModel(className: String, savedStateHandle: SavedStateHandle): ViewModel? =
        when (className) {
            "app.home.state.HomeViewModel" -> HomeViewModel()
            "app.notes.viewmodel.NoteEditorViewModel" ->
                NoteEditorViewModel(noteRepository, SaveNoteUseCase(noteRepository), savedStateHandle, application,
                    RepositoryHolder(remoteUserRepository), app.notes.remote.NoteTitleGenerator(lazy { gptApi }), DelegatingAdapter(projectRepository))
            "app.notes.viewmodel.NoteViewModel" -> app.notes.viewmodel.NoteViewModel(
                noteRepository, SaveNoteUseCase(noteRepository), app.notes.update.NoteUseCase(noteRepository),
                DelegatingAdapter(projectRepository), app.notes.remote.RemoteCreateNoteUseCase(noteRepository), app.json.NoteImportWriter(),
                app.network.NetworkMonitor(application), app.repository2.RepositoryFactory(remoteUserRepository), app.di.ServiceProvider(),
                RepositoryHolder(remoteUserRepository), app.archive.ArchiveRepositoryHolder(remoteUserRepository, 0), composeui.CryptoHelper(),
                DelegatingAdapter(projectRepository), RepositoryHolder(remoteUserRepository), savedStateHandle, application)
            "feature.todo.reminder.ReminderTodoViewModel" ->
                ReminderTodoViewModel(getAuth(), getLocalStorage(), getAnalytics(), savedStateHandle)
            "app.reminder.ReminderPlanViewModel" ->
                ReminderPlanViewModel(blockerRepositories(), GetPlanFlowWithIDUseCase(planRepository), savedStateHandle)
            "app.home.state.PhoneVerificationViewModel" ->
                PhoneVerificationViewModel(PhoneAuthManager(remoteUserRepository, application), application)
            "app.plans.viewmodel.PlansViewModel" -> PlansViewModel(
                GetAllPlansFlowUseCase(planRepository), PlanDurationUseCase(planRepository), blockerRepositories(),
                DelegatingAdapter(projectRepository), PlanResponseParser(GptApiClient(gptApi)), SyncManager(gptApi),
                app.network.NetworkMonitor(application), RepositoryHolder(remoteUserRepository), ServiceProvider(),
                RepositoryHolder(remoteUserRepository), ArchiveRepositoryHolder(remoteUserRepository, 1),
                RepositoryHolder(remoteUserRepository), DelegatingAdapter(projectRepository), RepositoryHolder(remoteUserRepository),
                application, savedStateHandle
            )
            "trash.state.TrashViewModel" -> TrashViewModel(
                GetAllTrashFlowUseCase(projectRepository, noteRepository, fileRepository, planRepository, chatHistoryRepository.get()),
                updateTrashUseCase(),
                RepositoryFactory(remoteUserRepository), NetworkMonitor(application), getNote(), application
            )
            "eventsystem.EventSystemViewModel" -> eventsystem.EventSystemViewModel(
                app.todo.TodoDeleter(todoRepository), getAuth(), NoteUseCase(noteRepository), FileUploadUseCase(fileRepository),
                blockerRepositories(), PlanDurationUseCase(planRepository), app.di3.ServiceInjector(this).createBlockerUseCases(),
                AiChatUseCase(chatHistoryRepository.get()), app.state.RepositoryHolder(nBlockersRepository.get()),
                app.plan2.ProjectPlanLoader(planRepository), deleteTrashDependencies(),
                domain.delete.DeleteItemUseCase(blockerSettingsRepository), updateTrashUseCase(), deleteTrashDependencies(),
                app.archive2.UpdateArchiveUseCase(NoteUseCase(noteRepository), blockerRepositories(), AiChatUseCase(chatHistoryRepository.get()), getAuth()),
                archive.usecase2.ArchiveDeletionRepositories(NoteUseCase(noteRepository), blockerRepositories(), AiChatUseCase(chatHistoryRepository.get()), getAuth()),
                eventsystem.DeleteGAppBlockerUseCase(blockerSettingsRepository), app.notes.usecase.CreateNoteUseCase(nBlockersRepository.get()),
                app.notifications.RepositoryCallUseCase(saveNotificationRepository.get()), application,
                GetPlanFlowWithIDUseCase(planRepository), todoRepository, noteRepository
            )
            "app.join.JoinViewModel" -> app.join.JoinViewModel(
                perform.secure.PerformSecureUseCase(LocalPerformSecureRepository(performSecureDatabase.secureRepository())), performSecureFlow(),
                RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository),
                RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository),
                RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository), NetworkMonitor(application),
                RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository),
                savedStateHandle, application
            )
            "app.billing.subscription.SubscriptionViewModel" -> app.billing.subscription.SubscriptionViewModel(
                remoteUserRepository, billing(), remoteUserRepository, remoteUserRepository, app.network.NetworkRepositoryImpl(application),
                app.user.remote.GetSubscriptionViewVariant(remoteUserRepository), remoteUserRepository, billing(),
                LocalUserManager(application, remoteUserRepository), savedStateHandle, application
            )
            "app.billing.FCoinMarketViewModel" -> app.billing.FCoinMarketViewModel(
                app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0), remoteUserRepository, billing(),
                app.network.NetworkMonitor(application), billing(), RepositoryHolder(remoteUserRepository), remoteUserRepository,
                LocalUserManager(application, remoteUserRepository), application
            )
            "ai.chat.viewmodel.AIChatsViewModel" -> ai.chat.viewmodel.AIChatsViewModel(
                DelegatingAdapter(chatHistoryRepository.get()), app.chat2.GetAIChatUseCase(chatHistoryRepository.get()),
                aichat.usecase.AIChatRepository(aichat.usecase.InsertAIChatUseCase(aiChatDataBase.getAiChatDao())),
                AiChatUseCase(chatHistoryRepository.get()), DelegatingAdapter(projectRepository),
                ai.chat.stream2.StreamStateResetter(ai.chat.stream2.StreamState(GptChatRepository(gptApi)), app.vector.VectorData(),
                    ai.chat.stream2.ClaudeStreamState(ClaudeChatRepository(claudeApi)), ai.chat.stream2.ChatStreamState(DeepSeekChatStreamer(deepSeekApi)),
                    ai.chat.stream2.UseCaseContext(GptChatRepository(gptApi), application), application),
                app.parser.TitleParser(GptChatRepository(gptApi)), app.network.NetworkMonitor(application), RepositoryFactory(remoteUserRepository),
                ServiceProvider(), RepositoryHolder(remoteUserRepository), ArchiveRepositoryHolder(remoteUserRepository, 1), composeui.CryptoHelper(),
                DelegatingAdapter(projectRepository), RepositoryHolder(remoteUserRepository), getNote(), savedStateHandle, application,
                todoRepository, noteRepository
            )
            "app.projects.importing.ProjectListViewModel" -> projectListViewModel(savedStateHandle)
            "app.settings2.SettingsViewModel" -> app.settings2.SettingsViewModel(
                app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0), app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0),
                app.network.NetworkMonitor(application)
            )
            "app.chat.events.FilesViewModel" -> app.chat.events.FilesViewModel(
                app.files.usecase.FileCleanupUseCase(fileRepository), FileUploadUseCase(fileRepository),
                domain.usecase.files.GetFilesProjectWithIdFlowUseCase(fileRepository), app.aichat2.AiChatListUseCase(aiChatDataBase.getAiChatDao()),
                getNote(), savedStateHandle, application
            )
            "app.blocker.viewmodel2.GBlockerViewModel" -> app.blocker.viewmodel2.GBlockerViewModel(
                app.domain.blocker.update.BlockerUseCase(createWeeklyTaskService.get()),
                app.domain.blocker.notification.NotificationSettingsUseCase(createWeeklyTaskService.get()),
                app.domain.apps.GetAppsUseCase(app.network.NetworkMonitor(application)), app.domain.rules.GetRulesUseCase(remoteUserRepository),
                app.domain.settings.SubClassSettingsUseCase(remoteUserRepository), app.domain.categories.GetCategoriesUseCase(),
                app.domain.apps.GetAppsUseCase(app.network.NetworkMonitor(application)), app.domain.schedules.GetSchedulesUseCase(),
                savedStateHandle, application
            )
            "archive.ArchiveViewModel" -> archive.ArchiveViewModel(
                archive.usecase2.ArchiveDeletionRepositories(projectRepository, noteRepository, planRepository, chatHistoryRepository.get()),
                app.archive2.UpdateArchiveUseCase(NoteUseCase(noteRepository), blockerRepositories(), AiChatUseCase(chatHistoryRepository.get()), getAuth()),
                RepositoryFactory(remoteUserRepository), app.network.NetworkMonitor(application)
            )
            "app.filemanager.FileManagerViewModel" -> app.filemanager.FileManagerViewModel(
                RepositoryFactory(remoteUserRepository), app.network.NetworkMonitor(application), savedStateHandle, application
            )
            "app.notifications.saved.SavedNViewModel" -> app.notifications.saved.SavedNViewModel(app.blocker.RepositoryHolder(saveNotificationRepository.get()))
            "focs.explorer.viewmodel.FocsExplorerViewModel", "focs.explorer.viewmodel.TodoDetailViewModel" -> focs.explorer.viewmodel.TodoDetailViewModel(
                application, app.synovex.SynoVexState(gpt.stream.GptContentStreamer(gptApi)), getLocalStorage(), RepositoryHolder(remoteUserRepository),
                app.network.NetworkMonitor(application), getNote(), savedStateHandle
            )
            "intro.viewmodel.IntroViewModel" -> intro.viewmodel.IntroViewModel(application)
            "app.pdf.viewmodel.PDFViewModel" -> app.pdf.viewmodel.PDFViewModel(
                getNote(), RepositoryFactory(remoteUserRepository), app.network.NetworkMonitor(application), application, savedStateHandle
            )
            "app.blocker9.BlockerViewModel" -> app.blocker9.BlockerViewModel(
                app.domain.BlockerUseCase(nBlockersRepository.get()), app.domain.BlockerUseCase(nBlockersRepository.get()),
                app.blocker.RepositoryHolder(nBlockersRepository.get()), savedStateHandle, application
            )
            "app.todo.viewmodel.TodoListViewModel" -> app.todo.viewmodel.TodoListViewModel(
                application, app.todo6.InsertTodoUseCase(todoRepository), getLocalStorage(), getAuth(),
                app.di3.ServiceInjector(this).createBlockerUseCases(), getNote(), NoteUseCase(noteRepository), blockerRepositories(),
                AiChatUseCase(chatHistoryRepository.get()), FileUploadUseCase(fileRepository), todoRepository, savedStateHandle,
                app.blocker2.FcsFileReader(noteRepository), GetProjectWithIDUseCase(projectRepository),
                DelegatingAdapter(projectRepository), planRepository, ArchiveRepositoryHolder(remoteUserRepository, 1),
                app.todo.parse.TodoItemParser(app.ai.prompt.GptChatSource(gptApi)), app.network.NetworkMonitor(application),
                app.blockmodel.GetProjectBlockModelFlowWithIDUseCase(blockerSettingsRepository),
                app.domain.blocker.notification.NotificationSettingsUseCase(blockerSettingsRepository),
                app.aichat2.AiChatListUseCase(aiChatDataBase.getAiChatDao())
            )
            "block.project.BlockProjectViewModel" -> block.project.BlockProjectViewModel(
                app.blocker.RepositoryHolder(todoRepository), app.blockmodel.GetProjectBlockModelFlowWithIDUseCase(blockerSettingsRepository),
                SyncUseCase(blockerSettingsRepository), savedStateHandle
            )
            "app.datacontrol.FileImportViewModel" -> fileImportViewModel()
            "app.earnings.viewmodel.EarningsCenterViewModel" -> app.earnings.viewmodel.EarningsCenterViewModel(
                RepositoryFactory(remoteUserRepository), NetworkMonitor(application), ServiceProvider(), composeui.CryptoHelper(),
                ArchiveRepositoryHolder(remoteUserRepository, 1), app.ads3.MeasurementListener(billing()),
                RepositoryHolder(remoteUserRepository), app.earnings.viewmodel.VerifyIntegrityUseCase(remoteUserRepository),
                app.blocker.RepositoryHolder(remoteUserRepository), RepositoryFactory(remoteUserRepository),
                RepositoryHolder(remoteUserRepository), RepositoryHolder(remoteUserRepository),
                repositoryholder.RepositoryHolder(remoteUserRepository, 2), savedStateHandle, application
            )
            "app.blocker.viewmodel.StatusViewModel" -> app.blocker.viewmodel.StatusViewModel(
                app.usecase.insert.InsertAppUseCase(appListRepository.get()), DelegatingAdapter(appListRepository.get()),
                archive.usecase.ArchiveRequestUseCase(appListRepository.get()), application
            )
            "app.rewardads.viewmodel.PlanListViewModel" -> app.rewardads.viewmodel.PlanListViewModel(
                app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0), app.network.NetworkMonitor(application), ServiceProvider(),
                ArchiveRepositoryHolder(remoteUserRepository, 1), ArchiveRepositoryHolder(remoteUserRepository, 1),
                ArchiveRepositoryHolder(remoteUserRepository, 1), app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0),
                savedStateHandle, application
            )
            else -> null
        }

    /** Play's in-app update service; a test may hand in the library's FakeAppUpdateManager before the project list is built. */
    var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager? = null

    fun projectListViewModel(savedStateHandle: SavedStateHandle): ViewModel {
        val planDao = planDataBase.planDao()
        val aiChatDao = aiChatDataBase.getAiChatDao()
        return app.projects.importing.ProjectListViewModel(
            app.project.usecase2.ProjectInsertUseCase(projectRepository), app.di3.ServiceInjector(this).createBlockerUseCases(),
            app.chat2.GetAIChatUseCase(chatHistoryRepository.get()), SaveNoteUseCase(noteRepository),
            app.files.usecase.FileCleanupUseCase(fileRepository), PlanDurationUseCase(planRepository),
            app.projects.importing.GetAllProjectsUseCase(projectRepository), app.network.NetworkMonitor(application), getAuth(),
            noteRepository, app.projects.importing.InsertNoteUseCase(), app.todo6.InsertTodoUseCase(todoRepository),
            app.projects.importing.GetAllNotesUseCase(noteRepository), app.projects.importing.GetPlanWithIDUseCase(planDao), getMessaging(),
            app.projects.importing.GetAllPlansUseCase(planDao), app.projects.importing.GetAIChatWithIDUseCase(aiChatDao),
            app.projects.importing.InsertPlanUseCase(), app.projects.importing.GetAllFilesUseCase(fileRepository),
            app.projects.importing.GetAllAIChatsUseCase(aiChatDao), app.projects.importing.InsertFilesUseCase(),
            app.projects.importing.GetAllTodoUseCase(todoRepository), app.projects.importing.InsertAIChatUseCase(aiChatDao),
            app.projects.importing.InsertHistoryUseCase(), app.projects.importing.InsertUserUseCase(), app.projects.importing.DeleteItemsUseCase(),
            app.projects.importing.ImportProjectUseCase(application, projectRepository, todoRepository, noteRepository, planDao, fileRepository,
                aiChatDao, app.projects.importing.ImportFileUseCase()),
            performSecureFlow(), app.submit.UuidSubmitter(app.uuid.UuidListRepository(fcsUuidDataBase.uuidDao(), fcsUuidDataBase)),
            app.projects.importing.ImportFileUseCase(), noteRepository, app.projects.importing.UserRepository(remoteUserRepository),
            app.projects.importing.InsertTaskUseCase(), app.projects.importing.SettingsRepository(), app.projects.importing.BillingRepository(billing()),
            app.projects.importing.AnalyticsRepository(), app.projects.importing.AttachedNoteRepository(), app.projects.importing.QuavaVanRepository(),
            app.projects.importing.AttachedNoteRepository(), appUpdateManager ?: com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(application),
            com.google.firebase.appcheck.FirebaseAppCheck.getInstance(), app.projects.importing.ErrorReporter(), app.projects.importing.WorkScheduler(),
            app.projects.importing.InsertSubTaskUseCase(), app.projects.importing.InsertNoteUseCase(),
            app.usecase3.SuspendLongUseCase(blockerSettingsRepository), blockerSettingsRepository,
            app.blocker.RepositoryHolder(nBlockersRepository.get()),
            app.projects.importing.GetAllFcsUuidUseCase(app.blocker.RepositoryHolder(app.uuid.UuidListRepository(fcsUuidDataBase.uuidDao(), fcsUuidDataBase))),
            savedStateHandle, application
        )
    }

    fun fileImportViewModel() = app.datacontrol.FileImportViewModel(
        repositoryholder.RepositoryHolder(remoteUserRepository, 1), app.projects.importing.GetAllProjectsUseCase(projectRepository),
        app.todo2.GetTodoListUseCase(todoRepository), app.notes.usecase2.GetNotesUseCase(noteRepository), GetPlansUseCase(planRepository),
        app.chat3.ChatListLoader(chatHistoryRepository.get()), app.project.usecase2.ProjectInsertUseCase(projectRepository),
        app.todo6.InsertTodoUseCase(todoRepository), PlanDurationUseCase(planRepository),
        aichat.usecase.AIChatRepository(aichat.usecase.InsertAIChatUseCase(aiChatDataBase.getAiChatDao())), plan.PlanUseCase(planRepository),
        app.usecase3.SuspendLongUseCase(blockerSettingsRepository), SaveNoteUseCase(noteRepository), LoadTodoUseCase(todoRepository),
        app.todolist.usecase.TodoUseCases(
            app.vacuum.ai.DatabaseVacuumer(chatHistoryRepository.get()), app.chat.repository.ChatRepositoryHolder(nBlockersRepository.get()),
            app.usecase4.VacuumDatabaseUseCase(blockerSettingsRepository), app.notes.vacuum.VacuumUseCase(noteRepository),
            app.repository3.RepositoryHolder(appListRepository.get()), app.vacuum.plans.DatabaseVacuumer(planRepository),
            database.maintenance.DatabaseVacuumer(projectRepository), app.state.RepositoryHolder(nBlockersRepository.get()),
            app.maintenance.VacuumDatabaseUseCase(todoDatabaseRepository())
        ),
        NetworkMonitor(application), composeui.CryptoHelper(), ArchiveRepositoryHolder(remoteUserRepository, 1),
        app.model.repository.ModelRepositoryHolder(remoteUserRepository, 0), repositoryholder.RepositoryHolder(remoteUserRepository, 2),
        performSecureFlow(), application
    )

    /** RevenueCat billing over the SDK instance that the app configured. */
    fun billing() = RevenueCatBilling(Purchases.sharedInstance)

    fun updateTrashUseCase() = UpdateTrashUseCase(projectRepository, NoteUseCase(noteRepository), FileUploadUseCase(fileRepository),
        blockerRepositories(), AiChatUseCase(chatHistoryRepository.get()))

    fun deleteTrashDependencies() = app.domain.trash.DeleteTrashDependencies(app.todo.TodoDeleter(todoRepository),
        plan.PlanUseCase(planRepository), notes.delete.NoteRepository(noteRepository), app.files2.DeleteFilesUseCase(fileRepository),
        app.aichat.AIChatUseCase(chatHistoryRepository.get(), app.files2.DeleteFilesUseCase(fileRepository)),
        project.usecase.ProjectRequestUseCase(projectRepository))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = ActivityComponent(this@FocsComponentImpl)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        override fun build() = app.di3.ServiceInjector(this@FocsComponentImpl)
    }
}
