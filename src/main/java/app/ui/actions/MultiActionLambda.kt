/*
 * Packs four unrelated one-argument operations into one Function1, chosen by the kind given at
 * construction. value carries the captured data and p1 the call's argument, and both are cast to
 * the types each kind expects, so a mismatched kind and argument fails with ClassCastException.
 * Kind 0 fills a LazyListScope with one row per ProjectListItem, and kind 1 tests whether a key is
 * missing from a possibly null Bundle. Kind 2 builds and loads an AdView for a Context. Any other
 * kind runs a single-row SQLite query on the given connection and maps the columns into a
 * StoredSettings or null.
 */
package app.ui.actions

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.schedule.StoredSettings
import app.schedule.TimeSlot
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

/**
 * Returns Unit for kind 0, a Boolean for kind 1, an AdView for kind 2 and a StoredSettings? for
 * every other kind.
 */
class MultiActionLambda(private val value: Any, private val kind: Int): Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? { return when (kind) { 0 -> { val l = value as List<ProjectListItem>
// Draws one list row; the item-content lambda passed to items calls it with l[index].
val invoke: @androidx.compose.runtime.Composable (ProjectListItem) -> Unit = PermissionItemRenderer(l)
// Passed to items as the content-type function, which receives an index; the key argument is null,
// so rows are identified by position.
val invoke2: (Int) -> Any = ItemAccessor(l)

(p1 as LazyListScope).items(l.size, null, invoke2, { invoke(l.get(it)) })
Unit }

1 -> { val key = p1 as String
            // Example: with a null bundle, or one lacking the key "id", the result is true; only a
            // bundle containing the key yields false.
            val bundle = value as Ref.ObjectRef<Bundle?>
            bundle.element == null || !bundle.element!!.containsKey(key)
 }

2 -> {
        val adSize = value as AdSize
        // A new AdView is created on each call, then sized, given its unit id and asked to load
        // before it is returned.
        val invoke2: (Context) -> AdView = ads@{ context ->
            val adLayout = AdView(context)
            adLayout.setAdSize(adSize)
            adLayout.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            // loadAd starts the request asynchronously, so the view is returned before any ad
            // arrives.
            adLayout.loadAd(AdRequest.Builder().build())

            return@ads adLayout
        }

        invoke2(p1 as Context)

       }

else -> {
        // Here value is the blockProjectsID to look up.
        val argEventId1 = value as String
        val query = "SELECT * FROM blockerTableName WHERE blockProjectsID = ?"
        // The prepared statement is closed in the finally block on every path, including when
        // binding or a column lookup throws.
        val _stmt = (p1 as SQLiteConnection).prepare(query)
        return try {
            var _argIndex = 1
            // SQLite parameters are 1-based, so index 1 binds the single ? placeholder.
            _stmt.bindText(_argIndex, argEventId1)
            // Each lookup turns a column name into its index in the SELECT * result and throws if
            // the name is absent, so a table lacking any of these columns fails before step runs.
            val _columnIndexOfBlockProjectsID = getColumnIndexOrThrow(_stmt, "blockProjectsID")
            val _columnIndexOfBlockerName = getColumnIndexOrThrow(_stmt, "blockerName")
            val _columnIndexOfBlockProjectsStatus = getColumnIndexOrThrow(_stmt,
                "blockProjectsStatus")
            val _columnIndexOfActive = getColumnIndexOrThrow(_stmt, "active")
            val _columnIndexOfTimeBlock = getColumnIndexOrThrow(_stmt, "timeBlock")
            val _columnIndexOfTimeBlockSaved = getColumnIndexOrThrow(_stmt, "timeBlockSaved")
            val _columnIndexOfStepNumber = getColumnIndexOrThrow(_stmt, "stepNumber")
            val _columnIndexOfTimeLimitProject = getColumnIndexOrThrow(_stmt, "timeLimitProject")
            val _columnIndexOfTimeLimitProjectSaved = getColumnIndexOrThrow(_stmt,
                "timeLimitProjectSaved")
            val _columnIndexOfNotificationLimit = getColumnIndexOrThrow(_stmt, "notificationLimit")
            val _columnIndexOfBlockAppList = getColumnIndexOrThrow(_stmt, "blockAppList")
            val _columnIndexOfBlockWebSiteList = getColumnIndexOrThrow(_stmt, "blockWebSiteList")
            val _columnIndexOfBlockType = getColumnIndexOrThrow(_stmt, "blockType")
            val _columnIndexOfLastTimeFrame = getColumnIndexOrThrow(_stmt, "lastTimeFrame")
            val _columnIndexOfRunLimit = getColumnIndexOrThrow(_stmt, "runLimit")
            val _columnIndexOfHardMode = getColumnIndexOrThrow(_stmt, "hardMode")
            val _columnIndexOfRulesType = getColumnIndexOrThrow(_stmt, "rulesType")
            val _columnIndexOfTimeStamp = getColumnIndexOrThrow(_stmt, "timeStamp")
            val _columnIndexOfDays = getColumnIndexOrThrow(_stmt, "days")
            // The id column feeds sortIndex, which is assigned after construction and not through
            // the constructor.
            val _columnIndexOfSortIndex = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPair_startTime = getColumnIndexOrThrow(_stmt, "startTime")
            val _columnIndexOfPair_endTime = getColumnIndexOrThrow(_stmt, "endTime")
            val _columnIndexOfPair_timeInfo = getColumnIndexOrThrow(_stmt, "timeInfo")
            val _columnIndexOfPair_minutes = getColumnIndexOrThrow(_stmt, "minutes")
            // Only the first matching row is read with a single step, and any further matches are
            // ignored; when no row matches the result is null.
            val _result: StoredSettings?
            if (_stmt.step()) {
                val _tmpBlockProjectsID: String?
                if (_stmt.isNull(_columnIndexOfBlockProjectsID)) {
                    _tmpBlockProjectsID = null
                } else {
                    _tmpBlockProjectsID = _stmt.getText(_columnIndexOfBlockProjectsID)
                }
                val _tmpBlockerName: String?
                if (_stmt.isNull(_columnIndexOfBlockerName)) {
                    _tmpBlockerName = null
                } else {
                    _tmpBlockerName = _stmt.getText(_columnIndexOfBlockerName)
                }
                val _tmpBlockProjectsStatus: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfBlockProjectsStatus)) {
                    _tmp = null
                } else {
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits.
                    _tmp = _stmt.getLong(_columnIndexOfBlockProjectsStatus).toInt()
                }
                // Flags follow SQLite's integer convention: 0 becomes false, any other value such
                // as 2 becomes true, and NULL stays null.
                _tmpBlockProjectsStatus = _tmp?.let { it != 0 }
                val _tmpActive: Boolean
                val _tmp_1: Int
                // Unlike the nullable flags around it, active is read with no null check and maps
                // to a non-null Boolean.
                _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
                _tmpActive = _tmp_1 != 0
                val _tmpTimeBlock: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfTimeBlock)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfTimeBlock).toInt()
                }
                _tmpTimeBlock = _tmp_2?.let { it != 0 }
                val _tmpTimeBlockSaved: Boolean?
                val _tmp_3: Int?
                if (_stmt.isNull(_columnIndexOfTimeBlockSaved)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfTimeBlockSaved).toInt()
                }
                _tmpTimeBlockSaved = _tmp_3?.let { it != 0 }
                val _tmpStepNumber: String?
                if (_stmt.isNull(_columnIndexOfStepNumber)) {
                    _tmpStepNumber = null
                } else {
                    _tmpStepNumber = _stmt.getText(_columnIndexOfStepNumber)
                }
                val _tmpTimeLimitProject: Int?
                if (_stmt.isNull(_columnIndexOfTimeLimitProject)) {
                    _tmpTimeLimitProject = null
                } else {
                    _tmpTimeLimitProject = _stmt.getLong(_columnIndexOfTimeLimitProject).toInt()
                }
                val _tmpTimeLimitProjectSaved: Int?
                if (_stmt.isNull(_columnIndexOfTimeLimitProjectSaved)) {
                    _tmpTimeLimitProjectSaved = null
                } else {
                    _tmpTimeLimitProjectSaved = _stmt.getLong(_columnIndexOfTimeLimitProjectSaved).toInt()
                }
                val _tmpNotificationLimit: Boolean?
                val _tmp_4: Int?
                if (_stmt.isNull(_columnIndexOfNotificationLimit)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfNotificationLimit).toInt()
                }
                _tmpNotificationLimit = _tmp_4?.let { it != 0 }
                val _tmpBlockAppList: String?
                if (_stmt.isNull(_columnIndexOfBlockAppList)) {
                    _tmpBlockAppList = null
                } else {
                    _tmpBlockAppList = _stmt.getText(_columnIndexOfBlockAppList)
                }
                val _tmpBlockWebSiteList: String?
                if (_stmt.isNull(_columnIndexOfBlockWebSiteList)) {
                    _tmpBlockWebSiteList = null
                } else {
                    _tmpBlockWebSiteList = _stmt.getText(_columnIndexOfBlockWebSiteList)
                }
                val _tmpBlockType: String?
                if (_stmt.isNull(_columnIndexOfBlockType)) {
                    _tmpBlockType = null
                } else {
                    _tmpBlockType = _stmt.getText(_columnIndexOfBlockType)
                }
                val _tmpLastTimeFrame: String?
                if (_stmt.isNull(_columnIndexOfLastTimeFrame)) {
                    _tmpLastTimeFrame = null
                } else {
                    _tmpLastTimeFrame = _stmt.getText(_columnIndexOfLastTimeFrame)
                }
                val _tmpRunLimit: Boolean?
                val _tmp_5: Int?
                if (_stmt.isNull(_columnIndexOfRunLimit)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfRunLimit).toInt()
                }
                _tmpRunLimit = _tmp_5?.let { it != 0 }
                val _tmpHardMode: Boolean?
                val _tmp_6: Int?
                if (_stmt.isNull(_columnIndexOfHardMode)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getLong(_columnIndexOfHardMode).toInt()
                }
                _tmpHardMode = _tmp_6?.let { it != 0 }
                val _tmpRulesType: String?
                if (_stmt.isNull(_columnIndexOfRulesType)) {
                    _tmpRulesType = null
                } else {
                    _tmpRulesType = _stmt.getText(_columnIndexOfRulesType)
                }
                val _tmpTimeStamp: Long
                // timeStamp is likewise read straight into a non-null Long.
                _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
                val _tmpDays: String?
                if (_stmt.isNull(_columnIndexOfDays)) {
                    _tmpDays = null
                } else {
                    _tmpDays = _stmt.getText(_columnIndexOfDays)
                }
                // The TimeSlot is null only when all four of its columns are NULL; if any one
                // holds a value, all four are read and the object is built.
                val _tmpPair: TimeSlot?
                if (_stmt.isNull(_columnIndexOfPair_startTime) &&
                    _stmt.isNull(_columnIndexOfPair_endTime) && _stmt.isNull(_columnIndexOfPair_timeInfo)
                    && _stmt.isNull(_columnIndexOfPair_minutes)) {
                    _tmpPair = null
                } else {
                    val _first: String
                    _first = _stmt.getText(_columnIndexOfPair_startTime)
                    val _second: String
                    _second = _stmt.getText(_columnIndexOfPair_endTime)
                    val _third: String
                    _third = _stmt.getText(_columnIndexOfPair_timeInfo)
                    val _fourth: Int
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfPair_minutes).toInt()
                    _fourth = _tmp_7
                    _tmpPair = TimeSlot(_first, _second, _third, _fourth)
                }
                // The constructor order differs from the column order: the TimeSlot is passed
                // before timeStamp and days.
                _result = StoredSettings(_tmpBlockProjectsID,_tmpBlockerName,_tmpBlockProjectsStatus,_tmpActive,_tmpTimeBlock,_tmpTimeBlockSaved,_tmpStepNumber,_tmpTimeLimitProject,_tmpTimeLimitProjectSaved,_tmpNotificationLimit,_tmpBlockAppList,_tmpBlockWebSiteList,_tmpBlockType,_tmpLastTimeFrame,_tmpRunLimit,_tmpHardMode,_tmpRulesType,_tmpPair,_tmpTimeStamp,_tmpDays
                    )
                // A NULL id leaves sortIndex null; otherwise it is the id narrowed to Int.
                _result.sortIndex = if (_stmt.isNull(_columnIndexOfSortIndex)) null else _stmt.getLong(_columnIndexOfSortIndex).toInt()
            } else {
                _result = null
            }
            // As the value of the try expression, this result is what invoke returns.
            _result
        } finally {
            _stmt.close()
        } } } } }
