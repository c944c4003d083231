/*
 * Bundles unrelated one-argument functions behind one type, with kind fixed at construction
 * choosing the branch: day-name lookups, navigation option tweaks, byte-to-hex formatting, and two
 * queries that read whole tables into model lists. Each branch casts p1 to the type it expects, so
 * a kind paired with the wrong argument throws ClassCastException. Kind 6 serves as a popUpTo
 * block for SwitchedDeleter and SwitchedMapper. Both query branches close their statement in a
 * finally block, whether they return normally or throw.
 */
package app.blocker.edit

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.blocker2.BlockerQueryFunction
import app.data.files.NotificationDay
import app.navigation.routes2.ScreenViewState
import app.schedule.DaySchedule
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

// Groups several small lambdas; kind selects which one runs.
class SwitchedAction(private val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch returns directly: the navigation branches return Unit, the query branches a
     * MutableList, and the rest a String or day name.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as DaySchedule
                return item.dayName
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // Setting restoreState to true asks the navigation component to restore any state
                // previously saved for the destination being navigated to.
                builder.restoreState = true
                return Unit
            }
            // Formats one byte as two lowercase hex digits, and negative bytes print unsigned; for
            // example, 10 gives "0a" and -1 gives "ff".
            2 -> return "%02x".format(p1 as Byte)
            // Pops back to the splash screen route, with the pop options supplied by
            // BlockerQueryFunction(7) applied to the PopUpToBuilder receiver.
            3 -> {
                (p1 as NavOptionsBuilder).popUpTo(ScreenViewState.SplashScreenView.key) { BlockerQueryFunction(7)(this) }
                return Unit
            }
            4 -> {
                (p1 as PopUpToBuilder).inclusive = true
                return Unit
            }
            5 -> {
                (p1 as PopUpToBuilder).inclusive = true
                return Unit
            }
            6 -> {
                val builder = p1 as PopUpToBuilder
                // Keeps the popUpTo target itself on the back stack, so only destinations above it
                // are removed.
                builder.inclusive = false
                return Unit
            }
            7 -> {
                val connection = p1 as SQLiteConnection

                // The query has no ORDER BY, so row order is whatever SQLite returns, and an empty
                // table yields an empty list.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM fcsUuidTableName")

                try {
                    // getColumnIndexOrThrow throws when a column is absent, before any row is
                    // read, and the finally block still closes the statement.
                    val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                    val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                    val _columnIndexOfLocalID: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MutableList<FCSUuid> = mutableListOf()

                    while (_stmt.step()) {

                        val _item: FCSUuid

                        val _tmpUuid: String
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)

                        val _tmpOwner: String
                        _tmpOwner = _stmt.getText(_columnIndexOfOwner)

                        _item = FCSUuid(_tmpUuid, _tmpOwner)
                        // id is assigned after construction and stays null for a NULL column; a
                        // stored Long is narrowed with toInt, which keeps only its low 32 bits.
                        _item.id = (if (_stmt.isNull(_columnIndexOfLocalID)) null else _stmt.getLong(_columnIndexOfLocalID).toInt())

                        _result.add(_item)
                    }

                    return _result

                } finally {
                    // Closing in finally releases the prepared statement whether the loop returns
                    // normally or throws.
                    _stmt.close()
                }
            }
            8 -> {
                val connection = p1 as SQLiteConnection

                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM planTableName")

                try {
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "planName")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "planType")
                    // Column "cleaned" supplies the complete flag; further down, "projectID" is
                    // read through the Times index and "timeStamp" through the Token index.
                    val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "cleaned")
                    val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archive")
                    val _columnIndexOfDelayed: Int = getColumnIndexOrThrow(_stmt, "delayed")
                    val _columnIndexOfPlanPin: Int = getColumnIndexOrThrow(_stmt, "pin")
                    val _columnIndexOfEncrypt: Int = getColumnIndexOrThrow(_stmt, "encrypted")
                    val _columnIndexOfTimes: Int = getColumnIndexOrThrow(_stmt, "projectID")
                    val _columnIndexOfProject: Int = getColumnIndexOrThrow(_stmt, "projectName")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfBigSteps: Int = getColumnIndexOrThrow(_stmt, "stepsbigs")
                    val _columnIndexOfLocalID: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _tmpTagColor_redColumnIndex: Int = getColumnIndexOrThrow(_stmt, "red")
                    val _tmpTagColor_greenColumnIndex: Int = getColumnIndexOrThrow(_stmt, "green")
                    val _tmpTagColor_blueColumnIndex: Int = getColumnIndexOrThrow(_stmt, "blue")
                    val _result: MutableList<Plan> = mutableListOf()

                    while (_stmt.step()) {

                        val _item: Plan

                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)

                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)

                        val _tmpComplete: Boolean?
                        val _tmp: Int?
                        _tmp = if (_stmt.isNull(_columnIndexOfComplete)) null else _stmt.getLong(_columnIndexOfComplete).toInt()
                        // This flag is nullable: NULL stays null, 0 becomes false and any other
                        // value becomes true, so 2 gives true.
                        _tmpComplete = _tmp?.let { it != 0 }

                        val _tmpArchived: Boolean
                        val _tmp_1: Int
                        // The archive, delayed, pin and encrypted columns are read without a null
                        // check; 0 maps to false and any other value to true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfArchived).toInt()
                        _tmpArchived = _tmp_1 != 0

                        val _tmpDelay: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfDelayed).toInt()
                        _tmpDelay = _tmp_2 != 0

                        val _tmpPin: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfPlanPin).toInt()
                        _tmpPin = _tmp_3 != 0

                        val _tmpEncrypt: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfEncrypt).toInt()
                        _tmpEncrypt = _tmp_4 != 0

                        val _tmpTimes: String
                        _tmpTimes = _stmt.getText(_columnIndexOfTimes)

                        val _tmpProjectName: String
                        _tmpProjectName = _stmt.getText(_columnIndexOfProject)

                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = _stmt.getLong(_columnIndexOfToken)

                        val _tmpBigStepToken: String?
                        if (_stmt.isNull(_columnIndexOfBigSteps)) {
                            _tmpBigStepToken = null
                        } else {
                            _tmpBigStepToken = _stmt.getText(_columnIndexOfBigSteps)
                        }

                        // The tag color is null only when red, green and blue are all NULL; if any
                        // one has a value, all three are read with getLong.
                        val _tmpTagColor: RandomColor?
                        if (_stmt.isNull(_tmpTagColor_redColumnIndex) && _stmt.isNull(_tmpTagColor_greenColumnIndex) && _stmt.isNull(_tmpTagColor_blueColumnIndex)) {
                            _tmpTagColor = null
                        } else {
                            val _tmpRed: Int
                            _tmpRed = _stmt.getLong(_tmpTagColor_redColumnIndex).toInt()
                            val _tmpGreen: Int
                            _tmpGreen = _stmt.getLong(_tmpTagColor_greenColumnIndex).toInt()
                            val _tmpBlue: Int
                            _tmpBlue = _stmt.getLong(_tmpTagColor_blueColumnIndex).toInt()
                            _tmpTagColor = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
                        }
                        // Plan's arguments are positional, so their order, with the tag color
                        // fifth, must match Plan's constructor.
                        _item = Plan( _tmpName,
                            _tmpType,
                            _tmpComplete,
                            _tmpArchived,
                            _tmpTagColor,
                            _tmpDelay,
                            _tmpPin,
                            _tmpEncrypt,
                            _tmpTimes,
                            _tmpProjectName,
                            _tmpTimeStamp,
                            _tmpBigStepToken, )
                        // Same id handling as the FCSUuid branch: NULL gives null, otherwise the
                        // Long is narrowed to Int.
                        _item.id = (if (_stmt.isNull(_columnIndexOfLocalID)) null else _stmt.getLong(_columnIndexOfLocalID).toInt())

                        _result.add(_item)
                    }

                    return _result

                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Every kind outside 0 to 8, including negative ones, lands here and expects a
                // NotificationDay.
                val item = p1 as NotificationDay
                return item.dayName
            }
        }
    }
}
