/*
 * Room open delegate for a version-1 schema with one entity table, performSecureTableName, plus
 * Room's own room_master_table. Room calls createAllTables on a fresh database and dropAllTables
 * when it recreates the schema destructively. After a migration it calls onValidateSchema to
 * compare the live table with the expected shape, and it calls onOpen last so the database object
 * can finish its setup on the connection. The first hash given to the superclass is the same
 * string written into room_master_table, which lets Room tell whether the stored schema matches
 * this code.
 */
package app.secure

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.perform_secure.PerformSecureDatabase_Impl

// Creates, drops and validates the schema of the perform-secure database.
internal class PerformSecureDatabaseOpenCallback(
    private val database: PerformSecureDatabase_Impl
) : RoomOpenDelegate(
    1,
    "daaace2c9bbb62d524585ce5220878e5",
    "d26e1c31f620d7cce2f12087357f994e",
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that binds NULL for id gets a new
        // rowid that is never reused after deletes, while performKey must be non-null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `performSecureTableName` " +
                    "(`performKey` TEXT NOT NULL, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT)"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row even when this runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id," +
                "identity_hash) VALUES(42, 'daaace2c9bbb62d524585ce5220878e5')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays, and the INSERT OR REPLACE in
        // createAllTables overwrites its row.
        connection.execSQL("DROP TABLE IF EXISTS `performSecureTableName`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Passes the opened connection to the database implementation so it can finish its own
        // initialisation.
        database.initializeInternal(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers once migrations have finished.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(
        connection: SQLiteConnection
    ): ValidationResult {
        val _columnsPerformSecureTableName: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        // primaryKeyPosition 0 means performKey is not in the key, and id at position 1 is the
        // only key column, matching the CREATE TABLE above. id is notNull false because that
        // column was created without NOT NULL.
        _columnsPerformSecureTableName["performKey"] = TableInfo.Column(
            name = "performKey",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        _columnsPerformSecureTableName["id"] = TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        )
        val _foreignKeysPerformSecureTableName: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesPerformSecureTableName: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPerformSecureTableName: TableInfo = TableInfo(
            name = "performSecureTableName",
            columns = _columnsPerformSecureTableName,
            foreignKeys = _foreignKeysPerformSecureTableName,
            indices = _indicesPerformSecureTableName
        )
        // TableInfo.read inspects the live table through the connection, and equality compares
        // columns, foreign keys and indices, so any difference in a column's type, nullability or
        // key position fails validation.
        val _existingPerformSecureTableName: TableInfo = TableInfo.read(
            connection,
            "performSecureTableName"
        )
        if (!_infoPerformSecureTableName.equals(_existingPerformSecureTableName)) {
            // An invalid result carries both the expected and the found description, which Room
            // reports when it rejects the schema.
            return ValidationResult(
                isValid = false,
                expectedFoundMsg = "performSecureTableName(com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure).\n Expected:\n" +
                        _infoPerformSecureTableName + "\n Found:\n" + _existingPerformSecureTableName
            )
        }
        return ValidationResult(
            isValid = true,
            expectedFoundMsg = null
        )
    }
}
