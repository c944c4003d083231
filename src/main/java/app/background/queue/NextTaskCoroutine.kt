/*
 * Runs the task at the head of the service's queue, or stops the service when the queue is empty.
 * The task's type string picks one job. Each branch sets the notification title, builds size and
 * progress callbacks that write totalFiles and processedFiles on the shared service, launches the
 * job in the given scope and waits for it with join. Only after that wait is the task's file name
 * passed to deleteFileAndRestart.
 */
package app.background.queue

import app.alarm.plans.ArchiveProjectJobsCoroutine
import app.alarm.plans.DeleteProjectCoroutine
import app.di2.DeleteAllTrashJob
import app.di2.RestoreAllTrashJob
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import focs.di.dependencies.ArchiveDeleteJob
import focs.di.dependencies.ArchiveRestoreJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextTaskCoroutine(private val service: BackgroundJobService) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // peek reads the head without removing it, so this method itself never takes the task off
        // the queue.
        val task = service.taskQueue.peek()
        if (task == null) {
            // An empty queue ends the service, and nothing below runs for a null task.
            service.stopSelf()
        } else {
            // A type matching no branch returns at once, so deleteFileAndRestart is not called for
            // that task.
            when (task.taskType) {
                "projects_archive" -> {
                    service.currentFileName = service.getString(R.string.notification_task_archive)
                    // Project ids are parsed from strings before launch; ["3", "7"] becomes [3,
                    // 7], and a non-numeric id makes toInt throw before any job starts.
                    val ids = task.idList.map { it.toInt() }
                    val projectsTask = service.projectsBackgroundTask
                   val job= scope.launch{ ArchiveProjectJobsCoroutine(
                        totalSize = ProjectsArchiveSizeCoroutine(service),
                        idItems = ids,
                        progress = ProjectsArchiveProgressCoroutine(service),
                        result = projectsTask,
                        service=service
                       ).invoke()}
                    // join suspends until the job completes, so the file is not handed on while
                    // work is still running.
                    job.join()
                }

                "trash_delete" -> {
                    service.currentFileName = service.getString(R.string.file_delete)
                    // Trash and archive ids are passed on as strings, unlike the project branches.
                    val ids = task.idList
                    val trashTask = service.trashBackgroundTask
                    val size = TrashDeleteSizeCoroutine(service)
                    val progress = TrashDeleteProgressCoroutine(service)
                    scope.launch {
                        DeleteAllTrashJob(size, ids, trashTask, progress)()
                    }.join()
                }


                "projects_delete" -> {
                   service.currentFileName = service.getString(R.string.file_delete)
                    val ids = task.idList.map { it.toInt() }
                    val projectsTask = service.projectsBackgroundTask
                    val size = ProjectsDeleteSizeCoroutine(service)
                    val progress = ProjectsDeleteProgressCoroutine(service)
                   val job= scope.launch {
                       DeleteProjectCoroutine(
                           totalSize = size,
                           idItems = ids,
                           progress = progress,
                           result = projectsTask,
                           service=service
                       ).invoke()
                    }
                    job.join()
                }

                "trash_restore" -> {
                    service.currentFileName = service.getString(R.string.notification_task_title_restore_all)

                    val trashTask = service.trashBackgroundTask
                    val size = TrashRestoreSizeCoroutine(service)
                    val progress = TrashRestoreProgressCoroutine(service)
                    scope.launch {
                        RestoreAllTrashJob(size, task.idList, trashTask,  progress)()
                    }.join()
                }

                "archive_delete" -> {
                    service.currentFileName = service.getString(R.string.file_delete)

                    val archiveTask = service.archiveBackgroundTask
                    val size = ArchiveDeleteSizeCoroutine(service)
                    val progress = ArchiveDeleteProgressCoroutine(service)
                    scope.launch {
                        ArchiveDeleteJob(size, task.idList, archiveTask,  progress)()
                    }.join()
                }

                "archive_restore" -> {
                    service.currentFileName = service.getString(R.string.file_restore)

                    val archiveTask = service.archiveBackgroundTask
                    val size = ArchiveRestoreSizeCoroutine(service)
                    val progress = ArchiveRestoreProgressCoroutine(service)
                    scope.launch {
                        ArchiveRestoreJob(size, task.idList, archiveTask,   progress)()
                    }.join()
                }

                else -> return
            }
            // Reached only after one of the six branches has finished its join.
            BackgroundJobService.deleteFileAndRestart(service, task.fileName)
        }

    }
}
