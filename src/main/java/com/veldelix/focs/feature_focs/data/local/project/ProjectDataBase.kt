/*
 * Declares the project database: Room subclasses it and supplies projectDao. The companion holds
 * an open callback that tunes SQLite, plus four migrations that take the schema from version 1 to
 * 5. When all four are given to the builder, Room chains them, so an upgrade from 2 to 5 runs
 * migration23, migration34 and migration45 in that order.
 */
package com.veldelix.focs.feature_focs.data.local.project

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.project.ProjectRepository

abstract class ProjectDataBase: RoomDatabase() {

    abstract fun projectDao(): ProjectRepository

    companion object {
        /**
         * Runs each time the database is opened, not only when it is created; WAL mode lets
         * readers go on while a writer commits.
         */
        private val callback = object : Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                db.execSQL("PRAGMA auto_vacuum = FULL")
                db.execSQL("PRAGMA journal_mode = WAL")
                db.execSQL("PRAGMA synchronous = NORMAL")
                db.execSQL("PRAGMA temp_store = MEMORY")
                db.execSQL("PRAGMA mmap_size = 1000000")
                db.execSQL("PRAGMA cache_size = 10000")
            }
        }

        val migration12 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE projectTableName ADD COLUMN owner TEXT")
            }

        }

        val migration23 = object: Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite rejects ADD COLUMN with NOT NULL unless a default is given; DEFAULT 0
                // also fills the column for rows that already exist.
                db.execSQL("ALTER TABLE projectTableName ADD COLUMN passwordOnlyWifi INTEGER NOT NULL DEFAULT 0")
            }

        }

        val migration34 = object: Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE projectTableName ADD COLUMN usbKeySecret TEXT")
                db.execSQL("ALTER TABLE projectTableName ADD COLUMN usbKeyEnabled INTEGER NOT NULL DEFAULT 0")
            }

        }

        val migration45 = object: Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE projectTableName ADD COLUMN randomPassword INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
