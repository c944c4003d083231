/*
 * Reacts to SQLite reporting a corrupt database by deleting the damaged files. onCorruption wraps
 * the database in a registry entry built from config and logs its path. A database that is already
 * closed has only its main file deleted. An open one is closed first, and then every attached
 * database file is deleted, or only the main file if the attached list could not be read.
 */
package app.db.support

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

/**
 * Handles corruption reported by SQLite: closes the database if it is still open and
 * deletes its file, or the files of all its attached databases.
 */
class CorruptionHandler(
    val callback: SupportSQLiteOpenHelper.Callback,
    val config: DatabaseConfig.Handler,
) : DatabaseErrorHandler {
    override fun onCorruption(database: SQLiteDatabase) {
        val dbObj = app.db.support.DatabaseConfig.Registry
            .Entry
            .create(config, database)
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: ${dbObj.database.path}")
        if (!dbObj.database.isOpen()) {
            val path = dbObj.database.path
            if (path != null) {
                SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(path)
            }
            return
        }

        // This stays null if reading the attached list throws, which sends the finally block to
        // the main-path branch.
        var attachedDbs: List<Pair<String, String>>? = null
        try {
            try {
                attachedDbs = dbObj.database.attachedDbs
            } catch (e: SQLiteException) {
                // ignore
            }
            try {
                // Closing goes through the registry entry rather than the raw database, and an
                // IOException from it is swallowed so the deletion still runs.
                dbObj.close()
            } catch (e: IOException) {
                // ignore
            }
        } finally {
            // The finally block runs even if closing throws something other than IOException, so
            // the files are deleted before that exception propagates.
            if (attachedDbs != null) {
                for (p in attachedDbs) {
                    SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(p.second)
                }
            } else {
                val path = dbObj.database.path
                if (path != null) {
                    SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(path)
                }
            }
        }
    }
}
