package domain.notifications

import app.blocker.RepositoryHolder
import app.blocker.domain.SavedBlockerRepository
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.notification.SaveNotificationModel

/** Emits Loading, then the saved notifications on every change of the repository, or an Error. */
class GetAllSavenFlowInvokeCoroutine(private val holder: RepositoryHolder) :
    suspend (FlowCollector<Resource<List<SaveNotificationModel>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<SaveNotificationModel>>>) {
        collector.emit(Resource.Loading())
        try {
            (holder.repo as SavedBlockerRepository).observeBlockers().collect { collector.emit(Resource.Success(it)) }
        } catch (e: Exception) {
            collector.emit(Resource.Error("Error: ${e.localizedMessage}"))
        }
    }
}
