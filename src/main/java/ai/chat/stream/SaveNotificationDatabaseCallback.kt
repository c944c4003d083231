/*
 * Defines the Room open delegate for a single-table notification database at schema version 1. It
 * creates and drops the `saveNotificationTableName` table and stamps the identity hash into
 * room_master_table. Open events go to the database implementation, and onValidateSchema checks
 * that the table on disk matches the expected columns. Room drives these callbacks. The SQL in
 * createAllTables, the DAO adapters' column order and the TableInfo built in onValidateSchema must
 * all describe the same five columns, or validation fails.
 */
package ai.chat.stream

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import com.veldelix.focs.feature_focs.data.local.saved_notifications.SaveNotificationDatabase_Impl

/**
 * Passes schema version 1 and two identity hashes to RoomOpenDelegate. The first hash must equal
 * the literal that createAllTables writes into room_master_table, because Room compares the stored
 * hash against it when opening an existing database.
 */
internal class SaveNotificationDatabaseCallback (
    val database: SaveNotificationDatabase_Impl
) :
    RoomOpenDelegate(
    1,
        "4e1465f0815e61fa2e3702780bcbee1e",
        "7c2daa92d073d07c9498291e1763ca9b") {

    override fun createAllTables(connection: SQLiteConnection) {
        // All five columns are nullable. `id` is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting
        // NULL there gets SQLite to assign a fresh id that is not reused after deletes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saveNotificationTableName` (`title` TEXT, `content` TEXT, `packageName` TEXT, `postTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row however often this runs. The hash literal
        // must stay identical to the constructor's first hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e1465f0815e61fa2e3702780bcbee1e')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the data table is dropped; room_master_table and its identity row stay in place.
        connection.execSQL("DROP TABLE IF EXISTS `saveNotificationTableName`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        this.database.internalOnOpen(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Runs after migrations to remove FTS sync triggers that Room may have left behind,
        // although this schema declares no FTS table.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Builds the expected table description column by column and later compares it with what
        // TableInfo.read finds on disk. Each Column gives the name, type, not-null flag and
        // primary-key position: every column here is nullable, and only `id` sits at key position
        // 1.
        val _columnsSaveNotificationTableName: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsSaveNotificationTableName.put(
            "title",
            TableInfo.Column(
                "title",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )
        _columnsSaveNotificationTableName.put(
            "content",
            TableInfo.Column(
                "content",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )
        _columnsSaveNotificationTableName.put(
            "packageName",
            TableInfo.Column(
                "packageName",
                "TEXT",
                false,
                0,
                null,
                1
            )
        )
        _columnsSaveNotificationTableName.put(
            "postTime",
            TableInfo.Column(
                "postTime",
                "INTEGER",
                false,
                0,
                null,
                1
            )
        )
        _columnsSaveNotificationTableName.put(
            "id",
            TableInfo.Column(
                "id",
                "INTEGER",
                false,
                1,
                null,
                1
            )
        )
        // No foreign keys or indices are expected, so empty sets take part in the comparison.
        val _foreignKeysSaveNotificationTableName: MutableSet<TableInfo.ForeignKey> =
            LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesSaveNotificationTableName: MutableSet<TableInfo.Index> =
            LinkedHashSet<TableInfo.Index>()
        val _infoSaveNotificationTableName = TableInfo(
            "saveNotificationTableName",
            _columnsSaveNotificationTableName,
            _foreignKeysSaveNotificationTableName,
            _indicesSaveNotificationTableName
        )
        val _existingSaveNotificationTableName =
            TableInfo.read(connection, "saveNotificationTableName")
        // Any difference yields an invalid result, for example a `postTime` column stored as TEXT
        // instead of INTEGER. The message prints both table descriptions under Expected and Found
        // so the mismatch can be read off directly.
        if (_infoSaveNotificationTableName != _existingSaveNotificationTableName) {
            return RoomOpenDelegate.ValidationResult(
                false, ("saveNotificationTableName(com.veldelix.focs.feature_focs.domain.model" +
                        ".saved_notification.SaveNotificationModel).\n" +
                        " Expected:\n" + _infoSaveNotificationTableName + "\n" + " Found:\n" +
                        _existingSaveNotificationTableName)
            )
        }
        return RoomOpenDelegate.ValidationResult(
            true,
            null
        )
    }
}
