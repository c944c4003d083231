/*
 * Applies a Room migration in which kind picks the columns added to the work spec table. Kind 0
 * adds the two trigger delay columns with -1 as the default for existing rows. Any other kind adds
 * a non-null required_network_request blob. Only MIGRATION_4_5 is created here, with kind 0, so
 * another kind must come through the constructor.
 */
package app.scheduler.api

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as SchemaMigration

class WorkSpecMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val kind: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (kind) {
            0 -> {
                // Each statement adds a single column, since SQLite's ALTER TABLE adds only one
                // column per statement.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            // Adds `required_network_request` to the work spec table.
            else -> {
                database.execSQL(
                    "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT " +
                        "x''",
                )
            }
        }
    }

    companion object {
        /**
         * Represents SQLite changes in Version 4.
         *
         *
         * - Adds `triggerContentUpdateDelay` and `triggerMaxContentDelay`
         */
        @JvmField
        val MIGRATION_4_5: WorkSpecMigration = WorkSpecMigration(4, 5, 0)
    }
}
