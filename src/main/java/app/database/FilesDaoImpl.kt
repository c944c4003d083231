package app.database

import androidx.room.util.performSuspending
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqlStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase

/**
 * Maps Files to filesTableName rows. The color is split into red, green and blue columns.
 */
class FilesDaoImpl(private val database: RoomDatabase) : FilesRepository {

    private val insertAdapter = FilesInsertAdapter()

    private val deleteAdapter = FilesDeleteAdapter()

    private val updateAdapter = FilesUpdateAdapter()


    /**
     * INSERT OR REPLACE: a null id gets a new autoincrement id. An existing id replaces the whole
     * row, so every column takes its value from files.
     */
    override suspend fun saveFiles(files: Files) = performSuspending(
        database, false, true
    ) { connection ->
        insertAdapter.insert(connection, files)
    }

    /**
     * Deletes by id only. A Files with a null id binds NULL, which matches no row, so nothing is
     * removed.
     */
    override suspend fun deleteFiles(files: Files) = performSuspending(
        database, false, true
    ) { connection ->
        deleteAdapter.handle(connection, files)
    }

    /**
     * Matches on id, so a null id updates nothing. Every column is rewritten from files.
     */
    override suspend fun updateFiles(files: Files) = performSuspending(
        database, false, true
    ) { connection ->
        updateAdapter.handle(connection, files)
    }

    /**
     * Removes every row whose filesURI equals path. The schema does not make filesURI unique, so
     * this can remove more than one row.
     */
    override suspend fun deleteByPath(path: String) {
        performSuspending(
            database, false, true
        ) { connection ->
            val sql = "DELETE FROM filesTableName WHERE filesURI = ?"
            connection.prepare(sql).use { statement ->
                statement.bindText(1, path)
                statement.step()
            }
        }
    }

    /**
     * Returns the first row with this filesURI, or null when none match. Every matching row is
     * read. With several matches and no ORDER BY, which one comes first is not fixed.
     */
    override suspend fun findByPath(path: String): Files? {
        return performSuspending(
            database, true, false
        ) { connection ->
            val sql = "SELECT filesName, filesURI, fileType, fileSize, fileFormat, orientation, cleaned, encrypted, projectID, projectName, timeStamp, position, duration, thumbnailURI, id, red, green, blue FROM filesTableName WHERE filesURI = ?"
            connection.prepare(sql).use { statement ->
                statement.bindText(1, path)
                val items = ArrayList<Files>(0)
                while (statement.step()) {
                    val orientation0 =
                        if (statement.isNull(5)) null else statement.getText(5)
                    // Any nonzero value reads as true, so a stored 2 is true as well as 1.
                    val mappedCleaned_0: Boolean = !statement.getLong(6).equals(0L)
                    val mappedEncrypted_0: Boolean = !statement.getLong(7).equals(0L)
                    val red0 = if (statement.isNull(15)) null else statement.getLong(15)
                    val green0 = if (statement.isNull(16)) null else statement.getLong(16)
                    val blue0 = if (statement.isNull(17)) null else statement.getLong(17)
                    // A color is built only when all three channels are non-null, so one null
                    // channel gives a null color. The adapters bind all three or none.
                    val colorRandom0 = if (red0 == null || green0 == null || blue0 == null) {
                        null
                    } else {
                        RandomColor(
                            red = red0,
                            green = green0,
                            blue = blue0
                        )
                    }
                    // id0 holds column 0, filesName, not the id. The id is read at column 14.
                    val id0 = statement.getText(0)
                    val filesURI0 = statement.getText(1)
                    val fileType0 = statement.getText(2)
                    val fileSize0 = statement.getLong(3)
                    val fileFormat0 = statement.getText(4)
                    val projectID0 = statement.getText(8)
                    val projectName0 = statement.getText(9)
                    val timeStamp0 = statement.getLong(10)
                    val position0 =
                        if (statement.isNull(11)) null else statement.getText(11)
                    val duration0 =
                        if (statement.isNull(12)) null else statement.getText(12)
                    val thumbnailURI0 =
                        if (statement.isNull(13)) null else statement.getText(13)
                    // Column 14 is read as a 64-bit value and narrowed to Int, so 2147483648 would
                    // come back as -2147483648.
                    val fileUuid0 =
                        if (statement.isNull(14)) null else statement.getLong(14).toInt()
                    val file0 = Files(
                        filesName = id0,
                        filesURI = filesURI0,
                        fileType = fileType0,
                        fileSize = fileSize0,
                        fileFormat = fileFormat0,
                        orientation = orientation0,
                        cleaned = mappedCleaned_0,
                        encrypted = mappedEncrypted_0,
                        projectID = projectID0,
                        projectName = projectName0,
                        timeStamp = timeStamp0,
                        position = position0,
                        duration = duration0,
                        thumbnailURI = thumbnailURI0,
                        id = fileUuid0,
                        colorRandom = colorRandom0
                    )
                    items.add(file0)
                }
                items.firstOrNull()
            }
        }
    }

