/*
 * Loads the current user into the archive view model's state, but only when networkStatus is true.
 * getUser reads that flag on the main dispatcher and then collects the repository's user flow
 * through UserCollector. UserCollector writes each successful result into state on the main
 * thread.
 */
package archive

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetUserJob(private val viewModel: ArchiveViewModel) {

    suspend fun getUser() {

            val networkIsNotBlocked = withContext(Dispatchers.Main) {
                viewModel.state.value.networkStatus
            }
            if (networkIsNotBlocked) {
                val flow = viewModel.repositoryFactory.repository.getUser()
                    flow.collect(UserCollector(viewModel))
            }


    }


    private class UserCollector(val viewModel: ArchiveViewModel) : FlowCollector<Resource<User>> {
        override suspend fun emit(value: Resource<User>) {

            withContext(Dispatchers.Main) {
                // Loading and error emissions leave the stored user unchanged.
                if (value is Resource.Success) {
                    viewModel.state.value = viewModel.state.value.copy(
                        user = value.data
                    )
                }
            }

        }

    }


}
