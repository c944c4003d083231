/*
 * Implements ProjectRepository on Room for the projectTableName table. Three statement adapters,
 * built once in init, cover insert, delete and full-row update. Each adapter binds a Project's
 * fields in the exact order of its SQL placeholders, turning Booleans into 1 or 0 and nulls into
 * SQL NULL. Reads look up column indexes by name and map rows back with the inverse of those
 * binding rules. Every write goes through performSuspending inside a transaction, while
 * getAllProjects returns a Flow that re-queries whenever the table changes.
 */
package app.database.project

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the rows of `projectTableName`.
 */
class ProjectDaoImpl(
    __db: RoomDatabase,
) : ProjectRepository {
    /**
     * The database that every query and transaction below runs against. It is set once in init
     * from the constructor parameter of the same name.
     */
    val __db: RoomDatabase

    /**
     * Binds all 27 columns, id included, and is reused by every insertProject call.
     */
    val __insertAdapterOfProject: EntityInsertAdapter<Project>

    /**
     * Matches rows only by id; no other field of the Project is bound.
     */
    val __deleteAdapterOfProject: EntityDeleteOrUpdateAdapter<Project>

    /**
     * Public, because ProjectActionLambda reads it from outside the class; updateProject hands
     * that lambda to performSuspending.
     */
    val __updateAdapterOfProject: EntityDeleteOrUpdateAdapter<Project>
    /**
     * The adapters are created once here and reused by every call that needs them.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfProject = object : EntityInsertAdapter<Project>() {
            // With INSERT OR REPLACE, a row that would break a uniqueness constraint removes the
            // older conflicting row and is inserted in its place, instead of the insert failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `projectTableName` (`projectName`,`trash`,`archive`,`done`,`exported`,`private`,`editable`,`signature`,`encrypted`,`password`,`remember`,`pin`,`unTick`,`instantTaskNumber`,`tick`,`category`,`todoListTableName`,`timeStamp`,`owner`,`passwordOnlyWifi`,`usbKeySecret`,`usbKeyEnabled`,`randomPassword`,`id`,`red`,`green`,`blue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholder n takes the nth column of the list above: 1 to 23 run from projectName
            // to randomPassword, 24 is id, and 25 to 27 are red, green and blue. A new column must
            // be added here in the same position, and the placeholder count raised.
            protected override fun bind(statement: SQLiteStatement, entity: Project) {
                val _tmpProjectName: String? = entity.projectName
                if (_tmpProjectName == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpProjectName)
                }
                // trash and archive are nullable Booleans and keep three states: null binds NULL,
                // true binds 1 and false binds 0.
                val _tmp: Int?
                val _tmpTrash: Boolean? = entity.trash
                if (_tmpTrash == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpTrash) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp.toLong())
                }
                val _tmp_1: Int?
                val _tmpArchive: Boolean? = entity.archive
                if (_tmpArchive == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmpArchive) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                // The non-null flags always bind 1 or 0.
                val _tmp_2: Int = if (entity.done) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.exported) 1 else 0
                statement.bindLong(5, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.private) 1 else 0
                statement.bindLong(6, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.editable) 1 else 0
                statement.bindLong(7, _tmp_5.toLong())
                // signature and password are non-null and bound as text without a null branch.
                statement.bindText(8, entity.signature)
                val _tmp_6: Int = if (entity.encrypted) 1 else 0
                statement.bindLong(9, _tmp_6.toLong())
                statement.bindText(10, entity.password)
                val _tmp_7: Int = if (entity.remember) 1 else 0
                statement.bindLong(11, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.pin) 1 else 0
                statement.bindLong(12, _tmp_8.toLong())
                // Int fields widen to Long for binding, so their values do not change.
                statement.bindLong(13, entity.unTick.toLong())
                statement.bindLong(14, entity.instantTaskNumber.toLong())
                statement.bindLong(15, entity.tick.toLong())
                val _tmpCategory: String? = entity.category
                if (_tmpCategory == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpCategory)
                }
                val _tmpTodoListTableName: String? = entity.todoListTableName
                if (_tmpTodoListTableName == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpTodoListTableName)
                }
                statement.bindLong(18, entity.timeStamp)
                val _tmpOwner: String? = entity.owner
                if (_tmpOwner == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpOwner)
                }
                val _tmp_9: Int = if (entity.passwordOnlyWifi) 1 else 0
                statement.bindLong(20, _tmp_9.toLong())
                val _tmpUsbKeySecret: String? = entity.usbKeySecret
                if (_tmpUsbKeySecret == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpUsbKeySecret)
                }
                val _tmp_10: Int = if (entity.usbKeyEnabled) 1 else 0
                statement.bindLong(22, _tmp_10.toLong())
                val _tmp_11: Int = if (entity.randomPassword) 1 else 0
                statement.bindLong(23, _tmp_11.toLong())
                // A null id binds NULL. Either way, insertAndReturnId reports the row id of the
                // row that was written.
                val _tmpId: Int? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmpId.toLong())
                }
                // A missing color writes NULL to all three columns, the only case the readers map
                // back to a null RandomColor. A color of (0, 0, 0) is stored as three zeros and
                // reads back as a color.
                val _colorRandom: RandomColor? = entity.colorRandom
                if (_colorRandom != null) {
                    statement.bindLong(25, _colorRandom.red.toLong())
                    statement.bindLong(26, _colorRandom.green.toLong())
                    statement.bindLong(27, _colorRandom.blue.toLong())
                } else {
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
            }
        }
        this.__deleteAdapterOfProject = object : EntityDeleteOrUpdateAdapter<Project>() {
            protected override fun createQuery(): String = "DELETE FROM `projectTableName` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Project) {
                val _tmpId: Int? = entity.id
                // A null id binds NULL, and `id` = NULL is never true in SQL, so nothing is
                // deleted and the returned count is 0.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId.toLong())
                }
            }
        }
        this.__updateAdapterOfProject = object : EntityDeleteOrUpdateAdapter<Project>() {
            // With UPDATE OR ABORT, a constraint violation stops this statement and undoes its
            // changes. Placeholders 1 to 27 set every column in the insert order, and placeholder
            // 28 is the WHERE id.
            protected override fun createQuery(): String = "UPDATE OR ABORT `projectTableName` SET `projectName` = ?,`trash` = ?,`archive` = ?,`done` = ?,`exported` = ?,`private` = ?,`editable` = ?,`signature` = ?,`encrypted` = ?,`password` = ?,`remember` = ?,`pin` = ?,`unTick` = ?,`instantTaskNumber` = ?,`tick` = ?,`category` = ?,`todoListTableName` = ?,`timeStamp` = ?,`owner` = ?,`passwordOnlyWifi` = ?,`usbKeySecret` = ?,`usbKeyEnabled` = ?,`randomPassword` = ?,`id` = ?,`red` = ?,`green` = ?,`blue` = ? WHERE `id` = ?"

            // Binds the same 27 values in the same order as the insert adapter, then binds the id
            // again at 28. The two bind bodies must be kept in step when columns change.
            protected override fun bind(statement: SQLiteStatement, entity: Project) {
                val _tmpProjectName: String? = entity.projectName
                if (_tmpProjectName == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmpProjectName)
                }
                // Same three-state handling of trash and archive as in the insert adapter.
                val _tmp: Int?
                val _tmpTrash: Boolean? = entity.trash
                if (_tmpTrash == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpTrash) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp.toLong())
                }
                val _tmp_1: Int?
                val _tmpArchive: Boolean? = entity.archive
                if (_tmpArchive == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmpArchive) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                val _tmp_2: Int = if (entity.done) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.exported) 1 else 0
                statement.bindLong(5, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.private) 1 else 0
                statement.bindLong(6, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.editable) 1 else 0
                statement.bindLong(7, _tmp_5.toLong())
                statement.bindText(8, entity.signature)
                val _tmp_6: Int = if (entity.encrypted) 1 else 0
                statement.bindLong(9, _tmp_6.toLong())
                statement.bindText(10, entity.password)
                val _tmp_7: Int = if (entity.remember) 1 else 0
                statement.bindLong(11, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.pin) 1 else 0
                statement.bindLong(12, _tmp_8.toLong())
                statement.bindLong(13, entity.unTick.toLong())
                statement.bindLong(14, entity.instantTaskNumber.toLong())
                statement.bindLong(15, entity.tick.toLong())
                val _tmpCategory: String? = entity.category
                if (_tmpCategory == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpCategory)
                }
                val _tmpTodoListTableName: String? = entity.todoListTableName
                if (_tmpTodoListTableName == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpTodoListTableName)
                }
                statement.bindLong(18, entity.timeStamp)
                val _tmpOwner: String? = entity.owner
                if (_tmpOwner == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpOwner)
                }
                val _tmp_9: Int = if (entity.passwordOnlyWifi) 1 else 0
                statement.bindLong(20, _tmp_9.toLong())
                val _tmpUsbKeySecret: String? = entity.usbKeySecret
                if (_tmpUsbKeySecret == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpUsbKeySecret)
                }
                val _tmp_10: Int = if (entity.usbKeyEnabled) 1 else 0
                statement.bindLong(22, _tmp_10.toLong())
                val _tmp_11: Int = if (entity.randomPassword) 1 else 0
                statement.bindLong(23, _tmp_11.toLong())
                // id is bound twice, as placeholders 24 and 28, from the same field, so the row
                // keeps its id. A null id matches no row, and the update then changes nothing.
                val _tmpId: Int? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmpId.toLong())
                }
                val _colorRandom: RandomColor? = entity.colorRandom
                if (_colorRandom != null) {
                    statement.bindLong(25, _colorRandom.red.toLong())
                    statement.bindLong(26, _colorRandom.green.toLong())
                    statement.bindLong(27, _colorRandom.blue.toLong())
                } else {
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                val _tmpId_1: Int? = entity.id
                if (_tmpId_1 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindLong(28, _tmpId_1.toLong())
                }
            }
        }
    }

    /**
     * Emits the whole table as a list, and emits again each time Room sees projectTableName
     * change, re-running the query. An empty table gives an empty list, not an error.
     */
    override fun getAllProjects(): Flow<List<Project>> {
        val _sql: String = "SELECT * FROM projectTableName"
        // false runs the query outside a transaction, and the table-name array ties each
        // re-emission to writes on this table.
        return createFlow(__db, false, arrayOf<String>("projectTableName")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are looked up by name once per run, before stepping, and reused for
                // every row.
                val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt, "projectName")
                val _columnIndexOfTrash: Int = getColumnIndexOrThrow(_stmt, "trash")
                val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
                val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
                val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
                val _columnIndexOfPrivate: Int = getColumnIndexOrThrow(_stmt, "private")
                val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_stmt, "editable")
                val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
                val _columnIndexOfEncrypted: Int = getColumnIndexOrThrow(_stmt, "encrypted")
                val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                val _columnIndexOfRemember: Int = getColumnIndexOrThrow(_stmt, "remember")
                val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
                val _columnIndexOfUnTick: Int = getColumnIndexOrThrow(_stmt, "unTick")
                val _columnIndexOfInstantTaskNumber: Int = getColumnIndexOrThrow(_stmt,
                    "instantTaskNumber")
                val _columnIndexOfTick: Int = getColumnIndexOrThrow(_stmt, "tick")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfTodoListTableName: Int = getColumnIndexOrThrow(_stmt,
                    "todoListTableName")
                val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
                val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                val _columnIndexOfPasswordOnlyWifi: Int = getColumnIndexOrThrow(_stmt,
                    "passwordOnlyWifi")
                val _columnIndexOfUsbKeySecret: Int = getColumnIndexOrThrow(_stmt, "usbKeySecret")
                val _columnIndexOfUsbKeyEnabled: Int = getColumnIndexOrThrow(_stmt, "usbKeyEnabled")
                val _columnIndexOfRandomPassword: Int = getColumnIndexOrThrow(_stmt, "randomPassword")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRed: Int = getColumnIndexOrThrow(_stmt, "red")
                val _columnIndexOfGreen: Int = getColumnIndexOrThrow(_stmt, "green")
                val _columnIndexOfBlue: Int = getColumnIndexOrThrow(_stmt, "blue")
                val _result: MutableList<Project> = ArrayList<Project>()
                // Each step advances one row, and rows are appended in the order SQLite returns
                // them; with no ORDER BY, that order is not fixed by this query.
                while (_stmt.step()) {
                    val _item: Project
                    val _tmpProjectName: String?
                    if (_stmt.isNull(_columnIndexOfProjectName)) {
                        _tmpProjectName = null
                    } else {
                        _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                    }
                    // The adapters' mapping applied in reverse: NULL gives null for nullable
                    // columns, and any non-zero integer, such as 1 or 5, becomes true.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfTrash)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfTrash).toInt()
                    }
                    val _tmpTrash: Boolean?
                    if (_tmp == null) {
                        _tmpTrash = null
                    } else {
                        _tmpTrash = _tmp != 0
                    }
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfArchive)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfArchive).toInt()
                    }
                    val _tmpArchive: Boolean?
                    if (_tmp_1 == null) {
                        _tmpArchive = null
                    } else {
                        _tmpArchive = _tmp_1 != 0
                    }
                    // done and the later non-null flags skip the isNull check used for nullable
                    // columns.
                    val _tmpDone: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfDone).toInt()
                    _tmpDone = _tmp_2 != 0
                    val _tmpExported: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfExported).toInt()
                    _tmpExported = _tmp_3 != 0
                    val _tmpPrivate: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPrivate).toInt()
                    _tmpPrivate = _tmp_4 != 0
                    val _tmpEditable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfEditable).toInt()
                    _tmpEditable = _tmp_5 != 0
                    val _tmpSignature: String
                    _tmpSignature = _stmt.getText(_columnIndexOfSignature)
                    val _tmpEncrypted: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfEncrypted).toInt()
                    _tmpEncrypted = _tmp_6 != 0
                    val _tmpPassword: String
                    _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                    val _tmpRemember: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfRemember).toInt()
                    _tmpRemember = _tmp_7 != 0
                    val _tmpPin: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfPin).toInt()
                    _tmpPin = _tmp_8 != 0
                    val _tmpUnTick: Int
                    // Integer columns are narrowed with toInt, keeping the low 32 bits of the
                    // stored Long; timeStamp below stays a Long.
                    _tmpUnTick = _stmt.getLong(_columnIndexOfUnTick).toInt()
                    val _tmpInstantTaskNumber: Int
                    _tmpInstantTaskNumber = _stmt.getLong(_columnIndexOfInstantTaskNumber).toInt()
                    val _tmpTick: Int
                    _tmpTick = _stmt.getLong(_columnIndexOfTick).toInt()
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpTodoListTableName: String?
                    if (_stmt.isNull(_columnIndexOfTodoListTableName)) {
                        _tmpTodoListTableName = null
                    } else {
                        _tmpTodoListTableName = _stmt.getText(_columnIndexOfTodoListTableName)
                    }
                    val _tmpTimeStamp: Long
                    _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                    val _tmpOwner: String?
                    if (_stmt.isNull(_columnIndexOfOwner)) {
                        _tmpOwner = null
                    } else {
                        _tmpOwner = _stmt.getText(_columnIndexOfOwner)
                    }
                    val _tmpPasswordOnlyWifi: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfPasswordOnlyWifi).toInt()
                    _tmpPasswordOnlyWifi = _tmp_9 != 0
                    val _tmpUsbKeySecret: String?
                    if (_stmt.isNull(_columnIndexOfUsbKeySecret)) {
                        _tmpUsbKeySecret = null
                    } else {
                        _tmpUsbKeySecret = _stmt.getText(_columnIndexOfUsbKeySecret)
                    }
                    val _tmpUsbKeyEnabled: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfUsbKeyEnabled).toInt()
                    _tmpUsbKeyEnabled = _tmp_10 != 0
                    val _tmpRandomPassword: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfRandomPassword).toInt()
                    _tmpRandomPassword = _tmp_11 != 0
                    // All three channels must be NULL for a null color; a single non-null channel
                    // makes all three be read into a RandomColor.
                    val _tmpColorRandom: RandomColor?
                    if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) &&
                        _stmt.isNull(_columnIndexOfBlue))
                    {
                        _tmpColorRandom = null
                    } else {
                        val _tmpRed: Int
                        _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
                        val _tmpGreen: Int
                        _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
                        val _tmpBlue: Int
                        _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
                        _tmpColorRandom = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
                    }
                    // The arguments are positional. The color sits between tick and category to
                    // match Project's constructor, unlike the column order of the insert.
                    _item = Project(_tmpProjectName, _tmpTrash, _tmpArchive, _tmpDone, _tmpExported,
                        _tmpPrivate, _tmpEditable, _tmpSignature, _tmpEncrypted, _tmpPassword,
                        _tmpRemember, _tmpPin, _tmpUnTick, _tmpInstantTaskNumber, _tmpTick,
                        _tmpColorRandom, _tmpCategory, _tmpTodoListTableName, _tmpTimeStamp, _tmpOwner,
                        _tmpPasswordOnlyWifi, _tmpUsbKeySecret, _tmpUsbKeyEnabled, _tmpRandomPassword)
                    // id is set after construction because it is not a constructor argument.
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    _result.add(_item)
                }
                // The list is created fresh on each run of the query, so a later run does not
                // alter a list emitted earlier.
                return@createFlow _result
            } finally {
                // finally closes the statement even if a column lookup or read throws.
                _stmt.close()
            }
        }
    }

    /**
     * performSuspending with false and true runs this as a write inside a transaction. The result
     * is the row id from insertAndReturnId.
     */
    override suspend fun insertProject(project: Project) =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProject.insertAndReturnId(_connection, project)
        }

    /**
     * Returns how many rows the delete removed: 0 when no row has the Project's id or the id is
     * null.
     */
    override suspend fun deleteProject(project: Project): Int =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfProject.handle(_connection, project)
        }

    /**
     * The update runs through ProjectActionLambda, which calls __updateAdapterOfProject.handle.
     * That lambda returns Unit, so the count of updated rows is not passed back.
     */
    override suspend fun updateProject(project: Project) =
        performSuspending(__db, false, true, ProjectActionLambda(this, project))

    /**
     * Writes only trash and archive and leaves the other columns alone. Both arguments are
     * non-null Booleans here, so this path can set them to 1 or 0 but never back to NULL.
     */
    override suspend fun updateProjectStatus(
        id: Int,
        trash: Boolean,
        archive: Boolean,
    ) = performSuspending(__db, false, true, TrashArchiveUpdater(trash, archive, id))

    /**
     * Changes only the timeStamp of the row with this id; an id with no row is not reported.
     */
    override suspend fun updateProjectTime(id: Int, timeStamp: Long) =
        performSuspending(__db, false, true, TimeStampUpdater(timeStamp, id))

    /**
     * Read-only and outside a transaction. Unlike getAllProjects, this runs once and throws
     * IllegalStateException when no row has the id.
     */
    override suspend fun getProjectById(id: Int): Project =
        performSuspending(__db, true, false, ProjectByIdLoader(id))
}
