/*
 * Creates and checks the single SQLite table behind the blocker database through Room's open
 * hooks. createAllTables builds the entity table and records the identity hash, and
 * onValidateSchema rebuilds the expected table description column by column and compares it with
 * what the connection reports. The hash given to the superclass is the one written into
 * room_master_table. The column list in createAllTables must match the one in onValidateSchema
 * exactly, or opening fails validation.
 */
package app.blocker.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veldelix.focs.feature_focs.data.local.blocker.BlockerDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Schema version 1 is passed with two hash strings; the first must equal the value stored in
 * room_master_table by createAllTables.
 */
internal class BlockerDatabaseOpenDelegate(private val database: BlockerDatabase_Impl) :
    RoomOpenDelegate(1, "e60d622551b15c8ffe79dfec79596cd8", "377e2c02a548e2bda8ed665db032f573") {
    public override fun createAllTables(connection: SQLiteConnection) {
        // Only id is declared as primary key and only active and timeStamp as NOT NULL; every
        // other column accepts null. IF NOT EXISTS makes a repeat call harmless when the table is
        // already present.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `blockerTableName` (`blockProjectsID` TEXT, `blockerName` TEXT, `blockProjectsStatus` INTEGER, `active` INTEGER NOT NULL, `timeBlock` INTEGER, `timeBlockSaved` INTEGER, `stepNumber` TEXT, `timeLimitProject` INTEGER, `timeLimitProjectSaved` INTEGER, `notificationLimit` INTEGER, `blockAppList` TEXT, `blockWebSiteList` TEXT, `blockType` TEXT, `lastTimeFrame` TEXT, `runLimit` INTEGER, `hardMode` INTEGER, `rulesType` TEXT, `timeStamp` INTEGER NOT NULL, `days` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` TEXT, `endTime` TEXT, `timeInfo` TEXT, `minutes` INTEGER)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE keeps room_master_table at one fixed row, so recreating tables
        // overwrites the stored hash instead of adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60d622551b15c8ffe79dfec79596cd8')"
        )
    }

    /**
     * Drops only the entity table; room_master_table is left in place.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `blockerTableName`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Delegates open handling to the database implementation.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.internalOnOpen(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
    }

    /**
     * Runs after migrations, removing full-text-search sync triggers from the connection.
     */
    public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Returns valid only when the table read from the connection equals the expected description
     * in columns, foreign keys and indices.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columns = LinkedHashMap<String, TableInfo.Column>()
        // Each Column takes name, type affinity, not-null flag, primary-key position (0 means not
        // part of the key), default value and origin; these flags must mirror the CREATE TABLE
        // statement.
        _columns.put("blockProjectsID", TableInfo.Column("blockProjectsID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("blockerName", TableInfo.Column("blockerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("blockProjectsStatus", TableInfo.Column("blockProjectsStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeBlock", TableInfo.Column("timeBlock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeBlockSaved", TableInfo.Column("timeBlockSaved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("stepNumber", TableInfo.Column("stepNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeLimitProject", TableInfo.Column("timeLimitProject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeLimitProjectSaved", TableInfo.Column("timeLimitProjectSaved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("notificationLimit", TableInfo.Column("notificationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("blockAppList", TableInfo.Column("blockAppList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("blockWebSiteList", TableInfo.Column("blockWebSiteList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("blockType", TableInfo.Column("blockType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("lastTimeFrame", TableInfo.Column("lastTimeFrame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("runLimit", TableInfo.Column("runLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("hardMode", TableInfo.Column("hardMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("rulesType", TableInfo.Column("rulesType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("days", TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id has primary-key position 1 but not-null false, matching the CREATE TABLE text, which
        // omits NOT NULL on the key.
        _columns.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("startTime", TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("endTime", TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timeInfo", TableInfo.Column("timeInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("minutes", TableInfo.Column("minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The table has no foreign keys or indices, so both sets stay empty; adding an index to
        // the table without adding it here would make validation fail.
        val _foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val _indices = LinkedHashSet<TableInfo.Index>()
        val _info = TableInfo("blockerTableName", _columns, _foreignKeys, _indices)
        val _existing = TableInfo.read(connection, "blockerTableName")
        // On mismatch the message names the table and model class and prints both descriptions, so
        // the differing column can be spotted.
        if (!_info.equals(_existing)) {
            return RoomOpenDelegate.ValidationResult(
                isValid = false,
                expectedFoundMsg = "blockerTableName(com.veldelix.focs.feature_focs.domain.model.blocker.BlockModel).\n" +
                        " Expected:\n" +
                        _info + "\n" +
                        " Found:\n" +
                        _existing
            )
        }
        return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
    }

}
