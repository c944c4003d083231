package app.data.items

import B.p_2
import Ch.y_2
import util.concurrent.s_2
import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase_Impl
import room.util.j_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SUSPICIOUS_CHECK_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class NBlockersOpenDelegate(
  private val database: NBlockersDatabase_Impl,
) : s_2(1, "597b0097852d9bbaefef9c6b90d20b63", "349c3f425a313b4386ba40fb56a8ea0f") {
  /**
   * Creates the schema on a fresh database; the stored identity hash must equal the first hash
   * passed to s_2.
   */
  public override fun a(connection: n4.a_2) {
    y_2.m(connection,
        "CREATE TABLE IF NOT EXISTS `nBlockerTableName` (`nBlockerName` TEXT, `nBlockerActive` INTEGER NOT NULL, `blockAppList` TEXT, `timeStamp` INTEGER NOT NULL, `days` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
    y_2.m(connection,
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The fixed id 42 with OR REPLACE keeps a single row in room_master_table.
    y_2.m(connection,
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '597b0097852d9bbaefef9c6b90d20b63')")
  }

  /**
   * Drops only the entity table and leaves room_master_table in place.
   */
  public override fun b(connection: n4.a_2) {
    y_2.m(connection, "DROP TABLE IF EXISTS `nBlockerTableName`")
  }

  public override fun c(connection: n4.a_2) {
  }

  public override fun d(connection: n4.a_2) {
    database.r(connection)
  }

  public override fun f(connection: n4.a_2) {
    p_2.C(connection)
  }

  public override fun e(connection: n4.a_2) {
  }

  /**
   * Checks the live table against the expected layout, so each column entry must agree with the
   * CREATE TABLE statement above.
   */
  public override fun g(connection: n4.a_2): s_2.a_2 {
    val _columnsNBlockerTableName: MutableMap<String, j_2.a_2> = mutableMapOf()
    _columnsNBlockerTableName.put("nBlockerName", j_2.a_2(0, "nBlockerName", "TEXT", null, false,
        1))
    _columnsNBlockerTableName.put("nBlockerActive", j_2.a_2(0, "nBlockerActive", "INTEGER", null,
        true, 1))
    _columnsNBlockerTableName.put("blockAppList", j_2.a_2(0, "blockAppList", "TEXT", null, false, 1))
    _columnsNBlockerTableName.put("timeStamp", j_2.a_2(0, "timeStamp", "INTEGER", null, true, 1))
    _columnsNBlockerTableName.put("days", j_2.a_2(0, "days", "TEXT", null, false, 1))
    _columnsNBlockerTableName.put("id", j_2.a_2(1, "id", "INTEGER", null, false, 1))
    val _infoNBlockerTableName: j_2 = j_2("nBlockerTableName", _columnsNBlockerTableName,
        mutableSetOf(), mutableSetOf())
    val _existingNBlockerTableName: j_2 = j_2.b_2.a(connection, "nBlockerTableName")
    // On a mismatch, returns false with both layouts in the message.
    if (!_infoNBlockerTableName.equals(_existingNBlockerTableName)) {
      return s_2.a_2("""
          |nBlockerTableName(com.veldelix.focs.feature_focs.domain.model.notification_blocker.NBlockerModel).
          | Expected:
          |""".trimMargin() + _infoNBlockerTableName + """
          |
          | Found:
          |""".trimMargin() + _existingNBlockerTableName, false)
    }
    return s_2.a_2(null, true)
  }
}
