/*
 * Loads one plan by id from planTableName on a given connection, and backs the by-id flow in
 * PlanDaoImpl. invoke prepares a parameterised SELECT, binds the id and resolves each needed
 * column index by name. It then reads the first row into a Plan, turning integer flags into
 * booleans and the three colour columns into an optional RandomColor. An empty result throws
 * instead of returning null, and the statement is closed on every path.
 */
package app.plan.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * Holds only the id to look up, and each invoke runs a fresh query, so one instance serves every
 * re-run of the flow.
 */
class PlanByIdQuery(val planId: Int) :  (SQLiteConnection) -> Plan {
    override operator fun invoke(p0: SQLiteConnection): Plan {
        val _connection = p0
        val _sql: String = "SELECT * FROM planTableName WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQLite parameters are 1-based, so the single ? is index 1.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, planId.toLong())
            // Indexes are looked up by name rather than assumed from the SELECT * order, so a
            // column missing from the table throws here before any row is read.
            val _columnIndexOfPlanName: Int = getColumnIndexOrThrow(_stmt, "planName")
            val _columnIndexOfPlanType: Int = getColumnIndexOrThrow(_stmt, "planType")
            val _columnIndexOfCleaned: Int = getColumnIndexOrThrow(_stmt, "cleaned")
            val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
            val _columnIndexOfDelayed: Int = getColumnIndexOrThrow(_stmt, "delayed")
            val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
            val _columnIndexOfEncrypted: Int = getColumnIndexOrThrow(_stmt, "encrypted")
            val _columnIndexOfProjectID: Int = getColumnIndexOrThrow(_stmt, "projectID")
            val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt, "projectName")
            val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
            val _columnIndexOfStepsbigs: Int = getColumnIndexOrThrow(_stmt, "stepsbigs")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRed: Int = getColumnIndexOrThrow(_stmt, "red")
            val _columnIndexOfGreen: Int = getColumnIndexOrThrow(_stmt, "green")
            val _columnIndexOfBlue: Int = getColumnIndexOrThrow(_stmt, "blue")
            val _result: Plan
            // Only the first row is read, and any further rows are ignored.
            if (_stmt.step()) {
                val _tmpPlanName: String
                _tmpPlanName = _stmt.getText(_columnIndexOfPlanName)
                val _tmpPlanType: String
                _tmpPlanType = _stmt.getText(_columnIndexOfPlanType)
                val _tmpCleaned: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfCleaned)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCleaned).toInt()
                }
                _tmpCleaned = _tmp?.let { it != 0 }
                val _tmpArchive: Boolean
                // These flags are read without a null check, so their columns are expected to hold
                // integers.
                _tmpArchive = _stmt.getLong(_columnIndexOfArchive).toInt() != 0
                val _tmpDelayed: Boolean
                _tmpDelayed = _stmt.getLong(_columnIndexOfDelayed).toInt() != 0
                val _tmpPin: Boolean
                _tmpPin = _stmt.getLong(_columnIndexOfPin).toInt() != 0
                val _tmpEncrypted: Boolean
                _tmpEncrypted = _stmt.getLong(_columnIndexOfEncrypted).toInt() != 0
                val _tmpProjectID: String
                _tmpProjectID = _stmt.getText(_columnIndexOfProjectID)
                val _tmpProjectName: String
                _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                val _tmpTimeStamp: Long
                _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                val _tmpStepsbigs: String?
                if (_stmt.isNull(_columnIndexOfStepsbigs)) {
                    _tmpStepsbigs = null
                } else {
                    _tmpStepsbigs = _stmt.getText(_columnIndexOfStepsbigs)
                }
                val _tmpColorRandom: RandomColor?
                if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                        _stmt.isNull(_columnIndexOfBlue)) {
                    _tmpColorRandom = null
                } else {
                    val _tmpRed: Int
                    _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
                    val _tmpGreen: Int
                    _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
                    val _tmpBlue: Int
                    _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
                    _tmpColorRandom = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
                }
                _result =
                        Plan(_tmpPlanName, _tmpPlanType, _tmpCleaned, _tmpArchive, _tmpColorRandom,
                        _tmpDelayed, _tmpPin, _tmpEncrypted, _tmpProjectID, _tmpProjectName,
                        _tmpTimeStamp, _tmpStepsbigs)
                // The id is set after construction because it is not passed to the Plan
                // constructor here, and a NULL id column leaves it null.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _result.id = null
                } else {
                    _result.id = _stmt.getLong(_columnIndexOfId).toInt()
                }
            } else {
                // Throwing rather than returning null keeps the result non-null, and getPlanById
                // sees this exception for an unknown id.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veldelix.focs.feature_focs.domain.model.plans.Plan>.")
            }
            return _result
        } finally {
            // Closing in finally releases the statement after both the return and the throw.
            _stmt.close()
        }
    }

}
