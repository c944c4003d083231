package app.todo.dao

import androidx.room.RoomOpenDelegate as s_2
import androidx.room.util.TableInfo as j_2
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase_Impl

/**
 * The first hash literal passed to the superclass is the same text written into room_master_table
 * below. Changing one without the other leaves them unequal.
 */
class ToDoListOpenHelperDelegate(
    val database: ToDoListDataBase_Impl
) : s_2(3, "b5373d27c1ca44b286a721cd4982ccad", "ee535ea9d4d537f20a8a8c90289c2a5b") {

    // Creates the todolist table and the master table holding the identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and NOT NULL flags here must agree with the map built in g. The
        // comparison there fails on any difference, including a column added here but not there.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `todolist` (`todoName` TEXT NOT NULL, `todoType` TEXT NOT NULL, `createType` TEXT NOT NULL, `created` INTEGER NOT NULL, `todoDescription` TEXT, `done` INTEGER NOT NULL, `updateSignal` INTEGER NOT NULL, `show` INTEGER NOT NULL, `trash` INTEGER, `projectID` TEXT NOT NULL, `reminderStatus` INTEGER NOT NULL, `timeValue` TEXT NOT NULL, `dateValue` TEXT NOT NULL, `alarmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `webPageUrl` TEXT, `webPageTitle` TEXT, `webPageDescription` TEXT, `imageUrl` TEXT, `webType` TEXT, `webPageSummary` TEXT, `videoUrl` TEXT, `position` TEXT, `duration` TEXT, `veritical` INTEGER, `videoFilesName` TEXT, `videoFilesURI` TEXT, `videoFileType` TEXT, `videoFileFormat` TEXT, `videoOrientation` TEXT, `videoPosition` TEXT, `videoDuration` TEXT, `videoThumbnailURI` TEXT, `imageFilesName` TEXT, `imageFilesURI` TEXT, `imageFileType` TEXT, `imageFileFormat` TEXT, `imageOrientation` TEXT, `imageThumbnailURI` TEXT)"
        )
        // IF NOT EXISTS lets this run against a connection that already has the table without
        // raising an error.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. A repeated run overwrites row
        // 42 instead of adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5373d27c1ca44b286a721cd4982ccad')"
        )
    }

    // Drops the todolist table.
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `todolist`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.internalOnOpen(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected todolist schema with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): s_2.ValidationResult {
        val columnsTodolist =
            mutableMapOf<String, j_2.Column>()
        columnsTodolist.put(
            "todoName",
            j_2.Column("todoName", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "todoType",
            j_2.Column("todoType", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "createType",
            j_2.Column("createType", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "created",
            j_2.Column("created", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "todoDescription",
            j_2.Column("todoDescription", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "done",
            j_2.Column("done", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "updateSignal",
            j_2.Column("updateSignal", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "show",
            j_2.Column("show", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "trash",
            j_2.Column("trash", "INTEGER", false, 0, null, 1)
        )
        columnsTodolist.put(
            "projectID",
            j_2.Column("projectID", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "reminderStatus",
            j_2.Column("reminderStatus", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "timeValue",
            j_2.Column("timeValue", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "dateValue",
            j_2.Column("dateValue", "TEXT", true, 0, null, 1)
        )
        columnsTodolist.put(
            "alarmId",
            j_2.Column("alarmId", "INTEGER", true, 0, null, 1)
        )
        columnsTodolist.put(
            "timeStamp",
            j_2.Column("timeStamp", "INTEGER", true, 0, null, 1)
        )
        // id is the only entry whose first argument is 1, matching it as the only PRIMARY KEY
        // column. It gets false because the CREATE statement declares no NOT NULL on it.
        columnsTodolist.put(
            "id",
            j_2.Column("id", "INTEGER", false, 1, null, 1)
        )
        columnsTodolist.put(
            "webPageUrl",
            j_2.Column("webPageUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageTitle",
            j_2.Column("webPageTitle", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageDescription",
            j_2.Column("webPageDescription", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageUrl",
            j_2.Column("imageUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webType",
            j_2.Column("webType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "webPageSummary",
            j_2.Column("webPageSummary", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoUrl",
            j_2.Column("videoUrl", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "position",
            j_2.Column("position", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "duration",
            j_2.Column("duration", "TEXT", false, 0, null, 1)
        )
        // Keep this name spelled exactly as in the CREATE statement. Renaming it in only one place
        // makes the check below report a mismatch.
        columnsTodolist.put(
            "veritical",
            j_2.Column("veritical", "INTEGER", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFilesName",
            j_2.Column("videoFilesName", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFilesURI",
            j_2.Column("videoFilesURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFileType",
            j_2.Column("videoFileType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoFileFormat",
            j_2.Column("videoFileFormat", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoOrientation",
            j_2.Column("videoOrientation", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoPosition",
            j_2.Column("videoPosition", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoDuration",
            j_2.Column("videoDuration", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "videoThumbnailURI",
            j_2.Column("videoThumbnailURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFilesName",
            j_2.Column("imageFilesName", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFilesURI",
            j_2.Column("imageFilesURI", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFileType",
            j_2.Column("imageFileType", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageFileFormat",
            j_2.Column("imageFileFormat", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageOrientation",
            j_2.Column("imageOrientation", "TEXT", false, 0, null, 1)
        )
        columnsTodolist.put(
            "imageThumbnailURI",
            j_2.Column("imageThumbnailURI", "TEXT", false, 0, null, 1)
        )
        val infoTodolist = j_2(
            "todolist",
            columnsTodolist,
            LinkedHashSet(),
            LinkedHashSet()
        )
        // This reads the table as it currently exists, so the result reflects whatever a past run
        // of a left on disk.
        val existingTodolist =
            j_2.read(connection, "todolist")
        // A mismatch is reported through the returned value with false rather than thrown, so the
        // caller decides how to react.
        if (!infoTodolist.equals(existingTodolist)) {
            // The message names the table and the model class and prints both descriptions, so the
            // differing column can be found by comparing them.
            return s_2.ValidationResult(
                false,
                "todolist(com.veldelix.focs.feature_focs.domain.model.todo.Todo).\n Expected:\n" + infoTodolist +
                    "\n Found:\n" + existingTodolist
            )
        }
        // A null message paired with true signals that the stored table matched.
        return s_2.ValidationResult(
            true,
            null
        )
    }
}
