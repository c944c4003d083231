/*
 * Tells Room how to create, drop, check and open the apps table. createAllTables builds apps,
 * keyed by packageName, along with the master table that holds the identity hash. onValidateSchema
 * compares the table on disk with the expected columns and fails with both descriptions on a
 * mismatch. onOpen passes the connection to the database class, and onPreMigrate removes FTS sync
 * triggers before migrating.
 */
package app.data.apps

import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.app.AppListDataBase_Impl
import androidx.room.util.TableInfo as EventSystemViewModel
import androidx.room.RoomOpenDelegate

class AppDatabaseCallback(private val database: AppListDataBase_Impl) :
    RoomOpenDelegate(
        1,
        "db6f2c40a80b111d0a13e924266bc8d2",
        "1e994032ccdb1da16a38fe478c5f006b"
    ) {
    override fun createAllTables(connection: SqlConnection) {
        // The packageName primary key is what lets the DAO's INSERT OR REPLACE overwrite an
        // existing app.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `appIcon` BLOB NOT NULL, `usageTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")

        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash passed to the constructor, so the stored hash and this
        // delegate's agree.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db6f2c40a80b111d0a13e924266bc8d2')")
    }

    override fun dropAllTables(connection: SqlConnection) {

        // Drops only apps and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `apps`")
    }

    override fun onCreate(connection: SqlConnection) {

    }

    override fun onOpen(connection: SqlConnection) {

        database.internalOnOpen(connection)
    }

    override fun onPostMigrate(connection: SqlConnection) {

    }

    override fun onPreMigrate(connection: SqlConnection) {

        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val _columnsApps = mutableMapOf<String,EventSystemViewModel.Column>()
        // The fourth argument is the primary-key position: 1 for packageName, 0 for every other
        // column.
        _columnsApps.put("packageName", EventSystemViewModel.Column("packageName", "TEXT", true, 1, null, 1))
        _columnsApps.put("appName", EventSystemViewModel.Column("appName", "TEXT", true, 0, null, 1))
        _columnsApps.put("appIcon", EventSystemViewModel.Column("appIcon", "BLOB", true, 0, null, 1))
        _columnsApps.put("usageTime", EventSystemViewModel.Column("usageTime", "INTEGER", true, 0, null, 1))
        val _foreignKeysApps = mutableSetOf<EventSystemViewModel.ForeignKey>()
        val _indicesApps = mutableSetOf<EventSystemViewModel.Index>()
        val _infoApps = EventSystemViewModel("apps", _columnsApps, _foreignKeysApps, _indicesApps)
        val _existingApps = EventSystemViewModel.read(connection, "apps")
        // Any column difference fails this check, for example usageTime stored as TEXT. The result
        // then carries the expected and the found table descriptions.
        if (!_infoApps.equals(_existingApps)) {
            return ValidationResult(false, "apps(com.veldelix.focs.feature_focs.domain.model.app.AppDB).\n" +
                    " Expected:\n" + _infoApps + "\n" +
                    " Found:\n" + _existingApps)
        }
        return ValidationResult(true, null)
    }
}
