package app.projects.importing

// Services handed to ProjectListViewModel that it keeps but does not call yet.

class InsertNoteUseCase

class InsertPlanUseCase

class InsertFilesUseCase

class InsertAIChatUseCase

class InsertHistoryUseCase

class InsertUserUseCase

class InsertTaskUseCase

class InsertSubTaskUseCase

class SettingsRepository

class BillingRepository

class AnalyticsRepository

class AttachedNoteRepository

class QuavaVanRepository

class ErrorReporter

class WorkScheduler
