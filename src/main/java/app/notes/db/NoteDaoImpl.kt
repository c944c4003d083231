/*
 * Stores and reads Note rows in the notTableName table through Room. Three adapters are built once
 * in init and hold the insert, delete-by-id and full-row update SQL, each binding a Note's fields
 * to its placeholders. The suspend writers pass an adapter call or a query object such as
 * UpdateCleanedQuery to performSuspending, which runs it in a write transaction on __db. Reads
 * either run one read-only block or return Flows from createFlow, which re-run their block
 * whenever notTableName changes.
 */
package app.notes.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.Flow
import app.compose.screen.NoteQueryLambda
import app.blocker.timelimit.NoteListLambda
import app.blocker.viewmodel2.QueryMapper

/**
 * Covers the unchecked casts of untyped block results to List<Note> and Flow<List<Note>> in
 * findNoteById and the observe methods.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class NoteDaoImpl(
  `__db`: RoomDatabase,
) : NoteStore {
  public val __db: RoomDatabase

  public val __insertAdapterOfNote: EntityInsertAdapter<Note>

  /**
   * Binds only the note's id, so the other fields of the Note passed in are ignored.
   */
  public val __deleteAdapterOfNote: EntityDeleteOrUpdateAdapter<Note>

  /**
   * Shared by updateNote and archiveNote. It rewrites every column of the row matched by the
   * note's id.
   */
  public val __updateAdapterOfNote: EntityDeleteOrUpdateAdapter<Note>

  init {
    // The unqualified __db is the constructor parameter, which shadows the property, so this
    // copies it into the field.
    this.__db = __db
    this.__insertAdapterOfNote = object : EntityInsertAdapter<Note>() {
      // With OR REPLACE, an existing row with the same id is replaced instead of the insert
      // failing on the primary key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notTableName` (`notName`,`notBody`,`cleaned`,`archive`,`pin`,`bold`,`italic`,`encrypted`,`projectID`,`projectName`,`timeStamp`,`titleFontSize`,`bodyFontSize`,`id`,`red`,`green`,`blue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list. Booleans go in as 1 or 0, so a pinned
      // note binds 1 at index 5.
      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindText(1, entity.notName)
        statement.bindText(2, entity.notBody)
        val _tmp: Int = if (entity.cleaned) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.archive) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.pin) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bold) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.italic) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.encrypted) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        statement.bindText(9, entity.projectID)
        statement.bindText(10, entity.projectName)
        statement.bindLong(11, entity.timeStamp)
        statement.bindLong(12, entity.titleFontSize.toLong())
        statement.bindLong(13, entity.bodyFontSize.toLong())
        val _tmpId: Int? = entity.id
        // A null id binds NULL, which lets the AUTOINCREMENT key assign the next id to a new note.
        if (_tmpId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpId.toLong())
        }
        val _tmpColorRandom: RandomColor? = entity.colorRandom
        // The three colour columns are set together, either all from colorRandom or all NULL.
        if (_tmpColorRandom != null) {
          statement.bindLong(15, _tmpColorRandom.red.toLong())
          statement.bindLong(16, _tmpColorRandom.green.toLong())
          statement.bindLong(17, _tmpColorRandom.blue.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
      }
    }
    this.__deleteAdapterOfNote = object : EntityDeleteOrUpdateAdapter<Note>() {
      protected override fun createQuery(): String = "DELETE FROM `notTableName` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        val _tmpId: Int? = entity.id
        // With a null id the WHERE clause becomes id = NULL, which is never true in SQL, so no row
        // is deleted.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__updateAdapterOfNote = object : EntityDeleteOrUpdateAdapter<Note>() {
      // OR ABORT stops this statement and undoes its changes on a constraint failure. Placeholder
      // 14 writes id back and 18 selects the row, so a null id updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `notTableName` SET `notName` = ?,`notBody` = ?,`cleaned` = ?,`archive` = ?,`pin` = ?,`bold` = ?,`italic` = ?,`encrypted` = ?,`projectID` = ?,`projectName` = ?,`timeStamp` = ?,`titleFontSize` = ?,`bodyFontSize` = ?,`id` = ?,`red` = ?,`green` = ?,`blue` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindText(1, entity.notName)
        statement.bindText(2, entity.notBody)
        val _tmp: Int = if (entity.cleaned) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.archive) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.pin) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bold) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.italic) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.encrypted) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        statement.bindText(9, entity.projectID)
        statement.bindText(10, entity.projectName)
        statement.bindLong(11, entity.timeStamp)
        statement.bindLong(12, entity.titleFontSize.toLong())
        statement.bindLong(13, entity.bodyFontSize.toLong())
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpId.toLong())
        }
        val _tmpColorRandom: RandomColor? = entity.colorRandom
        if (_tmpColorRandom != null) {
          statement.bindLong(15, _tmpColorRandom.red.toLong())
          statement.bindLong(16, _tmpColorRandom.green.toLong())
          statement.bindLong(17, _tmpColorRandom.blue.toLong())
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpId_1.toLong())
        }
      }
    }
  }

  public override suspend fun insertNote(note: Note) {
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = { __insertAdapterOfNote.insert(it, note) })
  }

  public override suspend fun deleteNoteById(id: String) {
    // The id is bound as text against an INTEGER column, so SQLite compares "12" as the number 12.
    // A non-numeric string matches no row.
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = { it.prepare("DELETE FROM notTableName WHERE id = ?").use { s -> s.bindText(1, id); s.step() } })
  }

  public override suspend fun setNoteChecked(projectId: String, cleaned: Boolean) {
    // Variant 0 targets notTableName. It sets cleaned on every note whose projectID equals
    // projectId, not on a single note.
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = UpdateCleanedQuery(0, projectId, cleaned))
  }

  public override suspend fun updateNote(note: Note) {
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = { __updateAdapterOfNote.handle(it, note) })
  }

  public override suspend fun archiveNote(note: Note) {
    // This is the same full-row update as updateNote. The archive column takes whatever
    // note.archive holds.
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = { __updateAdapterOfNote.handle(it, note) })
  }

  public override suspend fun searchNotes(
    projectId: String,
    cleaned: Boolean,
    archive: Boolean,
  ) {
    // Despite the read-like call, this writes: it sets both cleaned and archive on every note in
    // the project.
    performSuspending(db = __db, isReadOnly = false, inTransaction = true,
        block = UpdateCleanedArchivedQuery(0, projectId, cleaned, archive))
  }

  /**
   * Runs read-only without a transaction. It loads the whole list and keeps the first note whose
   * id as a string equals id, so "7" finds id 7. Returns null when no note matches.
   */
  public override suspend fun findNoteById(id: String): Note? =
      performSuspending(db = __db, isReadOnly = true, inTransaction = false,
          block = { (NoteListLambda(5).invoke(it) as List<Note>).firstOrNull { n -> n.id.toString() == id } })

  public override fun observeAllNotes(): Flow<List<Note>> {
    // Emits a new list each time any writer above changes notTableName.
    return createFlow(db = __db, inTransaction = false, tableNames = arrayOf("notTableName"),
        block = NoteListLambda(5)) as Flow<List<Note>>
  }

  public override fun observeNotes(): Flow<List<Note>> {
    return createFlow(db = __db, inTransaction = false, tableNames = arrayOf("notTableName"),
        block = QueryMapper(7)) as Flow<List<Note>>
  }

  public override fun observeNote(id: String): Flow<List<Note>> {
    // Emits a list rather than a single Note, re-queried on every change to notTableName.
    return createFlow(db = __db, inTransaction = false, tableNames = arrayOf("notTableName"),
        block = NoteQueryLambda(id, 3)) as Flow<List<Note>>
  }
}
