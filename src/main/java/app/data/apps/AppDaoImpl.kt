/*
 * Reads, upserts and clears rows of the apps table through Room. getMessageStream returns a Flow
 * that reruns readAll whenever Room reports a change to apps. sendMessages and summarizeChat each
 * run as a writable transaction, so those writes trigger the Flow again. The SQL rows map to
 * AppInfo in readAll and back in AppInsertAdapter, in the same four-column order.
 */
package app.data.apps

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import apps.AppInfo
import androidx.sqlite.SQLiteStatement as SqlStatement
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase

class AppDaoImpl(private val database: RoomDatabase) : ChatClient {
    /**
     * Reused for every insert. Its INSERT OR REPLACE overwrites a row whose packageName already
     * exists instead of failing.
     */
    private val insertAdapter = AppInsertAdapter()
    init {
        // The delete adapter is created but not kept.
        AppDeleteAdapter()
    }

    override fun getMessageStream(): Flow<List<AppInfo>> {
        return createFlow(database, false, arrayOf("apps")) { readAll(it) }
    }

    override suspend fun sendMessages(appInfoList: List<AppInfo>) {
        // Each list element becomes one row; an empty list inserts nothing.
        performSuspending(database, false, true) { insertAdapter.insert(it, appInfoList) }
    }

    override suspend fun summarizeChat() {
        // Removes every row with a single statement, run by one step call.
        performSuspending(database, false, true) { it.prepare("DELETE FROM `apps`").use { statement -> statement.step() } }
    }

    /** Every row of the apps table. */
    private fun readAll(connection: SQLiteConnection): List<AppInfo> =
        connection.prepare("SELECT * FROM `apps`").use { statement ->
            val packageName = getColumnIndexOrThrow(statement, "packageName")
            // Columns are found by name, so a missing column throws before any row is read.
            val appName = getColumnIndexOrThrow(statement, "appName")
            val appIcon = getColumnIndexOrThrow(statement, "appIcon")
            val usageTime = getColumnIndexOrThrow(statement, "usageTime")
            val result = ArrayList<AppInfo>()
            // step returns false after the last row, so an empty table gives an empty list.
            while (statement.step()) {
                // Every column is NOT NULL in the schema, so values are read without null checks.
                result.add(AppInfo(statement.getText(packageName), statement.getText(appName), statement.getBlob(appIcon), statement.getLong(usageTime)))
            }
            result
        }


    private class AppInsertAdapter : EntityInsertAdapter<AppInfo>() {

        public override fun bind(
            statement: SqlStatement,
            entity: AppInfo,
        ) {
            // Bind indexes are 1-based and follow the column order in createQuery.
            statement.

            bindText(1, entity.packageName)

            statement.

            bindText(2, entity.appName)

            statement.

            bindBlob(3, entity.appIcon)

            statement.

            bindLong(4, entity.usageTime)
        }

        public override fun createQuery(): String = "INSERT OR REPLACE INTO `apps` (`packageName`,`appName`,`appIcon`,`usageTime`) VALUES (?,?,?,?)"
    }


    private class AppDeleteAdapter : EntityDeleteOrUpdateAdapter<AppInfo>() {
        public override fun bind(
            statement: SqlStatement,
            entity: AppInfo,
        ) {
            statement.

            bindText(1, entity.packageName)
        }

        public override fun createQuery(): String = "DELETE FROM `apps` WHERE `packageName` = ?"
    }
}
