/*
 * Moves the work database schema from version 8 to 9 by adding a non-null integer
 * run_in_foreground column to workspec, with 0 for existing rows. MIGRATION_8_9 is the shared
 * instance for that step.
 */
package app.scheduler.api

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as SchemaMigration

class ForegroundMigration(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0""",
        )
    }

    companion object {
        /**
         * Represents SQLite changes in Version 8.
         *
         *
         * * Add `run_in_foreground` param to work spec table
         */
        @JvmField
        val MIGRATION_8_9: ForegroundMigration = ForegroundMigration(8, 9)
    }
}
