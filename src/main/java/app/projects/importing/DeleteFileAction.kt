/*
 * Wraps the event's UUID and user id as an FCSUuid for uuidSubmitter.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid

internal suspend fun ProjectListViewModel.deleteFile(event: UiEvent.InsertFCSUUID) {
    val fcsUUID = FCSUuid(event.fcsUUID, event.currentUid)
    uuidSubmitter.submit(fcsUUID)
}
