/*
 * Implements the blocker Repository on a Room database with prepared SQL and Room's helpers. Three
 * adapters built in init turn a StoredSettings into bound parameters for an INSERT OR REPLACE, a
 * DELETE and an UPDATE on blockerTableName; the insert and update use the same 24 columns that
 * ProjectByIdQuery reads back by name. Reads run through createFlow, which re-runs its query
 * whenever blockerTableName changes, or through performSuspending with the read-only flag set,
 * while writes run through performSuspending inside a transaction. The row key is the `id` column,
 * carried in memory as sortIndex, whereas name and project-id lookups match the blockProjectsID
 * column.
 */
package app.blocker.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.blocker.edit.ResultMapper
import app.blockers2.BlockerFunction
import app.schedule.StoredSettings
import app.schedule.TimeSlot
import androidx.sqlite.SQLiteStatement as SqlStatement
import kotlinx.coroutines.flow.Flow

/**
 * Every method reaches the database only through roomDatabaseReference and the adapters built once
 * in init.
 */
class BlockerDaoImpl(
    database: RoomDatabase
) : Repository {

    val roomDatabaseReference: RoomDatabase =
        database

    val insertionAdapter: EntityInsertAdapter<StoredSettings>
    val deletionAdapter: EntityDeleteOrUpdateAdapter<StoredSettings>
    val updateAdapter: EntityDeleteOrUpdateAdapter<StoredSettings>

    init {
        this.insertionAdapter = object : EntityInsertAdapter<StoredSettings>() {
            // OR REPLACE deletes any row that collides on a unique or primary key and writes the
            // new one in its place, so insertAndReturnId does not fail on a duplicate key.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `blockerTableName` (`blockProjectsID`,`blockerName`,`blockProjectsStatus`,`active`,`timeBlock`,`timeBlockSaved`,`stepNumber`,`timeLimitProject`,`timeLimitProjectSaved`,`notificationLimit`,`blockAppList`,`blockWebSiteList`,`blockType`,`lastTimeFrame`,`runLimit`,`hardMode`,`rulesType`,`timeStamp`,`days`,`id`,`startTime`,`endTime`,`timeInfo`,`minutes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Binds placeholders 1 to 24 in column-list order; nullable fields bind NULL when
            // absent, and nullable Booleans are stored as 1, 0 or NULL.
            override fun bind(statement: SqlStatement, entity: StoredSettings) {
                // Placeholder 1 is blockProjectsID, filled from entity.id, which is the value
                // findByName and deleteByName match against.
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.id)
                }
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.title)
                }
                // Example: completed = true binds 1, false binds 0 and null binds NULL, which the
                // reader maps back to the same three states.
                val _tmpcStatusProjects: Int? = entity.completed?.let { if (it) 1 else 0 }
                if (_tmpcStatusProjects == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpcStatusProjects.toLong())
                }
                // pinned is non-null, so active always gets 0 or 1, matching the reader, which
                // treats active as a non-null Boolean.
                val _tmp: Int = if (entity.pinned) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmpStatusProjectsArchive: Int? = entity.archived?.let { if (it) 1 else 0 }
                if (_tmpStatusProjectsArchive == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpStatusProjectsArchive.toLong())
                }
                val _tmpStatusProjectsDelete: Int? = entity.deleted?.let { if (it) 1 else 0 }
                if (_tmpStatusProjectsDelete == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpStatusProjectsDelete.toLong())
                }
                if (entity.note == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.note)
                }
                if (entity.priority == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, entity.priority.toLong())
                }
                if (entity.position == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.position.toLong())
                }
                val _tmp_1: Int? = entity.starred?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp_1.toLong())
                }
                if (entity.color == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.color)
                }
                if (entity.summary == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, entity.summary)
                }
                if (entity.description == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, entity.description)
                }
                if (entity.location == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, entity.location)
                }
                val _tmp_2: Int? = entity.reminder?.let { if (it) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_2.toLong())
                }
                val _tmp_3: Int? = entity.repeating?.let { if (it) 1 else 0 }
                if (_tmp_3 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmp_3.toLong())
                }
                if (entity.repeatRule == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, entity.repeatRule)
                }
                statement.bindLong(18, entity.timestamp)
                if (entity.owner == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, entity.owner)
                }
                // sortIndex fills the `id` column, the same column the delete and update adapters
                // use as their key.
                val _tmpSortIndex: Int? = entity.sortIndex
                if (_tmpSortIndex == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpSortIndex.toLong())
                }
                // A present slot fills all four trailing columns, its timeIndex going into
                // minutes; an absent slot writes four NULLs, the one case the reader maps back to
                // a null TimeSlot.
                val _tmpTimesStamps: TimeSlot? = entity.repeatType
                if (_tmpTimesStamps != null) {
                    statement.bindText(21, _tmpTimesStamps.startTime)
                    statement.bindText(22, _tmpTimesStamps.endTime)
                    statement.bindText(23, _tmpTimesStamps.timeInfo)
                    statement.bindLong(24, _tmpTimesStamps.timeIndex.toLong())
                } else {
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                }
            }
        }
        // Deletes by the `id` column using sortIndex; a null sortIndex binds NULL, and `id` = NULL
        // is never true in SQL, so no row is removed.
        this.deletionAdapter = object : EntityDeleteOrUpdateAdapter<StoredSettings>() {
            override fun createQuery(): String =
                "DELETE FROM `blockerTableName` WHERE `id` = ?"
            override fun bind(statement: SqlStatement, entity: StoredSettings) {
                val _tmpSortIndex: Int? = entity.sortIndex
                if (_tmpSortIndex == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpSortIndex.toLong())
                }
            }
        }
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<StoredSettings>() {
            // UPDATE OR ABORT stops the statement on a constraint violation and backs out its
            // changes; placeholders 1 to 24 set columns in insert order and 25 is the WHERE key.
            override fun createQuery(): String =
                "UPDATE OR ABORT `blockerTableName` SET `blockProjectsID` = ?,`blockerName` = ?,`blockProjectsStatus` = ?,`active` = ?,`timeBlock` = ?,`timeBlockSaved` = ?,`stepNumber` = ?,`timeLimitProject` = ?,`timeLimitProjectSaved` = ?,`notificationLimit` = ?,`blockAppList` = ?,`blockWebSiteList` = ?,`blockType` = ?,`lastTimeFrame` = ?,`runLimit` = ?,`hardMode` = ?,`rulesType` = ?,`timeStamp` = ?,`days` = ?,`id` = ?,`startTime` = ?,`endTime` = ?,`timeInfo` = ?,`minutes` = ? WHERE `id` = ?"
            // Binding for 1 to 24 repeats the insert adapter, so a change to column order or
            // conversion must be made in both adapters and in the reader.
            override fun bind(statement: SqlStatement, entity: StoredSettings) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.id)
                }
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.title)
                }
                val _tmpcStatusProjects: Int? = entity.completed?.let { if (it) 1 else 0 }
                if (_tmpcStatusProjects == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpcStatusProjects.toLong())
                }
                val _tmp: Int = if (entity.pinned) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmpStatusProjectsArchive: Int? = entity.archived?.let { if (it) 1 else 0 }
                if (_tmpStatusProjectsArchive == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpStatusProjectsArchive.toLong())
                }
                val _tmpStatusProjectsDelete: Int? = entity.deleted?.let { if (it) 1 else 0 }
                if (_tmpStatusProjectsDelete == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpStatusProjectsDelete.toLong())
                }
                if (entity.note == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.note)
                }
                if (entity.priority == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, entity.priority.toLong())
                }
                if (entity.position == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.position.toLong())
                }
                val _tmp_1: Int? = entity.starred?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp_1.toLong())
                }
                if (entity.color == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.color)
                }
                if (entity.summary == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, entity.summary)
                }
                if (entity.description == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, entity.description)
                }
                if (entity.location == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, entity.location)
                }
                val _tmp_2: Int? = entity.reminder?.let { if (it) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_2.toLong())
                }
                val _tmp_3: Int? = entity.repeating?.let { if (it) 1 else 0 }
                if (_tmp_3 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmp_3.toLong())
                }
                if (entity.repeatRule == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, entity.repeatRule)
                }
                statement.bindLong(18, entity.timestamp)
                if (entity.owner == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, entity.owner)
                }
                // Placeholder 20 writes sortIndex back into `id`, and 25 uses the same value as
                // the key, so the key column is rewritten with itself and a row cannot be moved to
                // a new id this way.
                val _tmpSortIndex: Int? = entity.sortIndex
                if (_tmpSortIndex == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpSortIndex.toLong())
                }
                val _tmpTimesStamps: TimeSlot? = entity.repeatType
                if (_tmpTimesStamps != null) {
                    statement.bindText(21, _tmpTimesStamps.startTime)
                    statement.bindText(22, _tmpTimesStamps.endTime)
                    statement.bindText(23, _tmpTimesStamps.timeInfo)
                    statement.bindLong(24, _tmpTimesStamps.timeIndex.toLong())
                } else {
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                }
                // Key for the WHERE clause
                val _tmpWhereSortIndex: Int? = entity.sortIndex
                // A null sortIndex binds NULL here, which matches no row, so such an update
                // changes nothing and raises no error.
                if (_tmpWhereSortIndex == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, _tmpWhereSortIndex.toLong())
                }
            }
        }
    }

    /**
     * Emits the list produced by BlockerFunction(3) and emits again each time a write invalidates
     * blockerTableName; the false argument keeps the query out of a transaction, and the result is
     * an unchecked cast.
     */
    override fun observeState(): Flow<List<StoredSettings>> {
        return createFlow(
            roomDatabaseReference,
            false,
            arrayOf("blockerTableName"),
            BlockerFunction(3)
        ) as Flow<List<StoredSettings>>
    }

    /** The blocker whose blockProjectsID is name, or null. */
    override fun findByName(name: String): Flow<StoredSettings?> {
        // Filtering happens in Kotlin, not SQL: each change reloads the whole table through
        // ResultMapper(4) and keeps the first entity whose id equals name, so among duplicates
        // only the first listed is emitted.
        return createFlow(roomDatabaseReference, false, arrayOf("blockerTableName")) { connection ->
            (ResultMapper(4)(connection) as List<StoredSettings>).firstOrNull { it.id == name }
        }
    }

    /**
     * Performs a one-shot read: performSuspending runs ResultMapper(4) on a read-only connection
     * outside a transaction and returns its list, writing nothing.
     */
    override suspend fun insert(): List<StoredSettings> {
        return performSuspending(
            roomDatabaseReference,
            true,
            false,
            ResultMapper(4)
        ) as List<StoredSettings>
    }

    /**
     * Writes entity through the INSERT OR REPLACE adapter inside a transaction and returns the row
     * id from insertAndReturnId; nothing is cleared, and an entity whose key already exists
     * replaces that row.
     */
    override suspend fun clearAll(entity: StoredSettings): Long {
        return performSuspending(roomDatabaseReference, false, true) { connection ->
            insertionAdapter.insertAndReturnId(connection, entity)
        }
    }

    /**
     * Removes every row whose blockProjectsID equals name, inside a write transaction; a name with
     * no match deletes nothing and does not throw.
     */
    override suspend fun deleteByName(name: String) {
        performSuspending(roomDatabaseReference, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM blockerTableName WHERE blockProjectsID = ?")
            try {
                statement.bindText(1, name)
                // One step() runs the DELETE to completion; its return value is false because a
                // DELETE yields no rows, and it is ignored.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }


    /**
     * Overwrites all 24 columns of the row whose `id` equals entity.sortIndex, in a transaction;
     * the affected-row count from handle is discarded, so callers cannot tell whether a row
     * matched.
     */
    override suspend fun update(entity: StoredSettings) {
        performSuspending(roomDatabaseReference, false, true) { connection ->
            updateAdapter.handle(connection, entity)
        }
    }

    /**
     * Runs ProjectByIdQuery read-only, so the id is matched against blockProjectsID rather than
     * the `id` column, and a missing row surfaces as that query's IllegalStateException.
     */
    override suspend fun findById(id: Int): StoredSettings {
        return performSuspending(
            roomDatabaseReference,
            true,
            false,
            ProjectByIdQuery(id)
        )
    }

    /**
     * Removes the row keyed by entity.sortIndex within a transaction; the entity's other fields
     * play no part in choosing the row.
     */
    override suspend fun delete(entity: StoredSettings) {
        performSuspending(roomDatabaseReference, false, true) { connection ->
            deletionAdapter.handle(connection, entity)
        }
    }
}
