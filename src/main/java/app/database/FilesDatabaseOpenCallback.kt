package app.database

import app.compose.animation.DatabaseExecutor
import app.serial.DividerComposable
import com.veldelix.focs.feature_focs.data.local.files.FilesDataBase_Impl
import room.util.TableInfo
import room.util.TableInfo.Column
import room.util.TableInfo.ForeignKey
import room.util.TableInfo.Index
import app.sqlite.SqlConnection
import util.concurrent.RoomOpenDelegate
import util.concurrent.RoomOpenDelegate.ValidationResult

/**
 * The first hash string must equal the identity_hash that createAllTables writes into
 * room_master_table.
 */
class FilesDatabaseOpenCallback(private val database: FilesDataBase_Impl) :
    RoomOpenDelegate(1, "0cd970b4ecdbd7ca03efb2a4dc14e125", "f88a50b4786558b795e266c48f5cb9c4") {

    override fun createAllTables(connection: SqlConnection) {
        // Column types and nullability here must agree with onValidateSchema. orientation,
        // position, duration, thumbnailURI, id and the three color columns are the nullable ones.
        DividerComposable.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS `filesTableName` (`filesName` TEXT NOT NULL, `filesURI` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileFormat` TEXT NOT NULL, `orientation` TEXT, `cleaned` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `position` TEXT, `duration` TEXT, `thumbnailURI` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)"
        )
        DividerComposable.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Row 42 is replaced, not added, so creating the tables again still leaves one hash row.
        DividerComposable.execute(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cd970b4ecdbd7ca03efb2a4dc14e125')"
        )
    }

    override fun dropAllTables(connection: SqlConnection) {
        // Only filesTableName is dropped; room_master_table stays.
        DividerComposable.execute(connection, "DROP TABLE IF EXISTS `filesTableName`")
    }

    override fun onCreate(connection: SqlConnection) {}

    override fun onOpen(connection: SqlConnection) {

        database.internalOnOpen(connection)
    }

    override fun onPreMigrate(connection: SqlConnection) {}

    override fun onPostMigrate(connection: SqlConnection) {
        DatabaseExecutor.markCompleted(connection)
    }

    /**
     * Compares the expected table with what TableInfo.read finds. A mismatch returns false with
     * both descriptions in the message; a match returns null and true.
     */
    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val columns = mutableMapOf<String, Column>()
        // The true/false argument mirrors NOT NULL in the CREATE statement. The first argument is
        // 1 only for id, the PRIMARY KEY.
        columns["filesName"] = Column(0, "filesName", "TEXT", null, true, 1)
        columns["filesURI"] = Column(0, "filesURI", "TEXT", null, true, 1)
        columns["fileType"] = Column(0, "fileType", "TEXT", null, true, 1)
        columns["fileSize"] = Column(0, "fileSize", "INTEGER", null, true, 1)
        columns["fileFormat"] = Column(0, "fileFormat", "TEXT", null, true, 1)
        columns["orientation"] = Column(0, "orientation", "TEXT", null, false, 1)
        columns["cleaned"] = Column(0, "cleaned", "INTEGER", null, true, 1)
        columns["encrypted"] = Column(0, "encrypted", "INTEGER", null, true, 1)
        columns["projectID"] = Column(0, "projectID", "TEXT", null, true, 1)
        columns["projectName"] = Column(0, "projectName", "TEXT", null, true, 1)
        columns["timeStamp"] = Column(0, "timeStamp", "INTEGER", null, true, 1)
        columns["position"] = Column(0, "position", "TEXT", null, false, 1)
        columns["duration"] = Column(0, "duration", "TEXT", null, false, 1)
        columns["thumbnailURI"] = Column(0, "thumbnailURI", "TEXT", null, false, 1)
        columns["id"] = Column(1, "id", "INTEGER", null, false, 1)
        // red, green and blue are nullable, which lets a file have no color.
        columns["red"] = Column(0, "red", "INTEGER", null, false, 1)
        columns["green"] = Column(0, "green", "INTEGER", null, false, 1)
        columns["blue"] = Column(0, "blue", "INTEGER", null, false, 1)
        val foreignKeys = mutableSetOf<ForeignKey>()
        val indices = mutableSetOf<Index>()
        val expected = TableInfo("filesTableName", columns, foreignKeys, indices)
        val existing = TableInfo.read(connection, "filesTableName")
        if (expected != existing) {
            return ValidationResult(
                "filesTableName(com.veldelix.focs.feature_focs.domain.model.files.Files).\n Expected:\n$expected\n Found:\n"
                        + existing,
                false
            )
        }
        return ValidationResult(null, true)
    }
}
