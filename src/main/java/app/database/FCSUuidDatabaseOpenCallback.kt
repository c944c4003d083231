package app.database

import app.compose.animation.DatabaseExecutor
import app.serial.DividerComposable
import com.veldelix.focs.feature_focs.data.local.files.FCSUuidDataBase_Impl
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
class FCSUuidDatabaseOpenCallback(private val database: FCSUuidDataBase_Impl) :
    RoomOpenDelegate(1, "d8bab3f92e657a624b26c9bf474f2675", "066ff53b9a37f75d8f0d57b479b47d53") {

    override fun createAllTables(connection: SqlConnection) {
        DividerComposable.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS `fcsUuidTableName` (`uuid` TEXT NOT NULL, `owner` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"
        )
        DividerComposable.execute(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Row 42 is replaced, not added, so creating the tables again still leaves one hash row.
        DividerComposable.execute(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8bab3f92e657a624b26c9bf474f2675')"
        )
    }

    override fun dropAllTables(connection: SqlConnection) {
        // Only the data table is dropped; room_master_table stays.
        DividerComposable.execute(connection, "DROP TABLE IF EXISTS `fcsUuidTableName`")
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
     * Any difference between the live table and this shape fails validation, and the message shows
     * both.
     */
    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val columns = mutableMapOf<String, Column>()
        columns["uuid"] = Column(0, "uuid", "TEXT", null, true, 1)
        columns["owner"] = Column(0, "owner", "TEXT", null, true, 1)
        // id is the only column with 1 as the first argument, matching its PRIMARY KEY. Its false
        // flag matches the missing NOT NULL.
        columns["id"] = Column(1, "id", "INTEGER", null, false, 1)
        val foreignKeys = mutableSetOf<ForeignKey>()
        val indices = mutableSetOf<Index>()
        val expected = TableInfo("fcsUuidTableName", columns, foreignKeys, indices)
        val existing = TableInfo.read(connection, "fcsUuidTableName")
        if (expected != existing) {
            return ValidationResult(
                "fcsUuidTableName(com.veldelix.focs.feature_focs.domain.model.file.FCSUuid).\n Expected:\n$expected\n Found:\n"
                        + existing,
                false
            )
        }
        return ValidationResult(null, true)
    }
}
