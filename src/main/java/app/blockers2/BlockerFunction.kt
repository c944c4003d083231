/*
 * Wraps six small unrelated bodies in one Function1, and the kind fixed at construction picks
 * which one runs on each call. The bodies read a navigation destination's route, test a
 * bottom-sheet value, format a byte as two hex digits, load every blocker row from a SQLite
 * connection into StoredSettings objects, navigate to the splash screen key, or read a
 * NotificationDay's name. Kinds 0 to 4 pick their bodies directly, and every other kind falls to
 * the NotificationDay body. The caller must pass an argument of the type its kind expects, because
 * each body casts p1 with as and a mismatched or null argument throws. Calls share no state beyond
 * kind, and the database body opens and closes its own statement within the call.
 */
package app.blockers2

import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.data.files.NotificationDay
import app.navigation.routes2.ScreenViewState
import app.schedule.StoredSettings
import app.schedule.TimeSlot
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// One shared function class; kind selects which of the small bodies runs.
class BlockerFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is typed Any?, so callers cast it back: kind 1 yields a Boolean, kind 2 a String,
     * kind 3 a MutableList of StoredSettings, kind 4 Unit, and kinds 0 and the fallback whatever
     * route or dayName hold.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val d = p1 as NavDestination; return d.route }
            // Only HalfExpanded gives false; every other sheet value, such as Expanded or Hidden,
            // gives true.
            1 -> { val s = p1 as ModalBottomSheetValue; return s != ModalBottomSheetValue.HalfExpanded }
            // The format pads to two lowercase digits, and Java's Formatter prints a negative Byte
            // as its unsigned value, so 10 gives "0a" and -1 gives "ff".
            2 -> { val b = p1 as Byte; return "%02x".format(b) }
            // Reads the whole blocker table in one pass and returns the rows as StoredSettings,
            // newest timeStamp first.
            3 -> {
                val `_connection` = p1 as SQLiteConnection
                val _sql: String =
                    "SELECT * FROM blockerTableName ORDER BY timeStamp DESC"
                // The statement is prepared once and closed in the finally block, so it is
                // released even when a column lookup or a row read throws.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Each column index is resolved once, before the loop, and
                    // getColumnIndexOrThrow throws if the name is absent, so a table lacking any
                    // of these columns fails before a single row is read.
                    val _columnIndexOfBlockProjectsID: Int = getColumnIndexOrThrow(_stmt, "blockProjectsID")
                    val _columnIndexOfBlockerName: Int = getColumnIndexOrThrow(_stmt, "blockerName")
                    val _columnIndexOfBlockProjectsStatus: Int = getColumnIndexOrThrow(_stmt, "blockProjectsStatus")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                    val _columnIndexOfTimeBlock: Int = getColumnIndexOrThrow(_stmt, "timeBlock")
                    val _columnIndexOfTimeBlockSaved: Int = getColumnIndexOrThrow(_stmt, "timeBlockSaved")
                    val _columnIndexOfStepNumber: Int = getColumnIndexOrThrow(_stmt, "stepNumber")
                    val _columnIndexOfTimeLimitProject: Int = getColumnIndexOrThrow(_stmt, "timeLimitProject")
                    val _columnIndexOfTimeLimitProjectSaved: Int = getColumnIndexOrThrow(_stmt,
                            "timeLimitProjectSaved")
                    val _columnIndexOfNotificationLimit: Int = getColumnIndexOrThrow(_stmt, "notificationLimit")
                    val _columnIndexOfBlockAppList: Int = getColumnIndexOrThrow(_stmt, "blockAppList")
                    val _columnIndexOfBlockWebSiteList: Int = getColumnIndexOrThrow(_stmt, "blockWebSiteList")
                    val _columnIndexOfBlockType: Int = getColumnIndexOrThrow(_stmt, "blockType")
                    val _columnIndexOfLastTimeFrame: Int = getColumnIndexOrThrow(_stmt, "lastTimeFrame")
                    val _columnIndexOfRunLimit: Int = getColumnIndexOrThrow(_stmt, "runLimit")
                    val _columnIndexOfHardMode: Int = getColumnIndexOrThrow(_stmt, "hardMode")
                    val _columnIndexOfRulesType: Int = getColumnIndexOrThrow(_stmt, "rulesType")
                    val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
                    // The id column is looked up with the rest but is not passed to the
                    // constructor; it is set on the item afterwards as sortIndex.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
                    val _columnIndexOfTimeInfo: Int = getColumnIndexOrThrow(_stmt, "timeInfo")
                    val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
                    // An empty table leaves this list empty rather than returning null.
                    val _result: MutableList<StoredSettings> = mutableListOf<StoredSettings>()
                    // step() moves to the next row and returns false after the last one, which
                    // ends the loop.
                    while (_stmt.step()) {
                        val _item: StoredSettings
                        // Nullable text columns follow one rule: an SQL NULL becomes Kotlin null,
                        // and any other value is read with getText.
                        val _tmpBlockProjectsID: String?
                        if (_stmt.isNull(_columnIndexOfBlockProjectsID)) {
                            _tmpBlockProjectsID = null
                        } else {
                            _tmpBlockProjectsID = _stmt.getText(_columnIndexOfBlockProjectsID)
                        }
                        val _tmpBlockerName: String?
                        if (_stmt.isNull(_columnIndexOfBlockerName)) {
                            _tmpBlockerName = null
                        } else {
                            _tmpBlockerName = _stmt.getText(_columnIndexOfBlockerName)
                        }
                        // Flags are stored as integers: NULL maps to null, 0 to false and any
                        // other value to true, so a stored 2 reads as true.
                        val _tmpBlockProjectsStatus: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfBlockProjectsStatus)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfBlockProjectsStatus).toInt()
                        }
                        _tmpBlockProjectsStatus = _tmp?.let { it != 0 }
                        // active is declared non-null and is read with getLong and no isNull
                        // check, so here 0 means false and any other value true.
                        val _tmpActive: Boolean
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpTimeBlock: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfTimeBlock)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfTimeBlock).toInt()
                        }
                        _tmpTimeBlock = _tmp_1?.let { it != 0 }
                        val _tmpTimeBlockSaved: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfTimeBlockSaved)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfTimeBlockSaved).toInt()
                        }
                        _tmpTimeBlockSaved = _tmp_2?.let { it != 0 }
                        val _tmpStepNumber: String?
                        if (_stmt.isNull(_columnIndexOfStepNumber)) {
                            _tmpStepNumber = null
                        } else {
                            _tmpStepNumber = _stmt.getText(_columnIndexOfStepNumber)
                        }
                        // Time-limit columns keep NULL as null and otherwise narrow the stored
                        // long to Int.
                        val _tmpTimeLimitProject: Int?
                        if (_stmt.isNull(_columnIndexOfTimeLimitProject)) {
                            _tmpTimeLimitProject = null
                        } else {
                            _tmpTimeLimitProject = _stmt.getLong(_columnIndexOfTimeLimitProject).toInt()
                        }
                        val _tmpTimeLimitProjectSaved: Int?
                        if (_stmt.isNull(_columnIndexOfTimeLimitProjectSaved)) {
                            _tmpTimeLimitProjectSaved = null
                        } else {
                            _tmpTimeLimitProjectSaved =
                                    _stmt.getLong(_columnIndexOfTimeLimitProjectSaved).toInt()
                        }
                        val _tmpNotificationLimit: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(_columnIndexOfNotificationLimit)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfNotificationLimit).toInt()
                        }
                        _tmpNotificationLimit = _tmp_3?.let { it != 0 }
                        val _tmpBlockAppList: String?
                        if (_stmt.isNull(_columnIndexOfBlockAppList)) {
                            _tmpBlockAppList = null
                        } else {
                            _tmpBlockAppList = _stmt.getText(_columnIndexOfBlockAppList)
                        }
                        val _tmpBlockWebSiteList: String?
                        if (_stmt.isNull(_columnIndexOfBlockWebSiteList)) {
                            _tmpBlockWebSiteList = null
                        } else {
                            _tmpBlockWebSiteList = _stmt.getText(_columnIndexOfBlockWebSiteList)
                        }
                        val _tmpBlockType: String?
                        if (_stmt.isNull(_columnIndexOfBlockType)) {
                            _tmpBlockType = null
                        } else {
                            _tmpBlockType = _stmt.getText(_columnIndexOfBlockType)
                        }
                        val _tmpLastTimeFrame: String?
                        if (_stmt.isNull(_columnIndexOfLastTimeFrame)) {
                            _tmpLastTimeFrame = null
                        } else {
                            _tmpLastTimeFrame = _stmt.getText(_columnIndexOfLastTimeFrame)
                        }
                        // runLimit and hardMode below use the same NULL, 0 and non-zero mapping as
                        // the other nullable flags.
                        val _tmpRunLimit: Boolean?
                        val _tmp_4: Int?
                        if (_stmt.isNull(_columnIndexOfRunLimit)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getLong(_columnIndexOfRunLimit).toInt()
                        }
                        _tmpRunLimit = _tmp_4?.let { it != 0 }
                        val _tmpHardMode: Boolean?
                        val _tmp_5: Int?
                        if (_stmt.isNull(_columnIndexOfHardMode)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfHardMode).toInt()
                        }
                        _tmpHardMode = _tmp_5?.let { it != 0 }
                        val _tmpRulesType: String?
                        if (_stmt.isNull(_columnIndexOfRulesType)) {
                            _tmpRulesType = null
                        } else {
                            _tmpRulesType = _stmt.getText(_columnIndexOfRulesType)
                        }
                        // timeStamp is read without a null check as a non-null Long; it is also
                        // the column the query sorts on.
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                        val _tmpDays: String?
                        if (_stmt.isNull(_columnIndexOfDays)) {
                            _tmpDays = null
                        } else {
                            _tmpDays = _stmt.getText(_columnIndexOfDays)
                        }
                        // The four time columns form one TimeSlot, and the slot is null only when
                        // all four are NULL at once; if even one holds a value, a TimeSlot is
                        // built from all four.
                        val _tmpTimeSlot: TimeSlot?
                        if (_stmt.isNull(_columnIndexOfStartTime) && _stmt.isNull(_columnIndexOfEndTime)
                                && _stmt.isNull(_columnIndexOfTimeInfo) &&
                                _stmt.isNull(_columnIndexOfMinutes)) {
                            _tmpTimeSlot = null
                        } else {
                            val _tmpStartTime: String
                            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
                            val _tmpEndTime: String
                            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
                            val _tmpTimeInfo: String
                            _tmpTimeInfo = _stmt.getText(_columnIndexOfTimeInfo)
                            val _tmpMinutes: Int
                            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
                            // Arguments go in the order start time, end time, time info, minutes,
                            // which must match TimeSlot's constructor.
                            _tmpTimeSlot = TimeSlot(_tmpStartTime,_tmpEndTime,_tmpTimeInfo,_tmpMinutes)
                        }
                        // Arguments are positional, and timeSlot comes before timeStamp and days
                        // here even though those two columns were read first, so a change to
                        // StoredSettings' parameter order must be mirrored in this call.
                        _item =
                                StoredSettings(_tmpBlockProjectsID, _tmpBlockerName,
                                        _tmpBlockProjectsStatus, _tmpActive, _tmpTimeBlock,
                                        _tmpTimeBlockSaved, _tmpStepNumber, _tmpTimeLimitProject,
                                        _tmpTimeLimitProjectSaved, _tmpNotificationLimit,
                                        _tmpBlockAppList, _tmpBlockWebSiteList, _tmpBlockType,
                                        _tmpLastTimeFrame, _tmpRunLimit, _tmpHardMode, _tmpRulesType,
                                        _tmpTimeSlot, _tmpTimeStamp, _tmpDays)
                        // id is nullable here: a NULL id leaves sortIndex null, and any other
                        // value is narrowed from Long to Int.
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        _item.sortIndex = _tmpId
                        // Rows are appended in the order step() returns them, so the list keeps
                        // the query's descending timeStamp order.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the statement is closed; the connection came in as p1 and is left open
                    // for its caller.
                    _stmt.close()
                }
            }
            // Navigates to the splash screen's key, then returns Unit rather than any result of the
            // call.
            4 -> { val _Notification = p1 as NavController; _Notification.navigate(ScreenViewState.SplashScreenView.key); return Unit }
            else -> { val d = p1 as NotificationDay; return d.dayName }
        }
    }
}
