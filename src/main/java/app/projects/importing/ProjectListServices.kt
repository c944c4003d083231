package app.projects.importing

import aichat.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

// Services handed to ProjectListViewModel; those without members are kept but not called yet.

class InsertNoteUseCase

class InsertPlanUseCase

class InsertFilesUseCase

class InsertAIChatUseCase(private val repository: AIChatRepository) {

    suspend fun insert(chat: AIChat): Long = repository.insertChat(chat)
}

class InsertHistoryUseCase

class InsertUserUseCase

class InsertTaskUseCase

class InsertSubTaskUseCase

class SettingsRepository

/** RevenueCat's subscription status, as SubscriptionsLoader reads it. */
class BillingRepository(val repository: app.billing.tasks.RevenueCatBilling)

class AnalyticsRepository

class AttachedNoteRepository

class QuavaVanRepository

class ErrorReporter

class WorkScheduler
