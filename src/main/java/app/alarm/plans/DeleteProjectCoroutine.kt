package app.alarm.plans

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.background.queue.ProjectsDeleteProgressCoroutine
import app.background.queue.ProjectsDeleteSizeCoroutine
import app.common.Resource
import app.notification.NotificationCanceller
import app.util.TodoWidgetUpdater
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DeleteProjectCoroutine(
    private val countCallback: ProjectsDeleteSizeCoroutine,
    private val ids: ArrayList<Int>,
    private val completeCallback: ProjectsDeleteProgressCoroutine,
    private val repository: PlanAlarmCanceller,
    private val appContext: Context,
    ) {
    /**
     * Copies `idItems` into a new `ArrayList`, so later changes to the caller's list do not affect
     * this batch.
     */
    constructor(totalSize: ProjectsDeleteSizeCoroutine, idItems: List<Int>, progress: ProjectsDeleteProgressCoroutine, result: PlanAlarmCanceller, service: Context) :
        this(totalSize, ArrayList(idItems), progress, result, service)

    /**
     * `coroutineScope` returns only after every child job has finished, and a failure in one child
     * cancels the rest.
     */
    suspend operator fun invoke() = coroutineScope { run(this) }

    suspend fun run(scope: CoroutineScope) {
        // The total is sent before any work starts. With ids [4, 7, 9] this gets 3, and
        // `completeCallback` is later called three times, in whatever order the ids finish.
        countCallback(ids.size)
        ids.map {
            scope.async {
                deleteProjectJobs(this, it)
            }
        }.awaitAll()
    }

    /**
     * `completeCallback` runs only after all seven steps succeed; if a step throws, it is skipped
     * for this id and the exception leaves the shared scope.
     */
    private suspend fun deleteProjectJobs(scope: CoroutineScope, it: Int) {
        // Each job is awaited before the next one is started.
        listOf(
            scope.async {
                deleteFirstRecordJob(it)
            }.await(),scope.async {
                deleteSecondRecordJob(it)
            }.await(),

            scope.async {
                deleteThirdRecordJob(it)
            }.await(),

            scope.async {
                deleteFourthRecordJob(it)
            }.await(),

            scope.async {
                deletePlansJob(this, it)
            }.await(),

            scope.async {
                deleteTodosJob(this, it)
            }.await(),

            scope.async {
                clearProjectNotificationJob(it)
            }.await(),
        )

        completeCallback()
    }

    private suspend fun deleteFirstRecordJob( it: Int) {
        repository.deleteItemUseCase.delete(it.toString())
        // Unlike the string id passed to `delete` on the line above, `insertWithFlags` takes the
        // raw Int id along with the flags `true` and `false`.
        repository.updateProjectUseCase.insertWithFlags(
            it,
            true,
            false
        )
    }

    private suspend fun deleteSecondRecordJob( it: Int) {
        repository.projectUseCase.updateNoteFlags(
            it.toString(), true, false
        )
    }

    private suspend fun deleteThirdRecordJob(it: Int) {
        repository.planUseCase.updatePlanFlags(
            it.toString(), true, false
        )
    }

    private suspend fun deleteFourthRecordJob(it: Int) {
        repository.chatUseCase.updateChatOptions(
            it.toString(),
            true,
            false
        )
    }

    private suspend fun deletePlansJob(
        scope: CoroutineScope,
        it: Int
    ) {
        // Only a `Resource.Success` leads to cancelling; any other result is ignored without
        // error, and null data counts as an empty list.
        when (val plansResource = repository.planLoader.loadPlans(it.toString())) {
            is Resource.Success -> {
                (plansResource.data ?: emptyList()).map { task ->
                    scope.async {
                        deletePlanJob(task)
                    }
                }.awaitAll()
            }

            else -> {

            }
        }
    }

    private suspend fun deletePlanJob(task: Plan) {
        // `task.id!!` throws if a loaded plan has a null id, which fails the whole deletion scope.
        repository.cancelPlanAlarms(task.id!!, appContext)
    }

    private suspend fun deleteTodosJob(
        scope: CoroutineScope,
        it: Int
    ) {
        when (val res =
            repository.getTodoWithProjectIdUseCaseFlow(it.toString())) {
            is Resource.Success -> {
                // Null data skips cancelling entirely, because `?.` short-circuits before
                // `awaitAll`.
                res.data?.map { task ->
                    scope.async {
                        cancelTodoAlarm(task)
                    }
                }?.awaitAll()
            }

            else -> {

            }
        }
    }

    /**
     * Not suspending, so the cancel runs synchronously inside its `async` block.
     */
    private fun cancelTodoAlarm(task: Todo) {
        if (task.reminderStatus) {

            val broadcastID: Int = task.alarmId
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            // `AlarmManager.cancel` matches on the same request code (`alarmId`) and an equal
            // intent targeting `AlarmReceiverTodo`. That is why this `PendingIntent` is rebuilt
            // without extras.
            val alarmReceiverIntent = Intent(appContext, AlarmReceiverTodo::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                appContext, broadcastID, alarmReceiverIntent, flag
            )

            (appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                pendingIntent
            )
        }
    }


    /**
     * The notification is cancelled by the id as a string, while the widget updater receives the
     * Int id.
     */
    private suspend fun clearProjectNotificationJob(it: Int) {
        NotificationCanceller.cancel(appContext, it.toString())
        TodoWidgetUpdater.updateWidgetAfterDelete(appContext, it)
    }
}
