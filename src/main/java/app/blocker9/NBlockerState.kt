/*
 * Holds all blocker screen data in one immutable value: records, blacklisted packages and days,
 * the selected record, paddings, texts and flags.
 */
package app.blocker9

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.data.files.FileRecord
import app.data.files.NotificationDay

/**
 * The no-argument constructor sets isEmpty to true and leaves the last three fields at 0, false
 * and false.
 */
data class NBlockerState(
    val nBlockerList: List<FileRecord>,
    val blackAppListLive: List<String>,
    val blackBDayNBList: List<NotificationDay>,
    val nBlockerSingle: FileRecord?,
    val nBlockerTitleSingle: String,
    val editBlockerTopPadding: Dp,
    val listBlockerTopPadding: Dp,
    val rulesInfoTitle: String,
    val error: String,
    val succes: String,
    val active: Boolean,
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val nmLimitNumber: Int = 0,
    val nmLimitEnabled: Boolean = false,
    val isError: Boolean = false

) {
    /** The state before any blocker is loaded: empty lists and texts, no selection. */
    constructor() : this(emptyList(), emptyList(), emptyList(), null, "", 0.dp, 0.dp, "", "", "", false, false, true)
}
