/*
 * Defines and checks the Room schema for the single project table at schema version 5. On a fresh
 * database Room calls createAllTables, which builds the table and stores the identity hash in
 * room_master_table. dropAllTables removes only the project table. Around migrations, onPreMigrate
 * clears FTS sync triggers first, and onValidateSchema then compares the live table with a column
 * list kept by hand in step with the CREATE statement. onOpen hands the opened connection to the
 * database object.
 */
package app.database.project

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.data.local.project.ProjectDataBase_Impl
import androidx.room.util.TableInfo

/**
 * The first string must equal the identity hash that createAllTables writes into room_master_table.
 */
internal class ProjectDatabaseCallback(private val projectDatabase: ProjectDataBase_Impl): RoomOpenDelegate(5, "1d020bb93aa5d18983fb22c920f4c3cd", "cf749a9eb54125c4800a71729f76fca8") {
    /**
     * Room runs this on a database that has no schema yet. Because of IF NOT EXISTS, calling it
     * where projectTableName already exists leaves that table unchanged, with no columns added.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Every column here has a matching entry in onValidateSchema. Adding or renaming a column,
        // or changing its NOT NULL, here without changing that makes validation fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projectTableName` (`projectName` TEXT, `trash` INTEGER, `archive` INTEGER, `done` INTEGER NOT NULL, `exported` INTEGER NOT NULL, `private` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `signature` TEXT NOT NULL, `encrypted` INTEGER NOT NULL, `password` TEXT NOT NULL, `remember` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `unTick` INTEGER NOT NULL, `instantTaskNumber` INTEGER NOT NULL, `tick` INTEGER NOT NULL, `category` TEXT, `todoListTableName` TEXT, `timeStamp` INTEGER NOT NULL, `owner` TEXT, `passwordOnlyWifi` INTEGER NOT NULL, `usbKeySecret` TEXT, `usbKeyEnabled` INTEGER NOT NULL, `randomPassword` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)")
        // Room reads identity_hash from this table on later opens and compares it with the hash
        // passed to the constructor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash lives in the row with id 42. INSERT OR REPLACE keeps it to that one row when
        // createAllTables runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d020bb93aa5d18983fb22c920f4c3cd')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is not dropped here, so the next createAllTables overwrites its row 42
        // instead of adding one.
        connection.execSQL("DROP TABLE IF EXISTS `projectTableName`")
    }

    override fun onCreate(connection: SQLiteConnection) {}
    override fun onOpen(connection: SQLiteConnection) {
        val db = connection
        // The connection goes straight to projectDatabase.internalOnOpen, with nothing done here
        // first.
        projectDatabase.internalOnOpen(db)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before the migration steps and removes Room's FTS sync triggers from the
        // connection; the schema in this class declares no FTS table.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Compares the live table with the schema that createAllTables declares, and reports a mismatch as a result
     * rather than by throwing.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Keys are the column names. Each entry gives type, notNull, primary-key position, default
        // value and a final 1, in that order. Every default is null, matching a CREATE statement
        // that sets no DEFAULT.
        val _columnsProject: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProject["projectName"] = TableInfo.Column("projectName", "TEXT", false, 0, null, 1)
        _columnsProject["trash"] = TableInfo.Column("trash", "INTEGER", false, 0, null, 1)
        _columnsProject["archive"] = TableInfo.Column("archive", "INTEGER", false, 0, null, 1)
        // The notNull argument is true exactly for the columns declared NOT NULL in createAllTables.
        _columnsProject["done"] = TableInfo.Column("done", "INTEGER", true, 0, null, 1)
        _columnsProject["exported"] = TableInfo.Column("exported", "INTEGER", true, 0, null, 1)
        _columnsProject["private"] = TableInfo.Column("private", "INTEGER", true, 0, null, 1)
        _columnsProject["editable"] = TableInfo.Column("editable", "INTEGER", true, 0, null, 1)
        _columnsProject["signature"] = TableInfo.Column("signature", "TEXT", true, 0, null, 1)
        _columnsProject["encrypted"] = TableInfo.Column("encrypted", "INTEGER", true, 0, null, 1)
        _columnsProject["password"] = TableInfo.Column("password", "TEXT", true, 0, null, 1)
        _columnsProject["remember"] = TableInfo.Column("remember", "INTEGER", true, 0, null, 1)
        _columnsProject["pin"] = TableInfo.Column("pin", "INTEGER", true, 0, null, 1)
        _columnsProject["unTick"] = TableInfo.Column("unTick", "INTEGER", true, 0, null, 1)
        _columnsProject["instantTaskNumber"] = TableInfo.Column("instantTaskNumber", "INTEGER", true, 0, null, 1)
        _columnsProject["tick"] = TableInfo.Column("tick", "INTEGER", true, 0, null, 1)
        _columnsProject["category"] = TableInfo.Column("category", "TEXT", false, 0, null, 1)
        _columnsProject["todoListTableName"] = TableInfo.Column("todoListTableName", "TEXT", false, 0, null, 1)
        _columnsProject["timeStamp"] = TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1)
        _columnsProject["owner"] = TableInfo.Column("owner", "TEXT", false, 0, null, 1)
        _columnsProject["passwordOnlyWifi"] = TableInfo.Column("passwordOnlyWifi", "INTEGER", true, 0, null, 1)
        _columnsProject["usbKeySecret"] = TableInfo.Column("usbKeySecret", "TEXT", false, 0, null, 1)
        _columnsProject["usbKeyEnabled"] = TableInfo.Column("usbKeyEnabled", "INTEGER", true, 0, null, 1)
        _columnsProject["randomPassword"] = TableInfo.Column("randomPassword", "INTEGER", true, 0, null, 1)
        // Only id has primary-key position 1, and it is the sole PRIMARY KEY column.
        _columnsProject["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, 1)
        _columnsProject["red"] = TableInfo.Column("red", "INTEGER", false, 0, null, 1)
        _columnsProject["green"] = TableInfo.Column("green", "INTEGER", false, 0, null, 1)
        _columnsProject["blue"] = TableInfo.Column("blue", "INTEGER", false, 0, null, 1)
        // Empty sets mean the expected table has no foreign keys and no indices, so adding either
        // to the table needs an entry here too.
        val _foreignKeysProject: MutableSet<Nothing> = mutableSetOf()
        val _indicesProject: MutableSet<Nothing> = mutableSetOf()
        val _infoProject: TableInfo = TableInfo("projectTableName", _columnsProject, _foreignKeysProject, _indicesProject)
        // Reads the columns, foreign keys and indices that SQLite reports for the table on this
        // connection.
        val _existingProject: TableInfo = TableInfo.read(connection, "projectTableName")
        // One differing column type, nullability or key position is enough to fail. For example, a
        // migration that leaves done nullable makes read report notNull false for it, and the
        // result is false.
        if (!_infoProject.equals(_existingProject)) {
            return ValidationResult(false, "projectTableName(com.veldelix.focs.feature_focs.domain.model.project.Project).\n Expected:\n" + _infoProject + "\n" + " Found:\n" + _existingProject)
        }
        return ValidationResult(true, null)
    }
}