    /**
     * Only rows whose projectID equals the argument. There is no ORDER BY, so the list order is
     * not fixed.
     */
    override fun observeFile(projectID: String): Flow<List<Files>> {
        return MutableStateFactory.createFlow(
            database, arrayOf("filesTableName")
        ) { connection ->
            val sql =
                "SELECT filesName, filesURI, fileType, fileSize, fileFormat, orientation, cleaned, encrypted, projectID, projectName, timeStamp, position, duration, thumbnailURI, id, red, green, blue FROM filesTableName WHERE projectID = ?"
            // Indexes follow the SELECT list: 0 filesName through 13 thumbnailURI, 14 id, and 15
            // to 17 red, green and blue. New columns appended at the end leave these indexes
            // unchanged.
            connection.prepare(sql).use { statement ->
                statement.bindText(1, projectID)
                val items = ArrayList<Files>()
                while (statement.step()) {
                    val filesName0 = statement.getText(0)
                    val filesURI0 = statement.getText(1)
                    val fileType0 = statement.getText(2)
                    val fileSize0 = statement.getLong(3)
                    val fileFormat0 = statement.getText(4)
                    val orientation0 =
                        if (statement.isNull(5)) null else statement.getText(5)
                    val cleaned0: Boolean = statement.getLong(6) != 0L
                    val encrypted0: Boolean = statement.getLong(7) != 0L
                    val projectID0 = statement.getText(8)
                    val projectName0 = statement.getText(9)
                    val timeStamp0 = statement.getLong(10)
                    val position0 =
                        if (statement.isNull(11)) null else statement.getText(11)
                    val duration0 =
                        if (statement.isNull(12)) null else statement.getText(12)
                    val thumbnailURI0 =
                        if (statement.isNull(13)) null else statement.getText(13)
                    val id0 = if (statement.isNull(14)) null else statement.getLong(14).toInt()
                    val red0 = if (statement.isNull(15)) null else statement.getLong(15)
                    val green0 = if (statement.isNull(16)) null else statement.getLong(16)
                    val blue0 = if (statement.isNull(17)) null else statement.getLong(17)
                    val colorRandom0 = if (red0 == null || green0 == null || blue0 == null) {
                        null
                    } else {
                        RandomColor(
                            red = red0,
                            green = green0,
                            blue = blue0
                        )
                    }
                    items.add(
                        Files(
                            filesName = filesName0,
                            filesURI = filesURI0,
                            fileType = fileType0,
                            fileSize = fileSize0,
                            fileFormat = fileFormat0,
                            orientation = orientation0,
                            cleaned = cleaned0,
                            encrypted = encrypted0,
                            projectID = projectID0,
                            projectName = projectName0,
                            timeStamp = timeStamp0,
                            position = position0,
                            duration = duration0,
                            thumbnailURI = thumbnailURI0,
                            id = id0,
                            colorRandom = colorRandom0
                        )
                    )
                }
                items
            }
        }
    }

    /**
     * Newest first: a row with timeStamp 200 comes before one with 100. Rows with equal timestamps
     * have no fixed order.
     */
    override fun observeFiles(): Flow<List<Files>> {
        return createFlow(database, false, arrayOf("filesTableName")) { connection ->
            val sql =
                "SELECT filesName, filesURI, fileType, fileSize, fileFormat, orientation, cleaned, encrypted, projectID, projectName, timeStamp, position, duration, thumbnailURI, id, red, green, blue FROM filesTableName ORDER BY timeStamp DESC"
            connection.prepare(sql).use { statement ->
                val items = ArrayList<Files>()
                while (statement.step()) {
                    val orientation0 =
                        if (statement.isNull(5)) null else statement.getText(5)
                    val mappedCleaned_0: Boolean = !statement.getLong(6).equals(0L)
                    val mappedEncrypted_0: Boolean = !statement.getLong(7).equals(0L)
                    val red0 = if (statement.isNull(15)) null else statement.getLong(15)
                    val green0 = if (statement.isNull(16)) null else statement.getLong(16)
                    val blue0 = if (statement.isNull(17)) null else statement.getLong(17)
                    val colorRandom0 = if (red0 == null || green0 == null || blue0 == null) {
                        null
                    } else {
                        RandomColor(
                            red = red0,
                            green = green0,
                            blue = blue0
                        )
                    }
                    val id0 = statement.getText(0)
                    val filesURI0 = statement.getText(1)
                    val fileType0 = statement.getText(2)
                    val fileSize0 = statement.getLong(3)
                    val fileFormat0 = statement.getText(4)
                    val projectID0 = statement.getText(8)
                    val projectName0 = statement.getText(9)
                    val timeStamp0 = statement.getLong(10)
                    val position0 =
                        if (statement.isNull(11)) null else statement.getText(11)
                    val duration0 =
                        if (statement.isNull(12)) null else statement.getText(12)
                    val thumbnailURI0 =
                        if (statement.isNull(13)) null else statement.getText(13)
                    val fileUuid0 =
                        if (statement.isNull(14)) null else statement.getLong(14).toInt()
                    val file0 = Files(
                        filesName = id0,
                        filesURI = filesURI0,
                        fileType = fileType0,
                        fileSize = fileSize0,
                        fileFormat = fileFormat0,
                        orientation = orientation0,
                        cleaned = mappedCleaned_0,
                        encrypted = mappedEncrypted_0,
                        projectID = projectID0,
                        projectName = projectName0,
                        timeStamp = timeStamp0,
                        position = position0,
                        duration = duration0,
                        thumbnailURI = thumbnailURI0,
                        id = fileUuid0,
                        colorRandom = colorRandom0
                    )
                    items.add(file0)
                }
                items
            }
        }
    }

