package app.todo.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase_Impl

/**
 * Passes three values to RoomOpenDelegate: schema version 3, the identity hash and a second hash.
 * The first hash is the same literal that createAllTables writes into room_master_table, so
 * changing the schema means updating both places.
 */
class ToDoListOpenHelperDelegate(
    val database: ToDoListDataBase_Impl
) : RoomOpenDelegate(3, "b5373d27c1ca44b286a721cd4982ccad", "ee2708c1d8bf977a0e00d2a335f4fb21") {

    // Creates the todolist table and the master table holding the identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `todolist` (`todoName` TEXT NOT NULL, `todoType` TEXT NOT NULL, `createType` TEXT NOT NULL, `created` INTEGER NOT NULL, `todoDescription` TEXT, `done` INTEGER NOT NULL, `updateSignal` INTEGER NOT NULL, `show` INTEGER NOT NULL, `trash` INTEGER, `projectID` TEXT NOT NULL, `reminderStatus` INTEGER NOT NULL, `timeValue` TEXT NOT NULL, `dateValue` TEXT NOT NULL, `alarmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `webPageUrl` TEXT, `webPageTitle` TEXT, `webPageDescription` TEXT, `imageUrl` TEXT, `webType` TEXT, `webPageSummary` TEXT, `videoUrl` TEXT, `position` TEXT, `duration` TEXT, `veritical` INTEGER, `videoFilesName` TEXT, `videoFilesURI` TEXT, `videoFileType` TEXT, `videoFileFormat` TEXT, `videoOrientation` TEXT, `videoPosition` TEXT, `videoDuration` TEXT, `videoThumbnailURI` TEXT, `imageFilesName` TEXT, `imageFilesURI` TEXT, `imageFileType` TEXT, `imageFileFormat` TEXT, `imageOrientation` TEXT, `imageThumbnailURI` TEXT)"
        )
        // Holds the identity hash in a single row that Room reads back when it opens the database.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The row always uses id 42, and INSERT OR REPLACE overwrites it. Running this again
        // replaces the stored hash instead of adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5373d27c1ca44b286a721cd4982ccad')"
        )
    }

    // Drops the todolist table.
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `todolist`")
    }

    /**
     * Does nothing after table creation; no seed rows are inserted.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Hands the connection to the generated database so it can finish its own open handling.
        database.internalOnOpen(connection)
    }

    /**
     * Does nothing after a migration.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Before a migration runs, removes any FTS sync triggers found on the connection.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected todolist schema with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Builds the expected columns, keyed by column name. Each Column takes a name, a declared
        // type, notNull, a primary key position (0 means not part of the key), a default value
        // (null here) and a created-from flag of 1 for every entry.
        val columnsTodolist =
            mutableMapOf<String, TableInfo.Column>()
        columnsTodolist.put(
            "todoName",
            TableInfo.Column("todoName", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "todoType",
            TableInfo.Column("todoType", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "createType",
            TableInfo.Column("createType", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "created",
            TableInfo.Column("created", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "todoDescription",
            TableInfo.Column("todoDescription", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "done",
            TableInfo.Column("done", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "updateSignal",
            TableInfo.Column("updateSignal", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "show",
            TableInfo.Column("show", "INTEGER", true, 0, null, 1)
        )
        // Nullable INTEGER, because the CREATE statement declares trash without NOT NULL.
        columnsTodolist.put(
            "trash",
            TableInfo.Column("trash", "INTEGER", false, 0, null, 1)
        )
        columnsTodolist.put(
            "projectID",
            TableInfo.Column("projectID", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "reminderStatus",
            TableInfo.Column("reminderStatus", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "timeValue",
            TableInfo.Column("timeValue", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "dateValue",
            TableInfo.Column("dateValue", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "alarmId",
            TableInfo.Column("alarmId", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "timeStamp",
            TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1)
        )
        // notNull is false even though id is the primary key: the SQL declares it INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL, and SQLite reports such a column as nullable. Key
        // position 1 marks it as the first and only key column.
        columnsTodolist.put(
            "id",
            TableInfo.Column("id", "INTEGER", false, 1, null, 1)
        )
        columnsTodolist.put(
            "webPageUrl",
            TableInfo.Column("webPageUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageTitle",
            TableInfo.Column("webPageTitle", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageDescription",
            TableInfo.Column("webPageDescription", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageUrl",
            TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webType",
            TableInfo.Column("webType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageSummary",
            TableInfo.Column("webPageSummary", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoUrl",
            TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "position",
            TableInfo.Column("position", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "duration",
            TableInfo.Column("duration", "TEXT", false, 0, null, 1)
        )
        // The name is spelled veritical here and in the CREATE statement. A lookup with any other
        // spelling would report a missing column.
        columnsTodolist.put(
            "veritical",
            TableInfo.Column("veritical", "INTEGER", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFilesName",
            TableInfo.Column("videoFilesName", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFilesURI",
            TableInfo.Column("videoFilesURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFileType",
            TableInfo.Column("videoFileType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFileFormat",
            TableInfo.Column("videoFileFormat", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoOrientation",
            TableInfo.Column("videoOrientation", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoPosition",
            TableInfo.Column("videoPosition", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoDuration",
            TableInfo.Column("videoDuration", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoThumbnailURI",
            TableInfo.Column("videoThumbnailURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFilesName",
            TableInfo.Column("imageFilesName", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFilesURI",
            TableInfo.Column("imageFilesURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFileType",
            TableInfo.Column("imageFileType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFileFormat",
            TableInfo.Column("imageFileFormat", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageOrientation",
            TableInfo.Column("imageOrientation", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageThumbnailURI",
            TableInfo.Column("imageThumbnailURI", "TEXT", false, 0, null, 1)
        )
        // The two empty sets mean the table is expected to have no foreign keys and no indices.
        val infoTodolist = TableInfo(
            "todolist",
            columnsTodolist,
            LinkedHashSet(),
            LinkedHashSet()
        )
        val existingTodolist =
            TableInfo.read(connection, "todolist")
        // Any difference fails the check: a missing, extra or renamed column, or a changed type,
        // nullability or key position.
        if (!infoTodolist.equals(existingTodolist)) {
            // The message includes both the expected and the found layout, so a mismatch can be
            // found by comparing the two dumps.
            return RoomOpenDelegate.ValidationResult(
                false,
                "todolist(com.veldelix.focs.feature_focs.domain.model.todo.Todo).\n Expected:\n" + infoTodolist +
                    "\n Found:\n" + existingTodolist
            )
        }
        // The check passed, so no message is attached.
        return RoomOpenDelegate.ValidationResult(
            true,
            null
        )
    }
}
