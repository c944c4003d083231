/*
 * Room data-access code for saved notifications. Three nested adapters bind a
 * SaveNotificationModel's fields to an insert, a delete-by-id and an update statement.
 * currentState exposes the table as an observable Flow. sendMessage and streamMessage both write a
 * model through the insert adapter inside a suspending write transaction. Placeholders are bound
 * by position, so each adapter's bind order must follow the column list in its own SQL.
 */
package ai.chat.stream

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.compose.focus.RoomQueryLambda
import model.notification.SaveNotificationModel

/**
 * Implements ChatStreamSource over the notification table, with each shown database call going
 * through the RoomDatabase passed in.
 */
class SavedNotificationDao
    (val database: RoomDatabase) : ChatStreamSource {
    val __insertAdapter = InsertAdapter()
    val __deleteAdapter = DeleteAdapter()
    private val __updateAdapter = UpdateAdapter()

    class InsertAdapter :
        EntityInsertAdapter<SaveNotificationModel>() {
        // Binds placeholders 1 to 5 as title, content, packageName, postTime and id. Any null
        // field binds SQL NULL, while postTime and the Int id go through bindLong.
        override fun bind(statement: SQLiteStatement, entity: SaveNotificationModel) {
            (entity as SaveNotificationModel)
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpTitle)
            }
            val _tmpContent: String? = entity.content
            if (_tmpContent == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpContent)
            }
            val _tmpPackageName: String? = entity.packageName
            if (_tmpPackageName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPackageName)
            }
            val _tmpPostTime: Long? = entity.postTime
            if (_tmpPostTime == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpPostTime)
            }
            // A null notificationId stores NULL into the AUTOINCREMENT key, so SQLite assigns a
            // new id. A set id, for example 7, makes INSERT OR REPLACE overwrite row 7 instead of
            // failing on the duplicate key.
            val _tmpId: Int? = entity.notificationId
            if (_tmpId == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpId.toLong())
            }
        }

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `saveNotificationTableName` (`title`,`content`,`packageName`,`postTime`,`id`) VALUES (?,?,?,?,?)"
    }

    class DeleteAdapter :
        EntityDeleteOrUpdateAdapter<SaveNotificationModel>() {
        /**
         * Binds only the key. With a null notificationId the WHERE clause compares id = NULL,
         * which matches no row, so nothing is deleted.
         */
        override fun bind(statement: SQLiteStatement, entity: SaveNotificationModel) {
            (entity as SaveNotificationModel)
            val _tmpId: Int? = entity.notificationId
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId.toLong())
            }
        }

        override fun createQuery(): String =
            "DELETE FROM `saveNotificationTableName` WHERE `id` = ?"
    }

    class UpdateAdapter :
        EntityDeleteOrUpdateAdapter<SaveNotificationModel>() {
        /**
         * Binds six placeholders: the five SET columns in table order, then the id again for the
         * WHERE clause.
         */
        override fun bind(statement: SQLiteStatement, entity: SaveNotificationModel) {
            (entity as SaveNotificationModel)
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpTitle)
            }
            val _tmpContent: String? = entity.content
            if (_tmpContent == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpContent)
            }
            val _tmpPackageName: String? = entity.packageName
            if (_tmpPackageName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPackageName)
            }
            val _tmpPostTime: Long? = entity.postTime
            if (_tmpPostTime == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpPostTime)
            }
            val _tmpId: Int? = entity.notificationId
            if (_tmpId == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpId.toLong())
            }
            // The id is read a second time for placeholder 6, which selects the row to update. SET
            // writes id from the same value, so the key never changes, and a null id matches no
            // row.
            val _tmpId_1: Int? = entity.notificationId
            if (_tmpId_1 == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpId_1.toLong())
            }
        }

        /**
         * OR ABORT makes a constraint conflict undo this statement's changes and raise an error
         * instead of replacing rows.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `saveNotificationTableName` SET `title` = ?,`content` = ?,`packageName` = ?,`postTime` = ?,`id` = ? WHERE `id` = ?"
    }

    // Returns a Flow that Room re-runs outside a transaction whenever a write invalidates
    // `saveNotificationTableName`. The query and row mapping are supplied by the RoomQueryLambda
    // passed as the block.
    override fun currentState() = createFlow(database, false, arrayOf("saveNotificationTableName"), RoomQueryLambda(3))


    override suspend fun sendMessage(e: SaveNotificationModel) {
        // Runs the insert-or-replace on a writable connection (read-only false) inside a
        // transaction, suspending until the write finishes.
        performSuspending(this.database, false, true) { __insertAdapter.insert(it, e) }
    }

    override suspend fun streamMessage(model: SaveNotificationModel) {
        // Performs exactly the same transactional insert-or-replace as sendMessage.
        performSuspending(this.database, false, true) { __insertAdapter.insert(it, model) }
    }

}
