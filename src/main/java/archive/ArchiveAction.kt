/*
 * Sealed set of archive actions: Update carries a nullable item and a status defaulting to false.
 */
package archive

import model.snapshot.ItemSnapshot

sealed class ArchiveAction {
    data class Update(
        val archive: ItemSnapshot?,
        val archiveStatus: Boolean = false,
    ) : ArchiveAction()

    data class UpdateArchiveSingle(val archive: ItemSnapshot) : ArchiveAction()
}
