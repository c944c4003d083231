/*
 * Implements plan data access over a Room database, always against planTableName. One-shot reads
 * and writes go through performSuspending, whose two flags request a read-only connection and a
 * transaction. Observers use createFlow, which runs its block again whenever planTableName is
 * reported changed. Whole-entity writes go through three nested adapters that bind a Plan's fields
 * to fixed SQL, while the flag updates and the name list use inline statements. getPlanById reuses
 * the single-row flow instead of having its own query.
 */
package app.plan.dao

import app.blocker.edit.SwitchedAction
import app.blocker.toggle.ProjectDataLoader
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement as SqlStatement
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.first
import markdown.MarkdownWebViewLambda
import kotlinx.coroutines.flow.Flow as DataStream
import androidx.room.RoomDatabase as AppDatabase

class PlanDaoImpl(
  __db: AppDatabase,
) : PlanDao {
  /**
   * This database is held for the DAO's lifetime and is passed to every query and write.
   */
  val __db: AppDatabase
  val __insertAdapter: PlanInsertAdapter

  val __deleteAdapter: PlanDeleteAdapter

  val __updateAdapter: PlanUpdateAdapter

  /**
   * The adapters hold no state of their own, so they are built once here and reused by every
   * write.
   */
  init {
    this.__db = __db
    this.__insertAdapter = PlanInsertAdapter()
    this.__deleteAdapter = PlanDeleteAdapter()
    this.__updateAdapter = PlanUpdateAdapter()
  }

  public override suspend fun deletePlanByName(name: String): Unit {
    // This runs as a writable transaction, and the statement and its use of name come from the
    // MarkdownWebViewLambda block.
    performSuspending(__db, false, true, MarkdownWebViewLambda(name, 2))
  }

  public override suspend fun getPlanByName(name: String): List<Plan> {
    // This is read-only and needs no transaction; the result is cast unchecked to List<Plan>, so a
    // wrong element type would fail only when an element is used.
    return performSuspending(__db, true, false, ProjectDataLoader(name, 3)) as List<Plan>
  }

  public override fun observeAllPlans(): DataStream<List<Plan>> {
    // The flow emits the SwitchedAction(8) result at once and again after each change to
    // planTableName; getAllPlansOnce runs the same block once.
    return createFlow(__db, false, arrayOf("planTableName"), SwitchedAction(8)) as DataStream<List<Plan>>
  }

  public override suspend fun updatePlanFlags(
    projectId: String,
    cleaned: Boolean,
    archive: Boolean,
  ): Unit {
    // Every row whose projectID matches gets both flags, and if nothing matches the table stays
    // unchanged without an error.
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("UPDATE planTableName SET cleaned = ?, archive = ? WHERE projectID = ?")
      try {
        // Booleans are stored as 1 or 0, which is how PlanByIdQuery and the adapters read and
        // write them too.
        statement.bindLong(1, if (cleaned) 1L else 0L)
        statement.bindLong(2, if (archive) 1L else 0L)
        statement.bindText(3, projectId)
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override fun observeAllPlanNames(): DataStream<List<String>> {
    return createFlow(__db, false, arrayOf("planTableName")) { connection ->
      val statement = connection.prepare("SELECT planName FROM planTableName")
      try {
        val names = mutableListOf<String>()
        while (statement.step()) names.add(statement.getText(0))
        names
      } finally {
        statement.close()
      }
    }
  }

  public override fun observePlansByName(name: String): DataStream<List<Plan>> {
    // This uses the same loader as getPlanByName, but as a stream that refreshes when the table
    // changes.
    return createFlow(__db, false, arrayOf("planTableName"), ProjectDataLoader(name, 3)) as DataStream<List<Plan>>
  }

  public override suspend fun insertPlanAndGetId(plan: Plan): Long {
    // The insert adapter returns the row id of the inserted row; with INSERT OR REPLACE, an
    // existing row that conflicts is removed first.
    return performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, plan) }
  }

  public override fun observePlanById(id: Int): DataStream<Plan> {
    // This flow fails with IllegalStateException when no row has this id, because PlanByIdQuery
    // throws on an empty result.
    return createFlow(__db, false, arrayOf("planTableName"), PlanByIdQuery(id))
  }

  public override suspend fun getAllPlansOnce(): List<Plan> {
    return performSuspending(__db, true, false, SwitchedAction(8)) as List<Plan>
  }

  public override suspend fun deletePlan(plan: Plan): Unit {
    // The row is matched by id alone, and the plan's other fields play no part.
    performSuspending(__db, false, true) { __deleteAdapter.handle(it, plan) }
  }

  public override suspend fun updatePlan(plan: Plan): Unit {
    performSuspending(__db, false, true) { __updateAdapter.handle(it, plan) }
  }

  public override suspend fun getPlanById(id: Int): Plan {
    // This takes the first emission and then stops collecting, so it reads the current row once.
    return observePlanById(id).first()
  }

  public override suspend fun updatePlanStatus(projectId: String, cleaned: Boolean): Unit {
    // This works like updatePlanFlags but sets only cleaned, leaving archive as stored.
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("UPDATE planTableName SET cleaned = ? WHERE projectID = ?")
      try {
        statement.bindLong(1, if (cleaned) 1L else 0L)
        statement.bindText(2, projectId)
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  /**
   * It binds 15 parameters in the exact order of the column list in createQuery, so reordering one
   * side without the other stores fields in the wrong columns.
   */
  class PlanInsertAdapter : EntityInsertAdapter<Plan>() {
    override fun bind(statement: SqlStatement, entity: Plan) {
      statement.bindText(1, entity.planName)
      statement.bindText(2, entity.planType)
      val _tmpCleaned: Boolean? = entity.cleaned
      // A null cleaned is kept as SQL NULL rather than false: null -> NULL, true -> 1, false -> 0.
      val _tmp: Int? = _tmpCleaned?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      val _tmp_1: Int = if (entity.archive) 1 else 0
      statement.bindLong(4, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.delayed) 1 else 0
      statement.bindLong(5, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.pin) 1 else 0
      statement.bindLong(6, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.encrypted) 1 else 0
      statement.bindLong(7, _tmp_4.toLong())
      statement.bindText(8, entity.projectID)
      statement.bindText(9, entity.projectName)
      statement.bindLong(10, entity.timeStamp)
      val _tmpStepsbigs: String? = entity.stepsbigs
      if (_tmpStepsbigs == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpStepsbigs)
      }
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpId.toLong())
      }
      // A missing colour writes NULL to all three channels, which PlanByIdQuery reads back as a
      // null colour.
      val _tmpColorRandom: RandomColor? = entity.colorRandom
      if (_tmpColorRandom != null) {
        statement.bindLong(13, _tmpColorRandom.red.toLong())
        statement.bindLong(14, _tmpColorRandom.green.toLong())
        statement.bindLong(15, _tmpColorRandom.blue.toLong())
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
        statement.bindNull(15)
      }
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `planTableName` (`planName`,`planType`,`cleaned`,`archive`,`delayed`,`pin`,`encrypted`,`projectID`,`projectName`,`timeStamp`,`stepsbigs`,`id`,`red`,`green`,`blue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * A plan with a null id binds NULL, and because id = NULL is never true in SQL, such a plan
   * deletes nothing.
   */
  class PlanDeleteAdapter : EntityDeleteOrUpdateAdapter<Plan>() {
    override fun bind(statement: SqlStatement, entity: Plan) {
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId.toLong())
      }
    }

    override fun createQuery(): String = "DELETE FROM `planTableName` WHERE `id` = ?"
  }

  /**
   * It binds the same 15 SET values as the insert adapter, then binds the id again as parameter 16
   * for the WHERE clause.
   */
  class PlanUpdateAdapter : EntityDeleteOrUpdateAdapter<Plan>() {
    override fun bind(statement: SqlStatement, entity: Plan) {
      statement.bindText(1, entity.planName)
      statement.bindText(2, entity.planType)
      val _tmpCleaned: Boolean? = entity.cleaned
      val _tmp: Int? = _tmpCleaned?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      val _tmp_1: Int = if (entity.archive) 1 else 0
      statement.bindLong(4, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.delayed) 1 else 0
      statement.bindLong(5, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.pin) 1 else 0
      statement.bindLong(6, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.encrypted) 1 else 0
      statement.bindLong(7, _tmp_4.toLong())
      statement.bindText(8, entity.projectID)
      statement.bindText(9, entity.projectName)
      statement.bindLong(10, entity.timeStamp)
      val _tmpStepsbigs: String? = entity.stepsbigs
      if (_tmpStepsbigs == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpStepsbigs)
      }
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpId.toLong())
      }
      val _tmpColorRandom: RandomColor? = entity.colorRandom
      if (_tmpColorRandom != null) {
        statement.bindLong(13, _tmpColorRandom.red.toLong())
        statement.bindLong(14, _tmpColorRandom.green.toLong())
        statement.bindLong(15, _tmpColorRandom.blue.toLong())
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
        statement.bindNull(15)
      }
      // The WHERE clause matches on the id again
      val _tmpId_1: Int? = entity.id
      if (_tmpId_1 == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpId_1.toLong())
      }
    }

    /**
     * With OR ABORT, a constraint conflict fails the statement instead of replacing rows. Setting
     * id to its own value leaves the key unchanged, and a null id matches no row.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `planTableName` SET `planName` = ?,`planType` = ?,`cleaned` = ?,`archive` = ?,`delayed` = ?,`pin` = ?,`encrypted` = ?,`projectID` = ?,`projectName` = ?,`timeStamp` = ?,`stepsbigs` = ?,`id` = ?,`red` = ?,`green` = ?,`blue` = ? WHERE `id` = ?"
  }
}
