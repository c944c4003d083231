package app.alarm.plans

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.background.queue.ProjectsArchiveProgressCoroutine
import app.background.queue.ProjectsArchiveSizeCoroutine
import app.common.Resource
import app.notification.NotificationCanceller
import app.util.TodoWidgetUpdater
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import app.resources.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ArchiveProjectJobsCoroutine(
    private val countSource: ProjectsArchiveSizeCoroutine,
    private val planIds: ArrayList<Int>,
    private val jobRunner: ProjectsArchiveProgressCoroutine,
    private val repository: PlanAlarmCanceller,
    private val context: Context
) {
    /**
     * Copies any List into a new ArrayList so it fits the primary constructor.
     */
    constructor(totalSize: ProjectsArchiveSizeCoroutine, idItems: List<Int>, progress: ProjectsArchiveProgressCoroutine, result: PlanAlarmCanceller, service: Context) :
        this(totalSize, ArrayList(idItems), progress, result, service)

    /**
     * Opens a child scope, so the caller suspends until all per-id jobs complete; if one job
     * fails, the others are cancelled and the failure is rethrown here.
     */
    suspend operator fun invoke() = coroutineScope { invoke(this) }
    /**
     * With a caller-supplied scope, the per-id jobs become children of that scope, but this method
     * still waits for all of them at the end.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // Called before any job starts. For example, three ids report 3, which matches the three
        // later jobRunner calls.
        countSource(planIds.size)

        val jobs: List<Deferred<Unit>> = planIds.map { id ->
            scope.async {
                // Each step is awaited before the next one starts
                AppUtils.listOfNonEmpty(
                    // --- PROJECT ---
                    async {
                        // The project step passes the id as an Int, while every later step passes
                        // id.toString().
                        repository.updateProjectUseCase.insertWithFlags(
                            id,
                            false,
                            true,
                        )
                    }.await(),

                    // --- NOTES ---
                    async {
                        repository.projectUseCase.updateNoteFlags(
                            id.toString(),
                            false,
                            true,
                        )
                    }.await(),

                    // --- PLANS ---
                    async {
                        repository.updatePlanUseCase.updatePlanFlags(
                            id.toString(), false, true
                        )
                    }.await(),

                    // --- AI CHAT ---
                    async {
                        repository.aiChatUseCase.updateChatOptions(
                            id.toString(), false, true
                        )
                    }.await(),

                    // --- PLANS ALARMS ---
                    async {
                        // Only Success is acted on; any other Resource skips plan alarms without
                        // error.
                        when (val planList = repository.projectPlanLoader.loadPlans(id.toString())) {
                            is Resource.Success -> {
                                // A Success with null data counts as having no plans.
                                val plans = planList.data ?: emptyList()

                                // Cancellations for one project's plans run concurrently, and
                                // awaitAll holds this step until all of them finish. A plan with a
                                // null id makes !! throw, which fails this project's job.
                                plans.map { plan ->
                                    async {
                                        repository.cancelPlanAlarms(
                                            planId = plan.id!!,
                                            context = context
                                        )
                                    }
                                }.awaitAll()
                            }
                            else -> {}
                        }
                    }.await(),


                    // --- TODO ALARMS
                    async {
                        when (val response =
                            repository.getTodoWithProjectIdUseCaseFlow(id.toString())) {
                            is Resource.Success -> {
                                val todos = response.data

                                // Null data skips the whole step through the safe calls.
                                todos?.map { todo ->
                                    async {
                                        if (todo.reminderStatus) {
                                            val alarmId = todo.alarmId

                                            // Same intent as when scheduling, so the matching alarm is cancelled
                                            val pendingIntentFlag =
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                                else
                                                    PendingIntent.FLAG_UPDATE_CURRENT

                                            val alarmManager =
                                                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                            val pendingIntent = PendingIntent.getBroadcast(
                                                context,
                                                alarmId,
                                                Intent(context, AlarmReceiverTodo::class.java),
                                                pendingIntentFlag
                                            )

                                            alarmManager.cancel(pendingIntent)
                                        }
                                    }
                                }?.awaitAll()
                            }

                            else -> {}
                        }
                    }.await(),

                    // --- NOTIFICATIONS ---
                    async {
                        // The notification is keyed by the id as a String, while the widget update
                        // below takes the Int id.
                        NotificationCanceller.cancelNotification(context, id.toString())
                        TodoWidgetUpdater.updateWidgetAfterDelete(context, id)
                    }.await()
                )

                // Runs once per id, only after all of that id's steps, so progress advances per
                // finished project.
                jobRunner()
            }
        }

        // Waits for every project and rethrows the first failure among the jobs.
        jobs.awaitAll()
    }
}
