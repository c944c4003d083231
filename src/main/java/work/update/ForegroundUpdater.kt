/*
 * Moves a work item into the foreground. setForegroundAsync packs its arguments into a kind-0
 * WorkTask, queues it on the task executor's serial executor and returns a future for it. Requests
 * therefore run one at a time, in submission order.
 */
package work.update

import android.content.Context

import androidx.work.impl.WorkDatabase

import work.core.ForegroundInfo
import work.core.Logger
import work.data.WorkSpecDao
import work.runtime.Processor
import work.tasks.TaskExecutor

import java.util.UUID

class ForegroundUpdater {
    val processor: Processor
    val taskExecutor: TaskExecutor
    val workSpecDao: WorkSpecDao

    constructor(database: WorkDatabase, processor: Processor, taskExecutor: TaskExecutor) {
        this.processor = processor
        this.taskExecutor = taskExecutor
        this.workSpecDao = database.B()
    }

    fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: ForegroundInfo): androidx.concurrent.futures.b_2.d_2<*> {
        val executor: SerialExecutor = taskExecutor.serialExecutor
        val task: WorkTask = WorkTask(this, id, foregroundInfo, context, 0)
        // The task is labelled "setForegroundAsync" and wrapped on the serial executor, and the
        // returned future completes when the task finishes.
        return androidx.concurrent.futures.b_2.a(com.google.firebase.crashlytics.internal.concurrency.a_2(executor, "setForegroundAsync", task))
    }

    companion object {
        init {
            // Registers the logger tag once, when the class is first loaded.
            Logger.tag("WMFgUpdater")
        }
    }
}
