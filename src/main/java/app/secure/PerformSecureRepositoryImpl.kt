/*
 * Room-backed store for PerformSecure records in performSecureTableName. execute writes one record
 * inside a write transaction through an insert adapter built once. fetchResult reads the table on
 * a read-only connection and turns the first row into a PerformSecure. Both methods suspend and
 * run their SQL on the connection that performSuspending hands them.
 */
package app.secure

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure

class PerformSecureRepositoryImpl(
    private val database: RoomDatabase
) : SecureRepository {

    /**
     * Built once in init and reused by every execute call.
     */
    private val insertAdapterOfPerformSecure: EntityInsertAdapter<PerformSecure>

    init {
        insertAdapterOfPerformSecure = object : EntityInsertAdapter<PerformSecure>() {
            // With INSERT OR REPLACE, a record whose id matches an existing row replaces it, while
            // a null id lets AUTOINCREMENT assign a new one.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `performSecureTableName` (`performKey`,`id`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: PerformSecure) {
                // Parameter indexes are 1-based and follow the column order in the query:
                // performKey is 1 and id is 2.
                statement.bindText(1, entity.secureKey)
                val id = entity.id
                // A null id is bound as SQL NULL rather than left out, so SQLite generates the
                // key.
                if (id == null) {
                    statement.bindNull(2)
                    return
                }
                statement.bindLong(2, id.toLong())
            }
        }
        object : EntityDeleteOrUpdateAdapter<PerformSecure>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `performSecureTableName` SET `performKey` = ?,`id` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: PerformSecure) {
                statement.bindText(1, entity.secureKey)
                val id = entity.id
                if (id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, id.toLong())
                }
                val whereId = entity.id
                if (whereId == null) {
                    statement.bindNull(3)
                    return
                }
                statement.bindLong(3, whereId.toLong())
            }
        }
    }

    override suspend fun execute(performSecure: PerformSecure) {
        // The flags are read-only false and in-transaction true, so the insert runs on a writable
        // connection inside a transaction.
        performSuspending(database, false, true) { connection ->
            insertAdapterOfPerformSecure.insert(connection, performSecure)
        }
    }

    override suspend fun fetchResult(): PerformSecure? {
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM performSecureTableName")
            try {
                // Columns are looked up by name, so the mapping does not depend on the column
                // order of SELECT *, and a missing column throws.
                val performKeyIndex = getColumnIndexOrThrow(statement, "performKey")
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()) {
                    val secureKey = statement.getText(performKeyIndex)
                    // id comes back as a Long and is narrowed with toInt to match the Int id that
                    // insert binds.
                    val id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                    PerformSecure(secureKey).also { it.id = id }
                } else {
                    // An empty table gives null.
                    null
                }
            } finally {
                // The statement is closed both on return and on any exception from stepping or
                // reading.
                statement.close()
            }
        }
    }
}
