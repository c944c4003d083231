/*
 * Tells Room how to create, drop and check the single fcsUuidTableName table of this database.
 * Room calls createAllTables when the file is first built, and onValidateSchema to compare the
 * stored table with the shape this code expects. onOpen hands the ready connection to the database
 * object. The identity hash passed to the constructor and the one written into room_master_table
 * must stay the same string, because Room compares the stored value with the delegate's when it
 * opens the file.
 */
package app.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.files.FCSUuidDataBase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult

class FCSUuidDatabaseOpenCallback(private val database: FCSUuidDataBase_Impl) :
    RoomOpenDelegate(1, "d8bab3f92e657a624b26c9bf474f2675", "067e8bd58d560aaf80724daa8df63c63") {

    override fun createAllTables(connection: SqlConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fcsUuidTableName` (`uuid` TEXT NOT NULL, `owner` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"
        )
        // room_master_table is created in the same step as the entity table, so a freshly created
        // file carries its identity hash from the start.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8bab3f92e657a624b26c9bf474f2675')"
        )
    }

    override fun dropAllTables(connection: SqlConnection) {
        // Only the entity table is dropped. room_master_table stays, and its row is overwritten
        // the next time createAllTables runs.
        connection.execSQL("DROP TABLE IF EXISTS `fcsUuidTableName`")
    }

    override fun onCreate(connection: SqlConnection) {}

    override fun onOpen(connection: SqlConnection) {

        database.internalOnOpen(connection)
    }

    override fun onPreMigrate(connection: SqlConnection) {}

    override fun onPostMigrate(connection: SqlConnection) {
        // Drops Room's full-text-search sync triggers after migrations run. This schema declares
        // no full-text table.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val columns = mutableMapOf<String, Column>()
        columns["uuid"] = Column("uuid", "TEXT", true, 0, null, 1)
        columns["owner"] = Column("owner", "TEXT", true, 0, null, 1)
        // id is the only column with primary-key position 1, matching its PRIMARY KEY. Its false
        // flag matches the missing NOT NULL.
        columns["id"] = Column("id", "INTEGER", false, 1, null, 1)
        val foreignKeys = mutableSetOf<ForeignKey>()
        // Both sets stay empty because the expected table has no foreign keys or indices, so
        // adding either to the stored table would fail validation.
        val indices = mutableSetOf<Index>()
        val expected = TableInfo("fcsUuidTableName", columns, foreignKeys, indices)
        // Reads the live table's columns, keys and indices from SQLite. A missing table reads back
        // with no columns, so the comparison fails instead of passing.
        val existing = TableInfo.read(connection, "fcsUuidTableName")
        if (expected != existing) {
            // The message carries both table descriptions, so a mismatch shows which column
            // differs.
            return ValidationResult(
                false, "fcsUuidTableName(com.veldelix.focs.feature_focs.domain.model.file.FCSUuid).\n Expected:\n$expected\n Found:\n"
                        + existing
            )
        }
        return ValidationResult(true, null)
    }
}
