/*
 * Defines the closed set of actions for the blocker screen; each subclass carries the one value it
 * changes, such as a padding, a file record, a day list, a package name, a flag or a title.
 */
package app.blocker9

import androidx.compose.ui.unit.Dp
import app.data.files.FileRecord
import app.data.files.NotificationDay

sealed class BlockerAction {
    data class EditBlockerTopPaddingChange(val padding: Dp) : BlockerAction()
    data class ListBlockerTopPaddingChange(val padding: Dp) : BlockerAction()
    data class InsertNBlocker(val nBlockModel: FileRecord) : BlockerAction()
    data class UpdateNBlocker(val nBlockModel: FileRecord) : BlockerAction()

    data class ChangeBDayList(val bdayList: List<NotificationDay>) : BlockerAction()
    data class AddAppBlackList(val packageName: String) : BlockerAction()

    data class RemoveAppBlackList(val packageName: String) : BlockerAction()

    data class ChangeActive(val status: Boolean) : BlockerAction()

    /**
     * Carries no payload, so one shared instance serves every use.
     */
    data object LatestNBlocker : BlockerAction()
    data class ChangeRulesTitleInfo(val title: String) : BlockerAction()

}
