package app.domain.blocker.notification

import app.blocker.domain.ProductRepository
import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Adds blockers and watches the stored ones of one kind ("Global_Blocker", "Project_Blocker").
 */
class NotificationSettingsUseCase(val repository: ProductRepository) {

    suspend fun execute(blockerModel: StoredSettings) {
        repository.clearAll(blockerModel)
    }

    /**
     * Loading first, then the blockers whose description is [type] on every change of the table.
     * Callers pass false for [projectOnly]; no stored column answers it, so it selects nothing.
     */
    fun getAllBlockers(projectOnly: Boolean, type: String): Flow<Resource<List<StoredSettings>>> =
        repository.observeState()
            .map<List<StoredSettings>, Resource<List<StoredSettings>>> { blockers ->
                Resource.Success(blockers.filter { it.description == type })
            }
            .onStart { emit(Resource.Loading()) }
            .catch { emit(Resource.Error(it.localizedMessage ?: "Error!")) }
}
