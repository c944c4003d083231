/*
 * Archives each project in clip whose id string appears in activeIds, running four concurrent jobs
 * per project: flag updates for notes, plans and chat options, alarm cancellation for the
 * project's plans, and marking the project archived before re-inserting it. The first three jobs
 * raise totalCounter before their work and pendingCounter after it. closeEventSignal is called
 * only after every project's jobs are awaited.
 */
package eventsystem

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun CoroutineScope.ArchiveAllProjects(
    clip: List<Project>,
    ctx: EventSystemViewModel,
    activeIds: List<String>
) {
    clip.map { item ->
        async {
            // Projects not in activeIds return at once and touch no counter; ids are compared in
            // their toString form.
            if (item.id.toString() !in activeIds) return@async
            listOf(
                async {
                    ctx.totalCounter.value += 1
                    ctx.deleteProjectUseCase.updateNoteFlags(item.id.toString(), false, true)
                    ctx.pendingCounter.value += 1
                },
                async {
                    ctx.totalCounter.value += 1

                    ctx.createNoteUseCase.updatePlanFlags(item.id.toString(), false, true)
                    ctx.pendingCounter.value += 1

                    val planFlow = ctx.planAlarmRepository.loadPlans(item.id.toString())
                    val outcome: Resource<List<Plan>> = planFlow
                    // Only Success adds its plans to totalCounter; with 3 plans, this job adds 4
                    // to totalCounter in all.
                    when (outcome) {
                        is Resource.Success -> {
                            // A null data list counts as empty, so it adds nothing to totalCounter
                            // and cancels no alarms.
                            val data = outcome.data ?: emptyList()
                            ctx.totalCounter.value += data.size

                            // One child job per plan; awaitAll holds this job open until every
                            // launchAlarmCancel call has returned.
                            data.map { planItem ->
                                async {
                                    EventSystemViewModel.launchAlarmCancel(
                                        ctx,
                                        planItem.id!!
                                    )
                                    ctx.pendingCounter.value += 1
                                }
                            }.awaitAll()
                        }

                        is Resource.Error -> return@async
                        is Resource.Loading -> return@async
                    }

                },
                async {
                    ctx.totalCounter.value += 1

                    ctx.aiChatUseCase.updateChatOptions(item.id.toString(), false, true)
                    ctx.pendingCounter.value += 1

                },
                async {
                    // This runs in viewModelScope, not this scope, so the awaitAll below does not
                    // wait for it and it may still run after closeEventSignal.
                    ctx.viewModelScope.launch(Dispatchers.IO) {
                        CollectiveAlarmCancelProjectCoroutine(ctx, item.id.toString()).run()
                    }
                    // The flag is set on the caller's own object before insertProject stores it.
                    item.archive = true

                    ctx.updateProjectUseCase.insertProject(item)

                }
            ).awaitAll()


            ctx.errorCounter.value += 1
            ctx.pendingCounter.value += 1

        }
    }.awaitAll()

    ctx.closeEventSignal()
}
