/*
 * Reads one blocker row, chosen by its blockProjectsID column, and maps it into a StoredSettings
 * value. ProjectByIdQuery is a function over a SQLite connection, so BlockerDaoImpl.findById can
 * hand it to Room's performSuspending, which calls invoke with a connection. invoke prepares the
 * statement, binds the id, resolves every column index by name, steps once, converts each column
 * and closes the statement whatever happens. Integer flag columns become nullable Booleans and the
 * four slot columns become an optional TimeSlot. The `id` column is stored on the result's
 * sortIndex, which BlockerDaoImpl's update and delete adapters later use as their key.
 */
package app.blocker.db

import androidx.room.util.getColumnIndexOrThrow
import app.schedule.StoredSettings
import app.schedule.TimeSlot
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * Holds only the id to look up, so a fresh instance serves each call, as findById builds one per
 * lookup.
 */
class ProjectByIdQuery(
    val projectId: Int
    ) : (SqlConnection) -> StoredSettings {

    /**
     * Returns the first matching row or throws IllegalStateException when none matches; if several
     * rows share the id, only the first one the statement yields is read.
     */
    override fun invoke(connection: SqlConnection): StoredSettings {
        // SELECT * returns every column of the table, so the mapping below finds columns by name
        // rather than by position, and extra columns in the table are simply ignored.
        val sql = "SELECT * FROM blockerTableName WHERE blockProjectsID = ?"
        val statement = connection.prepare(sql)
        // The try/finally closes the prepared statement on every exit, including the empty-result
        // exception and any thrown by getColumnIndexOrThrow.
        try {
            // SQLite parameters are 1-based, so index 1 is the single ? in the WHERE clause; the
            // Int id is widened to Long for bindLong.
            statement.bindLong(1, projectId.toLong())
            // Each index is resolved once, before stepping, and getColumnIndexOrThrow throws if
            // the result has no column of that name, so a renamed column fails here instead of
            // reading the wrong data.
            val _columnIndexOfBlockProjectsID: Int =
                getColumnIndexOrThrow(statement, "blockProjectsID")
            val _columnIndexOfBlockerName: Int =
                getColumnIndexOrThrow(statement, "blockerName")
            val _columnIndexOfBlockProjectsStatus: Int =
                getColumnIndexOrThrow(statement, "blockProjectsStatus")
            val _columnIndexOfActive: Int =
                getColumnIndexOrThrow(statement, "active")
            val _columnIndexOfTimeBlock: Int =
                getColumnIndexOrThrow(statement, "timeBlock")
            val _columnIndexOfTimeBlockSaved: Int =
                getColumnIndexOrThrow(statement, "timeBlockSaved")
            val _columnIndexOfStepNumber: Int =
                getColumnIndexOrThrow(statement, "stepNumber")
            val _columnIndexOfTimeLimitProject: Int =
                getColumnIndexOrThrow(statement, "timeLimitProject")
            val _columnIndexOfTimeLimitProjectSaved: Int =
                getColumnIndexOrThrow(statement, "timeLimitProjectSaved")
            val _columnIndexOfNotificationLimit: Int =
                getColumnIndexOrThrow(statement, "notificationLimit")
            val _columnIndexOfBlockAppList: Int =
                getColumnIndexOrThrow(statement, "blockAppList")
            val _columnIndexOfBlockWebSiteList: Int =
                getColumnIndexOrThrow(statement, "blockWebSiteList")
            val _columnIndexOfBlockType: Int =
                getColumnIndexOrThrow(statement, "blockType")
            val _columnIndexOfLastTimeFrame: Int =
                getColumnIndexOrThrow(statement, "lastTimeFrame")
            val _columnIndexOfRunLimit: Int =
                getColumnIndexOrThrow(statement, "runLimit")
            val _columnIndexOfHardMode: Int =
                getColumnIndexOrThrow(statement, "hardMode")
            val _columnIndexOfRulesType: Int =
                getColumnIndexOrThrow(statement, "rulesType")
            val _columnIndexOfTimeStamp: Int =
                getColumnIndexOrThrow(statement, "timeStamp")
            val _columnIndexOfDays: Int =
                getColumnIndexOrThrow(statement, "days")
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfStartTime: Int =
                getColumnIndexOrThrow(statement, "startTime")
            val _columnIndexOfEndTime: Int =
                getColumnIndexOrThrow(statement, "endTime")
            val _columnIndexOfTimeInfo: Int =
                getColumnIndexOrThrow(statement, "timeInfo")
            val _columnIndexOfMinutes: Int =
                getColumnIndexOrThrow(statement, "minutes")
            // Declared without a value; the definite-assignment check accepts it because the only
            // branch that skips assignment throws.
            val _result: StoredSettings
            // step() moves to the first row and returns false when there is none; it is called
            // once, so at most one row is read.
            if (statement.step()) {
                // Nullable text columns all follow this pattern: an SQL NULL stays null and
                // anything else is read with getText.
                val _tmpBlockProjectsID: String?
                if (statement.isNull(_columnIndexOfBlockProjectsID)) {
                    _tmpBlockProjectsID = null
                } else {
                    _tmpBlockProjectsID = statement.getText(_columnIndexOfBlockProjectsID)
                }
                val _tmpBlockerName: String?
                if (statement.isNull(_columnIndexOfBlockerName)) {
                    _tmpBlockerName = null
                } else {
                    _tmpBlockerName = statement.getText(_columnIndexOfBlockerName)
                }
                // Flag columns hold integers: NULL maps to null, 0 to false and any other value to
                // true, so 2 or -1 also read as true.
                val _tmpBlockProjectsStatus: Boolean?
                val _tmp: Int?
                if (statement.isNull(_columnIndexOfBlockProjectsStatus)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(_columnIndexOfBlockProjectsStatus).toInt()
                }
                _tmpBlockProjectsStatus = _tmp?.let { it != 0 }
                // active and timeStamp are read without an isNull check because their targets are
                // a non-null Boolean and Long.
                val _tmpActive: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfActive).toInt()
                _tmpActive = _tmp_1 != 0
                val _tmpTimeBlock: Boolean?
                val _tmp_2: Int?
                if (statement.isNull(_columnIndexOfTimeBlock)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getLong(_columnIndexOfTimeBlock).toInt()
                }
                _tmpTimeBlock = _tmp_2?.let { it != 0 }
                val _tmpTimeBlockSaved: Boolean?
                val _tmp_3: Int?
                if (statement.isNull(_columnIndexOfTimeBlockSaved)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = statement.getLong(_columnIndexOfTimeBlockSaved).toInt()
                }
                _tmpTimeBlockSaved = _tmp_3?.let { it != 0 }
                val _tmpStepNumber: String?
                if (statement.isNull(_columnIndexOfStepNumber)) {
                    _tmpStepNumber = null
                } else {
                    _tmpStepNumber = statement.getText(_columnIndexOfStepNumber)
                }
                // Integer columns are narrowed from Long to Int with toInt, so a stored 2147483648
                // would come back as -2147483648.
                val _tmpTimeLimitProject: Int?
                if (statement.isNull(_columnIndexOfTimeLimitProject)) {
                    _tmpTimeLimitProject = null
                } else {
                    _tmpTimeLimitProject = statement.getLong(_columnIndexOfTimeLimitProject).toInt()
                }
                val _tmpTimeLimitProjectSaved: Int?
                if (statement.isNull(_columnIndexOfTimeLimitProjectSaved)) {
                    _tmpTimeLimitProjectSaved = null
                } else {
                    _tmpTimeLimitProjectSaved = statement.getLong(_columnIndexOfTimeLimitProjectSaved).toInt()
                }
                val _tmpNotificationLimit: Boolean?
                val _tmp_4: Int?
                if (statement.isNull(_columnIndexOfNotificationLimit)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = statement.getLong(_columnIndexOfNotificationLimit).toInt()
                }
                _tmpNotificationLimit = _tmp_4?.let { it != 0 }
                val _tmpBlockAppList: String?
                if (statement.isNull(_columnIndexOfBlockAppList)) {
                    _tmpBlockAppList = null
                } else {
                    _tmpBlockAppList = statement.getText(_columnIndexOfBlockAppList)
                }
                val _tmpBlockWebSiteList: String?
                if (statement.isNull(_columnIndexOfBlockWebSiteList)) {
                    _tmpBlockWebSiteList = null
                } else {
                    _tmpBlockWebSiteList = statement.getText(_columnIndexOfBlockWebSiteList)
                }
                val _tmpBlockType: String?
                if (statement.isNull(_columnIndexOfBlockType)) {
                    _tmpBlockType = null
                } else {
                    _tmpBlockType = statement.getText(_columnIndexOfBlockType)
                }
                val _tmpLastTimeFrame: String?
                if (statement.isNull(_columnIndexOfLastTimeFrame)) {
                    _tmpLastTimeFrame = null
                } else {
                    _tmpLastTimeFrame = statement.getText(_columnIndexOfLastTimeFrame)
                }
                val _tmpRunLimit: Boolean?
                val _tmp_5: Int?
                if (statement.isNull(_columnIndexOfRunLimit)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = statement.getLong(_columnIndexOfRunLimit).toInt()
                }
                _tmpRunLimit = _tmp_5?.let { it != 0 }
                val _tmpHardMode: Boolean?
                val _tmp_6: Int?
                if (statement.isNull(_columnIndexOfHardMode)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = statement.getLong(_columnIndexOfHardMode).toInt()
                }
                _tmpHardMode = _tmp_6?.let { it != 0 }
                val _tmpRulesType: String?
                if (statement.isNull(_columnIndexOfRulesType)) {
                    _tmpRulesType = null
                } else {
                    _tmpRulesType = statement.getText(_columnIndexOfRulesType)
                }
                val _tmpTimeStamp: Long
                _tmpTimeStamp = statement.getLong(_columnIndexOfTimeStamp)
                val _tmpDays: String?
                if (statement.isNull(_columnIndexOfDays)) {
                    _tmpDays = null
                } else {
                    _tmpDays = statement.getText(_columnIndexOfDays)
                }
                // The embedded time slot is absent only when all of its columns are null
                val _tmpRepeatType: TimeSlot?
                if (statement.isNull(_columnIndexOfStartTime) && statement.isNull(_columnIndexOfEndTime) &&
                    statement.isNull(_columnIndexOfTimeInfo) && statement.isNull(_columnIndexOfMinutes)) {
                    _tmpRepeatType = null
                } else {
                    val _tmpStartTime: String = statement.getText(_columnIndexOfStartTime)
                    val _tmpEndTime: String = statement.getText(_columnIndexOfEndTime)
                    val _tmpTimeInfo: String = statement.getText(_columnIndexOfTimeInfo)
                    val _tmpMinutes: Int = statement.getLong(_columnIndexOfMinutes).toInt()
                    // The minutes column becomes the TimeSlot's fourth constructor argument, which
                    // the DAO's adapters write back from timeIndex, so both names refer to the
                    // same stored value.
                    _tmpRepeatType = TimeSlot(_tmpStartTime, _tmpEndTime, _tmpTimeInfo, _tmpMinutes)
                }
                // Arguments are positional and must follow StoredSettings' constructor, which
                // takes the slot before timeStamp and days; that order differs from the column
                // order, so follow the constructor when adding a field.
                _result = StoredSettings(_tmpBlockProjectsID,_tmpBlockerName,_tmpBlockProjectsStatus,_tmpActive,
                    _tmpTimeBlock,_tmpTimeBlockSaved,_tmpStepNumber,_tmpTimeLimitProject,_tmpTimeLimitProjectSaved,_tmpNotificationLimit,_tmpBlockAppList,_tmpBlockWebSiteList,_tmpBlockType,_tmpLastTimeFrame,_tmpRunLimit,_tmpHardMode,_tmpRulesType,_tmpRepeatType,_tmpTimeStamp,
                    _tmpDays)
                // The `id` column is not a constructor argument; it goes into the mutable
                // sortIndex afterwards, which the delete and update adapters bind as their WHERE
                // key, so writing this object back targets the same row.
                _result.sortIndex = if (statement.isNull(_columnIndexOfId)) null else statement.getLong(_columnIndexOfId).toInt()
            } else {
                // Reached when no row has the requested blockProjectsID, so findById never yields
                // null and callers must expect this exception for a missing id.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veldelix.focs.feature_focs.domain.model.blocker.BlockModel>.")
            }
            return _result
        } finally {
            statement.close()
        }
    }
}
