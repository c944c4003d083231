/*
 * Emits Loading, then starts a Remote Config fetch-and-activate and emits the
 * "current_subs_view_variant" string as Success. Any exception becomes an Error emission instead.
 */
package app.user.remote

import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class GetSubscriptionViewVariant(private val repository: RemoteUserRepositoryImpl) {
    suspend fun FlowCollector<Resource<String>>.fetch() {
        val remoteConfig = repository.remoteConfig
        // Loading is emitted before the try block, so it always comes before the Success or Error
        // emission.
        emit(value = Resource.Loading())
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(SubscriptionFetchListener())
            val variant = remoteConfig.getString("current_subs_view_variant")
            emit(value = Resource.Success(data = variant))
        } catch (e: Exception) {
            emit(Resource.Error(message = "Error fetching variant: ${e.localizedMessage}"))
        }
    }
}
