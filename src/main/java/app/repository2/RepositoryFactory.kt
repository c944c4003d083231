package app.repository2

import app.common.Resource
import app.user.repository.ArchiveRepository
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Hands the view models the signed-in user of the remote user repository as a Resource stream. */
class RepositoryFactory(archiveRepository: ArchiveRepository) {
    val repository = UserResourceSource(archiveRepository)
    val userRepository get() = repository
    val userSource get() = repository
}

class UserResourceSource(private val archiveRepository: ArchiveRepository) {
    @get:JvmName("userFlow")
    val user: Flow<Resource<User>> get() = getUser()

    fun getUser(): Flow<Resource<User>> = archiveRepository.getUser()
        .catch { emit(Resource.Error(it.localizedMessage ?: "Error fetching user")) }
}
