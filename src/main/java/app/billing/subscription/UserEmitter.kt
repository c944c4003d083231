/*
 * Casts each user emission to Resource and runs GetUserJob with it on the main thread.
 */
package app.billing.subscription

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class UserEmitter<T>(private val viewModel: SubscriptionViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Resource value throws ClassCastException, while the star projection accepts any
        // payload type.
        val result = value as Resource<*>
        withContext(Dispatchers.Main) { GetUserJob(viewModel, result, null).invokeSuspend(Unit) }
    }
}
