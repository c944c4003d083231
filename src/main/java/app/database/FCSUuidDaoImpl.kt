package app.database

import androidx.room.util.performSuspending
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqlStatement
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase

/**
 * Reads and writes rows of fcsUuidTableName. Each FCSUuid maps to one row with uuid, owner and id.
 */
class FCSUuidDaoImpl(private val database: RoomDatabase) : FileUuidRepository {

    private val insertAdapter = FCSUuidInsertAdapter()

    // Created together with the DAO, but no query uses it.
    private val updateAdapter = FCSUuidUpdateAdapter()

    /**
     * INSERT OR REPLACE: a null id lets the table assign a new one, while an id already present
     * replaces that row instead of failing.
     */
    override suspend fun saveFCSUuid(uuid: FCSUuid) = performSuspending(
        database, false, true
    ) { connection ->
        insertAdapter.insert(connection, uuid)
    }

    override fun observeAll(): Flow<List<FCSUuid>> {
        return createFlow(database, false, arrayOf("fcsUuidTableName")) { connection ->
            val sql = "SELECT uuid, owner, id FROM fcsUuidTableName"
            // Column indexes below follow the SELECT list: 0 uuid, 1 owner, 2 id. There is no
            // ORDER BY, so the list order is not fixed.
            connection.prepare(sql).use { statement ->
                val items = ArrayList<FCSUuid>()
                while (statement.step()) {
                    val item = FCSUuid(
                        uuid = statement.getText(0),
                        owner = statement.getText(1),
                        id = if (statement.isNull(2)) null else statement.getLong(2).toInt()
                    )
                    items.add(item)
                }
                items
            }
        }
    }

    private class FCSUuidInsertAdapter : EntityInsertAdapter<Any?>() {

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `fcsUuidTableName` (`uuid`,`owner`,`id`) VALUES (?,?,?)"

        override fun bind(
            statement: SqlStatement,
            entity: Any?
        ) {
            val uuid = entity as FCSUuid
            statement.bindText(1, uuid.uuid)
            statement.bindText(2, uuid.owner)
            val id = uuid.id
            if (id == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, id.toLong())
            }
        }
    }

    private class FCSUuidUpdateAdapter : EntityDeleteOrUpdateAdapter<Any?>() {

        override fun createQuery(): String =
            "UPDATE OR ABORT `fcsUuidTableName` SET `uuid` = ?,`owner` = ?,`id` = ? WHERE `id` = ?"

        override fun bind(
            statement: SqlStatement,
            entity: Any?
        ) {
            val uuid = entity as FCSUuid
            statement.bindText(1, uuid.uuid)
            statement.bindText(2, uuid.owner)
            val id = uuid.id
            if (id == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, id.toLong())
            }
            // The id is bound a second time for the WHERE clause.
            val id2 = uuid.id
            if (id2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, id2.toLong())
            }
        }
    }
}
