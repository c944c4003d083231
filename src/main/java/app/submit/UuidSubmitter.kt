/*
 * Turns a repository call that takes a continuation into a suspending call that returns a
 * Resource, with any thrown exception becoming Resource.Error.
 */
package app.submit

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import files.repository.FileIdSource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class UuidSubmitter(private val repository: FileIdSource) {
    suspend fun submit(
        uuid: FCSUuid
    ): Resource<Boolean> {
        return try {
            // Suspends until the continuation is resumed; a resumption with an exception surfaces
            // here and is caught below. Success always carries null data, whatever the load
            // produced.
            suspendCoroutineUninterceptedOrReturn<Any?> { repository.loadFile(uuid, InsertFcsUuidContinuation(this, it)) }
            Resource.Success<Boolean>(
                message = "Succed",
                data = null
            )
        } catch (e: Exception) {
            Resource.Error<Boolean>("Error: ${e.localizedMessage}", null)
        }
    }
}
