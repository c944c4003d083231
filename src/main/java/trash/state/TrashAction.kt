/*
 * Two actions on TrashItem values; Update defaults to no item and false status.
 */
package trash.state

import trash.item.TrashItem

sealed class TrashAction{
    data class UpdateTrashSingle(val trash: TrashItem): TrashAction()

    data class Update(val trash: TrashItem? = null, val trashStatus: Boolean = false): TrashAction()
}
