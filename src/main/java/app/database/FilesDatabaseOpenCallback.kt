/*
 * Creates, drops and checks the filesTableName table that holds Files rows, following Room's open
 * lifecycle. createAllTables builds the 18-column table and records the identity hash in
 * room_master_table. onValidateSchema later compares the stored table against a column map written
 * out here. That map, the CREATE statement and the column lists in the DAO describe one shape. A
 * column changed in one place but not the others makes validation fail, or makes the DAO read the
 * wrong index. onOpen passes the ready connection on to the database object.
 */
package app.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.files.FilesDataBase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult

class FilesDatabaseOpenCallback(private val database: FilesDataBase_Impl) :
    RoomOpenDelegate(1, "0cd970b4ecdbd7ca03efb2a4dc14e125", "f83ecc08ad46e1c007cd0663f0a2af56") {

    override fun createAllTables(connection: SqlConnection) {
        // The nullable columns here are orientation, position, duration, thumbnailURI, id and the
        // three colour channels. These are the ones the DAO reads with isNull checks and binds
        // NULL for.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `filesTableName` (`filesName` TEXT NOT NULL, `filesURI` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileFormat` TEXT NOT NULL, `orientation` TEXT, `cleaned` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `projectID` TEXT NOT NULL, `projectName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `position` TEXT, `duration` TEXT, `thumbnailURI` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `red` INTEGER, `green` INTEGER, `blue` INTEGER)"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The hash written here must equal the first hash passed to the constructor. Editing one
        // without the other makes Room reject the database when it opens.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cd970b4ecdbd7ca03efb2a4dc14e125')"
        )
    }

    override fun dropAllTables(connection: SqlConnection) {
        // Only filesTableName is dropped. room_master_table stays, and its row is overwritten when
        // createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `filesTableName`")
    }

    override fun onCreate(connection: SqlConnection) {}

    override fun onOpen(connection: SqlConnection) {

        database.internalOnOpen(connection)
    }

    override fun onPreMigrate(connection: SqlConnection) {}

    override fun onPostMigrate(connection: SqlConnection) {
        // Drops Room's full-text-search sync triggers after migrations. This schema declares no
        // full-text table.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        // Columns are keyed by name, so their order in this map need not follow the CREATE
        // statement. The comparison checks each column's name, type, nullability and key position.
        val columns = mutableMapOf<String, Column>()
        // The true/false argument mirrors NOT NULL in the CREATE statement. The primary-key
        // position is 1 only for id, the PRIMARY KEY.
        columns["filesName"] = Column("filesName", "TEXT", true, 0, null, 1)
        columns["filesURI"] = Column("filesURI", "TEXT", true, 0, null, 1)
        columns["fileType"] = Column("fileType", "TEXT", true, 0, null, 1)
        columns["fileSize"] = Column("fileSize", "INTEGER", true, 0, null, 1)
        columns["fileFormat"] = Column("fileFormat", "TEXT", true, 0, null, 1)
        columns["orientation"] = Column("orientation", "TEXT", false, 0, null, 1)
        columns["cleaned"] = Column("cleaned", "INTEGER", true, 0, null, 1)
        columns["encrypted"] = Column("encrypted", "INTEGER", true, 0, null, 1)
        columns["projectID"] = Column("projectID", "TEXT", true, 0, null, 1)
        columns["projectName"] = Column("projectName", "TEXT", true, 0, null, 1)
        columns["timeStamp"] = Column("timeStamp", "INTEGER", true, 0, null, 1)
        columns["position"] = Column("position", "TEXT", false, 0, null, 1)
        columns["duration"] = Column("duration", "TEXT", false, 0, null, 1)
        columns["thumbnailURI"] = Column("thumbnailURI", "TEXT", false, 0, null, 1)
        columns["id"] = Column("id", "INTEGER", false, 1, null, 1)
        columns["red"] = Column("red", "INTEGER", false, 0, null, 1)
        columns["green"] = Column("green", "INTEGER", false, 0, null, 1)
        columns["blue"] = Column("blue", "INTEGER", false, 0, null, 1)
        // Both sets stay empty, so a foreign key or index added to the stored table would fail
        // validation.
        val foreignKeys = mutableSetOf<ForeignKey>()
        val indices = mutableSetOf<Index>()
        val expected = TableInfo("filesTableName", columns, foreignKeys, indices)
        // A missing table reads back with no columns, so the comparison fails instead of passing.
        val existing = TableInfo.read(connection, "filesTableName")
        if (expected != existing) {
            // Returning false reports the mismatch to Room. The message holds both table
            // descriptions, which shows which column differs.
            return ValidationResult(
                false, "filesTableName(com.veldelix.focs.feature_focs.domain.model.files.Files).\n Expected:\n$expected\n Found:\n"
                        + existing
            )
        }
        return ValidationResult(true, null)
    }
}
