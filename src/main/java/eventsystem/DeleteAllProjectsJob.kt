/*
 * For each project whose id string appears in ids, runs four concurrent child coroutines: archive
 * the note, update plan text and cancel the alarms of the project's loaded plans, update chat
 * text, and clear notification, widget, blocks and alarms before saving the project as trashed.
 * The shared startedCounter is raised as a step starts and pendingCounter as it ends, except in
 * the fourth step, which touches neither. closeEventSignal is called once, after every project's
 * job has finished.
 */
package eventsystem

import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.notification.NotificationCanceller
import app.util.TodoWidgetUpdater
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class DeleteAllProjectsJob(
    private val projects: List<Project>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {
    suspend fun execute(scope: CoroutineScope) {

        val jobs = projects.map { project ->
            scope.async {
                val pid = project.id.toString()
                // A project not listed returns at once and touches no counter.
                if (pid !in ids) return@async

                val tasks: List<Deferred<Any?>> = listOf(

                    // 1) Archive note
                    async {
                        viewModel.startedCounter.value++

                        viewModel.deleteProjectUseCase.setNoteArchived(project.id.toString(), true)


                        viewModel.pendingCounter.value++
                    },

                    // 2) Plans: update project plans + cancel their alarms
                    async {
                        viewModel.startedCounter.value++

                        viewModel.updatePlanUseCase.updatePlanText(project.id.toString(), true)

                        viewModel.pendingCounter.value++
                        when (
                            val plansResult =
                                viewModel.projectPlanLoader.loadPlans(project.id.toString())
                        ) {
                            is Resource.Success -> {
                                val plans =
                                    plansResult.data.orEmpty()

                                // startedCounter is raised by the plan count up front, and each
                                // plan's child adds one to pendingCounter when its alarm is
                                // cancelled; with 3 plans, both rise by 3. On Error or Loading,
                                // neither counter gets per-plan counts.
                                viewModel.startedCounter.value += plans.size

                                plans.map { plan ->
                                    async {
                                        // cancel alarm
                                        viewModel.launchAlarmCancel(plan.id!!)

                                        viewModel.pendingCounter.value++

                                    }
                                }.awaitAll()
                            }

                            is Resource.Error -> Unit
                            is Resource.Loading -> Unit
                        }

                    },

                    // 3) Chat
                    async {
                        viewModel.startedCounter.value++

                        viewModel.aiChatUseCase.updateChatText(project.id.toString(), true)

                        viewModel.pendingCounter.value++

                    },

                    // 4) Cancel notification, update widget, cancel blocks and alarms, mark trash = true
                    async {
                        NotificationCanceller.cancelNotification(viewModel.appContext, project.id.toString())
                        TodoWidgetUpdater.updateWidgetAfterDelete(viewModel.appContext, project.id!!)
                        // These run in viewModelScope, not as children of this async, so
                        // tasks.awaitAll does not wait for them and they may still be running
                        // after closeEventSignal.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            eventsystem.DeleteBlockProjectJob(viewModel, project.id!!.toString())()
                        }

                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            eventsystem.CollectiveAlarmCancelProjectCoroutine(viewModel, project.id.toString()).run()
                        }
                        // The trash flag is set on the Project instance from the list, and that
                        // instance is then saved.
                        project.let { p ->
                            p.trash = true
                            viewModel.projectInserter.insertProject(p)
                        }
                    },
                )

                // wait for all 4 operations
                tasks.awaitAll()

                // Reached only if all four tasks complete without throwing.
                viewModel.errorCounter.value++
                viewModel.pendingCounter.value++

            }
        }

        jobs.awaitAll()
        viewModel.closeEventSignal()
    }
}
