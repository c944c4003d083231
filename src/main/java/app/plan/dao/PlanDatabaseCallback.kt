/*
 * Describes to Room the schema of a single-table database at version 1. It creates the plan table
 * and the master table that holds the identity hash, and it drops the plan table on demand. At
 * validation it checks that the stored plan table matches the expected column layout exactly.
 * Opening is forwarded to the given PlanDataBase, and FTS sync triggers are dropped before a
 * migration runs.
 */
package app.plan.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo as j_2
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase

class PlanDatabaseCallback(val database: PlanDataBase) :
    RoomOpenDelegate(1, "2da8cfe32f73cdd8d90978f8ebf47920", "16ca50e95aa642a53dda08ce411c7eed") {

    /**
     * Column types and nullability here must agree with the Column entries built in
     * onValidateSchema, or a freshly created database fails validation; id is the only key and
     * takes AUTOINCREMENT values when none is given.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `planTableName` (`planName` TEXT NOT NULL, `planType` TEXT NOT NULL, " +
                    "`cleaned` INTEGER, `archive` INTEGER NOT NULL, `delayed` INTEGER NOT NULL, `pin` INTEGER NOT NULL, " +
                    "`encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, " +
                    "`timeStamp` INTEGER NOT NULL, `stepsbigs` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, " +
                    "`blue` INTEGER)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
        )
        // The fixed id makes repeated runs replace one row instead of adding rows, and the hash
        // written is the same string passed as the first hash to the constructor.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                    " VALUES(42, '2da8cfe32f73cdd8d90978f8ebf47920')"
        )
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the plan table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `planTableName`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Forwards the open connection to the database object so its own open handling runs.
        database.internalOnOpen(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS synchronisation triggers before any migration steps run.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected plan table layout with the one found in the database.
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keyed by column name; each Column gives name, SQL type, not-null flag, primary key
        // position (0 when not part of the key), and no default.
        val _columnsPlanTableName: MutableMap<String, j_2.Column> = mutableMapOf()
        _columnsPlanTableName.put(
            "planName",
            j_2.Column("planName", "TEXT", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "planType",
            j_2.Column("planType", "TEXT", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "cleaned",
            j_2.Column("cleaned", "INTEGER", false, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "archive",
            j_2.Column("archive", "INTEGER", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "delayed",
            j_2.Column("delayed", "INTEGER", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "pin",
            j_2.Column("pin", "INTEGER", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "encrypted",
            j_2.Column("encrypted", "INTEGER", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "projectID",
            j_2.Column("projectID", "TEXT", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "projectName",
            j_2.Column("projectName", "TEXT", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "timeStamp",
            j_2.Column("timeStamp", "INTEGER", true, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "stepsbigs",
            j_2.Column("stepsbigs", "TEXT", false, 0, null, 1)
        )
        // id is the sole key column at position 1 and is not marked not-null, matching its INTEGER
        // PRIMARY KEY AUTOINCREMENT declaration without NOT NULL.
        _columnsPlanTableName.put(
            "id",
            j_2.Column("id", "INTEGER", false, 1, null, 1)
        )
        _columnsPlanTableName.put(
            "red",
            j_2.Column("red", "INTEGER", false, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "green",
            j_2.Column("green", "INTEGER", false, 0, null, 1)
        )
        _columnsPlanTableName.put(
            "blue",
            j_2.Column("blue", "INTEGER", false, 0, null, 1)
        )
        // The two empty sets mean no foreign keys and no indices are expected, so any found on the
        // table cause a mismatch.
        val _infoPlanTableName: j_2 =
            j_2("planTableName", _columnsPlanTableName, mutableSetOf(), mutableSetOf())
        val _existingPlanTableName: j_2 = j_2.read(connection, "planTableName")
        // A difference in a column's type, nullability or key position, or an extra or missing
        // column, fails validation and puts both layouts in the message.
        if (!_infoPlanTableName.equals(_existingPlanTableName)) {
            return RoomOpenDelegate.ValidationResult(false,
                "planTableName(com.veldelix.focs.feature_focs.domain.model.plans.Plan).\n" +
                        " Expected:\n" + _infoPlanTableName + "\n" +
                        " Found:\n" + _existingPlanTableName)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
