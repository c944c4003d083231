package app.plan.dao

import B.p_2
import Ch.y_2
import util.concurrent.s_2
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase_Impl
import room.util.j_2

/**
 * The first hash string must stay identical to the identity_hash value written into
 * room_master_table in a().
 */
class PlanDatabaseCallback(val database: PlanDataBase_Impl) :
    s_2(1, "2da8cfe32f73cdd8d90978f8ebf47920", "16a614aa69883393187c5b494886b315") {

    public override fun a(connection: n4.a_2) {
        // IF NOT EXISTS leaves an existing table untouched, so a column change here also needs the
        // matching entry in g(), or the layout check fails.
        y_2.m(
            connection,
            "CREATE TABLE IF NOT EXISTS `planTableName` (`planName` TEXT NOT NULL, `planType` TEXT NOT NULL, " +
                    "`cleaned` INTEGER, `archive` INTEGER NOT NULL, `delayed` INTEGER NOT NULL, `pin` INTEGER NOT NULL, " +
                    "`encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, " +
                    "`timeStamp` INTEGER NOT NULL, `stepsbigs` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, " +
                    "`blue` INTEGER)"
        )
        y_2.m(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
        )
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, overwritten on each run
        // instead of duplicated.
        y_2.m(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                    " VALUES(42, '2da8cfe32f73cdd8d90978f8ebf47920')"
        )
    }

    public override fun b(connection: n4.a_2) {
        // Only the plan table is dropped; room_master_table and its row are left in place.
        y_2.m(connection, "DROP TABLE IF EXISTS `planTableName`")
    }

    public override fun c(connection: n4.a_2) {
    }

    public override fun d(connection: n4.a_2) {
        database.r(connection)
    }

    public override fun e(connection: n4.a_2) {
    }

    public override fun f(connection: n4.a_2) {
        p_2.C(connection)
    }

    // Compares the expected plan table layout with the one found in the database.
    public override fun g(connection: n4.a_2): s_2.a_2 {
        val _columnsPlanTableName: MutableMap<String, j_2.a_2> = mutableMapOf()
        _columnsPlanTableName.put(
            "planName",
            j_2.a_2(0, "planName", "TEXT", null, true, 1)
        )
        _columnsPlanTableName.put(
            "planType",
            j_2.a_2(0, "planType", "TEXT", null, true, 1)
        )
        _columnsPlanTableName.put(
            "cleaned",
            j_2.a_2(0, "cleaned", "INTEGER", null, false, 1)
        )
        _columnsPlanTableName.put(
            "archive",
            j_2.a_2(0, "archive", "INTEGER", null, true, 1)
        )
        _columnsPlanTableName.put(
            "delayed",
            j_2.a_2(0, "delayed", "INTEGER", null, true, 1)
        )
        _columnsPlanTableName.put(
            "pin",
            j_2.a_2(0, "pin", "INTEGER", null, true, 1)
        )
        _columnsPlanTableName.put(
            "encrypted",
            j_2.a_2(0, "encrypted", "INTEGER", null, true, 1)
        )
        _columnsPlanTableName.put(
            "projectID",
            j_2.a_2(0, "projectID", "TEXT", null, true, 1)
        )
        _columnsPlanTableName.put(
            "projectName",
            j_2.a_2(0, "projectName", "TEXT", null, true, 1)
        )
        _columnsPlanTableName.put(
            "timeStamp",
            j_2.a_2(0, "timeStamp", "INTEGER", null, true, 1)
        )
        _columnsPlanTableName.put(
            "stepsbigs",
            j_2.a_2(0, "stepsbigs", "TEXT", null, false, 1)
        )
        // id is the only entry with 1 as first argument, matching its PRIMARY KEY declaration.
        _columnsPlanTableName.put(
            "id",
            j_2.a_2(1, "id", "INTEGER", null, false, 1)
        )
        _columnsPlanTableName.put(
            "red",
            j_2.a_2(0, "red", "INTEGER", null, false, 1)
        )
        _columnsPlanTableName.put(
            "green",
            j_2.a_2(0, "green", "INTEGER", null, false, 1)
        )
        _columnsPlanTableName.put(
            "blue",
            j_2.a_2(0, "blue", "INTEGER", null, false, 1)
        )
        val _infoPlanTableName: j_2 =
            j_2("planTableName", _columnsPlanTableName, mutableSetOf(), mutableSetOf())
        val _existingPlanTableName: j_2 = j_2.b_2.a(connection, "planTableName")
        // Any difference in the columns or the two empty sets fails the check, and the message
        // lists both the expected and the found layout.
        if (!_infoPlanTableName.equals(_existingPlanTableName)) {
            return s_2.a_2(
                "planTableName(com.veldelix.focs.feature_focs.domain.model.plans.Plan).\n" +
                        " Expected:\n" + _infoPlanTableName + "\n" +
                        " Found:\n" + _existingPlanTableName, false)
        }
        // A match carries no message.
        return s_2.a_2(null, true)
    }
}
