package com.veldelix.focs.feature_focs.data.local.todolist

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.todo.dao.ToDoRepository

abstract class ToDoListDataBase: RoomDatabase() {

    abstract fun toDoListDao(): ToDoRepository

    companion object {
        /**
         * All fourteen columns are added as TEXT; existing rows get NULL, except in the two
         * orientation columns, which get the string '0'.
         */
        val migration12 = object: Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoFilesName TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoFilesURI TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoFileType TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoFileFormat TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoOrientation TEXT DEFAULT '0'")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoPosition TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoDuration TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN videoThumbnailURI TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageFilesName TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageFilesURI TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageFileType TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageFileFormat TEXT")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageOrientation TEXT DEFAULT '0'")
                db.execSQL("ALTER TABLE todolist ADD COLUMN imageThumbnailURI TEXT")
            }
        }

        val migration23 = object: Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // NOT NULL needs the DEFAULT 0 for SQLite to accept the ADD COLUMN, and every
                // existing row starts at 0.
                db.execSQL("ALTER TABLE todolist ADD COLUMN updateSignal INTEGER NOT NULL DEFAULT 0")
            }

        }
    }
}
