/*
 * Clones each plan in clip whose id string is in activeIds, concurrently. Each copy gets a null id
 * and the current time, is passed to fetchDuration and raises errorCounter. closeEventSignal runs
 * once all clones finish.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.CloneAllPlans(
    clip: List<Plan>,
    ctx: EventSystemViewModel,
    activeIds: List<String>
) {
    clip.map { note ->
        async {
            if (note.id.toString() in activeIds) {
                val newPlan = note.copy().apply {
                    this.id = null
                    this.timeStamp = System.currentTimeMillis()
                }

                ctx.deleteNoteUseCase.fetchDuration(newPlan)
                ctx.errorCounter.value += 1
            }
        }
    }.awaitAll()

    ctx.closeEventSignal()
}
