/*
 * Turns the repository's stream of file ids into Resource states: Loading first, then one Success
 * for each emitted list, and an Error if the stream fails with an Exception.
 */
package app.files3

import app.blocker.RepositoryHolder
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import files.repository.FileIdSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun getAllFcsUuid(holder: RepositoryHolder): Flow<Resource<List<FCSUuid>>> = flow<Resource<List<FCSUuid>>> {
    emit(Resource.Loading())
    // If holder.repo is not a FileIdSource, this cast throws ClassCastException, which the catch
    // below turns into an Error.
    val fileIdSource  = holder.repo as FileIdSource
    fileIdSource .observeFileIds().collect { rules ->
        emit(Resource.Success(rules))
    }
}.catch { e ->
    if (e !is Exception) throw e
    // Throwables that are not Exceptions were rethrown just above, and the flow ends after this
    // Error.
    emit(Resource.Error("Error: ${e.localizedMessage}"))
}
