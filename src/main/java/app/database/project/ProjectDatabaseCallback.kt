package app.database.project

import B.p_2
import Ch.y_2
import util.concurrent.s_2
import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase_Impl
import room.util.j_2

/**
 * The first string must equal the identity hash that a writes into room_master_table.
 */
class ProjectDatabaseCallback(private val projectDatabase: ProjectDataBase_Impl): s_2(5, "1d020bb93aa5d18983fb22c920f4c3cd", "cfec3b437a7b8e7d65ab724371017930") {
    override fun a(connection: n4.a_2) {
        // Every column here has a matching entry in g. Adding or renaming a column, or changing
        // its NOT NULL, here without changing g makes validation fail.
        y_2.m(connection, "CREATE TABLE IF NOT EXISTS `projectTableName` (`projectName` TEXT, `trash` INTEGER, `archive` INTEGER, `done` INTEGER NOT NULL, `exported` INTEGER NOT NULL, `private` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `signature` TEXT NOT NULL, `encrypted` INTEGER NOT NULL, `password` TEXT NOT NULL, `remember` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `unTick` INTEGER NOT NULL, `instantTaskNumber` INTEGER NOT NULL, `tick` INTEGER NOT NULL, `category` TEXT, `todoListTableName` TEXT, `timeStamp` INTEGER NOT NULL, `owner` TEXT, `passwordOnlyWifi` INTEGER NOT NULL, `usbKeySecret` TEXT, `usbKeyEnabled` INTEGER NOT NULL, `randomPassword` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)")
        y_2.m(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash lives in the row with id 42. INSERT OR REPLACE keeps it to that one row when a
        // runs again.
        y_2.m(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d020bb93aa5d18983fb22c920f4c3cd')")
    }

    /**
     * Drops the table with all its project rows, and nothing is copied out first.
     */
    override fun b(connection: n4.a_2) {
        y_2.m(connection, "DROP TABLE IF EXISTS `projectTableName`")
    }

    override fun c(connection: n4.a_2) {}
    override fun d(connection: n4.a_2) {
        val db = connection
        projectDatabase.r(db)
    }

    override fun e(connection: n4.a_2) {}
    override fun f(connection: n4.a_2) {
        p_2.C(connection)
    }

    /**
     * Compares the live table with the schema that a declares, and reports a mismatch as a result
     * rather than by throwing.
     */
    override fun g(connection: n4.a_2): s_2.a_2 {
        val _columnsProject: MutableMap<String, j_2.a_2> = mutableMapOf()
        _columnsProject["projectName"] = j_2.a_2(0, "projectName", "TEXT", null, false, 1)
        _columnsProject["trash"] = j_2.a_2(0, "trash", "INTEGER", null, false, 1)
        _columnsProject["archive"] = j_2.a_2(0, "archive", "INTEGER", null, false, 1)
        // The fifth argument is true exactly for the columns declared NOT NULL in a.
        _columnsProject["done"] = j_2.a_2(0, "done", "INTEGER", null, true, 1)
        _columnsProject["exported"] = j_2.a_2(0, "exported", "INTEGER", null, true, 1)
        _columnsProject["private"] = j_2.a_2(0, "private", "INTEGER", null, true, 1)
        _columnsProject["editable"] = j_2.a_2(0, "editable", "INTEGER", null, true, 1)
        _columnsProject["signature"] = j_2.a_2(0, "signature", "TEXT", null, true, 1)
        _columnsProject["encrypted"] = j_2.a_2(0, "encrypted", "INTEGER", null, true, 1)
        _columnsProject["password"] = j_2.a_2(0, "password", "TEXT", null, true, 1)
        _columnsProject["remember"] = j_2.a_2(0, "remember", "INTEGER", null, true, 1)
        _columnsProject["pin"] = j_2.a_2(0, "pin", "INTEGER", null, true, 1)
        _columnsProject["unTick"] = j_2.a_2(0, "unTick", "INTEGER", null, true, 1)
        _columnsProject["instantTaskNumber"] = j_2.a_2(0, "instantTaskNumber", "INTEGER", null, true, 1)
        _columnsProject["tick"] = j_2.a_2(0, "tick", "INTEGER", null, true, 1)
        _columnsProject["category"] = j_2.a_2(0, "category", "TEXT", null, false, 1)
        _columnsProject["todoListTableName"] = j_2.a_2(0, "todoListTableName", "TEXT", null, false, 1)
        _columnsProject["timeStamp"] = j_2.a_2(0, "timeStamp", "INTEGER", null, true, 1)
        _columnsProject["owner"] = j_2.a_2(0, "owner", "TEXT", null, false, 1)
        _columnsProject["passwordOnlyWifi"] = j_2.a_2(0, "passwordOnlyWifi", "INTEGER", null, true, 1)
        _columnsProject["usbKeySecret"] = j_2.a_2(0, "usbKeySecret", "TEXT", null, false, 1)
        _columnsProject["usbKeyEnabled"] = j_2.a_2(0, "usbKeyEnabled", "INTEGER", null, true, 1)
        _columnsProject["randomPassword"] = j_2.a_2(0, "randomPassword", "INTEGER", null, true, 1)
        // Only id gets 1 as its first argument, and it is the sole PRIMARY KEY column in a.
        _columnsProject["id"] = j_2.a_2(1, "id", "INTEGER", null, false, 1)
        _columnsProject["red"] = j_2.a_2(0, "red", "INTEGER", null, false, 1)
        _columnsProject["green"] = j_2.a_2(0, "green", "INTEGER", null, false, 1)
        _columnsProject["blue"] = j_2.a_2(0, "blue", "INTEGER", null, false, 1)
        // These sets stay empty because the CREATE statement declares no foreign keys or indices.
        val _foreignKeysProject: MutableSet<Nothing> = mutableSetOf()
        val _indicesProject: MutableSet<Nothing> = mutableSetOf()
        val _infoProject: j_2 = j_2("projectTableName", _columnsProject, _foreignKeysProject, _indicesProject)
        val _existingProject: j_2 = j_2.b_2.a(connection, "projectTableName")
        // On a mismatch the message shows the expected info, then the found info. A null message
        // with true means the table matches.
        if (!_infoProject.equals(_existingProject)) {
            return s_2.a_2("projectTableName(com.veldelix.focs.feature_focs.domain.model.project.Project).\n Expected:\n" + _infoProject + "\n" + " Found:\n" + _existingProject, false)
        }
        return s_2.a_2(null, true)
    }
}