    private class FilesInsertAdapter : EntityInsertAdapter<Any?>() {

        /**
         * Eighteen placeholders, bound 1 to 18 in the listed column order. The SELECT queries read
         * the same order from index 0.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `filesTableName` (`filesName`,`filesURI`,`fileType`,`fileSize`,`fileFormat`,`orientation`,`cleaned`,`encrypted`,`projectID`,`projectName`,`timeStamp`,`position`,`duration`,`thumbnailURI`,`id`,`red`,`green`,`blue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(
            statement: SqlStatement,
            entity: Any?
        ) {
            val files = entity as Files
            statement.bindText(1, files.filesName)
            statement.bindText(2, files.filesURI)
            statement.bindText(3, files.fileType)
            statement.bindLong(4, files.fileSize)
            statement.bindText(5, files.fileFormat)
            val orientation = files.orientation
            if (orientation == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, orientation)
            }
            // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
            statement.bindLong(7, (if (files.cleaned) 1 else 0).toLong())
            statement.bindLong(8, (if (files.encrypted) 1 else 0).toLong())
            statement.bindText(9, files.projectID)
            statement.bindText(10, files.projectName)
            statement.bindLong(11, files.timeStamp)
            val position = files.position
            if (position == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, position)
            }
            val duration = files.duration
            if (duration == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, duration)
            }
            val thumbnailURI = files.thumbnailURI
            if (thumbnailURI == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, thumbnailURI)
            }
            // A null id binds NULL, and the AUTOINCREMENT key then picks the next id.
            val id = files.id
            if (id == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, id.toLong())
            }
            val colorRandom = files.colorRandom
            // All three channels are written together, or all three as NULL, so a read never sees
            // part of a color.
            if (colorRandom != null) {
                statement.bindLong(16, colorRandom.red)
                statement.bindLong(17, colorRandom.green)
                statement.bindLong(18, colorRandom.blue)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
            }
        }
    }

    private class FilesDeleteAdapter : EntityDeleteOrUpdateAdapter<Any?>() {

        override fun createQuery(): String = "DELETE FROM `filesTableName` WHERE `id` = ?"

        override fun bind(
            statement: SqlStatement,
            entity: Any?
        ) {
            val files = entity as Files
            val id = files.id
            if (id == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, id.toLong())
            }
        }
    }


    private class FilesUpdateAdapter : EntityDeleteOrUpdateAdapter<Any?>() {

        /**
         * The pieces must join with nothing between them: the backtick before position closes on
         * the next piece. UPDATE OR ABORT stops this statement on a constraint violation instead
         * of replacing a row. Parameter 19 is the WHERE id.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `filesTableName` SET `filesName` = ?,`filesURI` = ?,`fileType` = ?,`fileSize` = ?,`fileFormat` = " +
                    "?,`orientation` = ?,`cleaned` = ?,`encrypted` = ?,`projectID` = ?,`projectName` = ?,`timeStamp` = ?,`" +
                    "position` = ?,`duration` = ?,`thumbnailURI` = ?,`id` = ?,`red` = ?,`green` = ?,`blue` = ? WHERE `id` = ?"

        override fun bind(
            statement: SqlStatement,
            entity: Any?
        ) {
            val files = entity as Files
            statement.bindText(1, files.filesName)
            statement.bindText(2, files.filesURI)
            statement.bindText(3, files.fileType)
            statement.bindLong(4, files.fileSize)
            statement.bindText(5, files.fileFormat)
            val orientation = files.orientation
            if (orientation == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, orientation)
            }
            statement.bindLong(7, (if (files.cleaned) 1 else 0).toLong())
            statement.bindLong(8, (if (files.encrypted) 1 else 0).toLong())
            statement.bindText(9, files.projectID)
            statement.bindText(10, files.projectName)
            statement.bindLong(11, files.timeStamp)
            val position = files.position
            if (position == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, position)
            }
            val duration = files.duration
            if (duration == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, duration)
            }
            val thumbnailURI = files.thumbnailURI
            if (thumbnailURI == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, thumbnailURI)
            }
            val id = files.id
            if (id == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, id.toLong())
            }
            val colorRandom = files.colorRandom
            if (colorRandom != null) {
                statement.bindLong(16, colorRandom.red)
                statement.bindLong(17, colorRandom.green)
                statement.bindLong(18, colorRandom.blue)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
            }
            // The id is bound a second time for the WHERE clause.
            val id2 = files.id
            if (id2 == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, id2.toLong())
            }
        }
    }
}
