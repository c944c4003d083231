/*
 * Maps a single untyped argument to a result, with the branch fixed by kind. Kind 0 reads a
 * DaySchedule's dayName, kind 1 looks up a nullable serializer for a KClass, and kind 2 clears
 * inclusive on a PopUpToBuilder. Kind 3 reads every row of apps, kind 4 every row of
 * blockerTableName, and any other kind every row of filesTableName. The three query branches share
 * one path: prepare a statement on the given SQLiteConnection, resolve each column index once by
 * name, step through the rows building one entity per row, and close the statement in a finally
 * block before returning the list. Every branch casts its argument unchecked, so an argument of
 * the wrong type for a kind throws ClassCastException.
 */
package app.blocker.edit

import androidx.room.util.getColumnIndexOrThrow
import apps.AppInfo
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import app.schedule.DaySchedule
import app.schedule.StoredSettings
import app.schedule.TimeSlot

// kind selects which mapping this function performs
class ResultMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * The result type depends on kind: a String for 0, a nullable serializer or null for 1, Unit
     * for 2, and a MutableList of entities for the query kinds. Callers must cast the result to
     * match the kind they built.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Any argument that is not a DaySchedule throws here. Otherwise dayName is
                // returned as it is, null included if the property allows it.
                val p = p as DaySchedule
                return p.dayName
            }
            1 -> {
                // Kind 1 tries the class's own serializer first. It falls back to a polymorphic one
                // only for an interface, and returns null when neither gives a serializer.
                val p = p as KClass<Any>
                var serializer: KSerializer<Any>? = p.serializerOrNull()
                // The class's own serializer is wrapped with nullable, so the returned serializer
                // also accepts null values.
                if (serializer != null) return serializer.nullable
                // A class that is neither serializable nor an interface gets no polymorphic
                // fallback. An abstract class, for example, leaves serializer null.
                if (p.java.isInterface) serializer = PolymorphicSerializer(p)
                return if (serializer != null) serializer.nullable else null
            }
            2 -> {
                (p as PopUpToBuilder).inclusive = false
                return Unit
            }
            3 -> {
                val conn = p as SQLiteConnection
                // The query has no WHERE or ORDER BY, so the list holds every row in the order
                // SQLite yields them.
                val c = conn.prepare("SELECT * FROM apps")
                val _result = mutableListOf<AppInfo>()
                try {
                    // Every index is looked up before the first row is read, so a missing column
                    // throws at once. Because the lookups sit inside try, the statement is still
                    // closed on that failure.
                    val _columnIndexOfPackageName = getColumnIndexOrThrow(c, "packageName")
                    val _columnIndexOfAppName = getColumnIndexOrThrow(c, "appName")
                    val _columnIndexOfAppIcon = getColumnIndexOrThrow(c, "appIcon")
                    val _columnIndexOfUsageTime = getColumnIndexOrThrow(c, "usageTime")
                    // step() advances one row per call and returns false after the last one. An
                    // empty table therefore yields an empty list, not null.
                    while (c.step()) {
                        // All four AppInfo columns are read without isNull checks, unlike the
                        // nullable columns of the blocker query below.
                        val _tmpPackageName = c.getText(_columnIndexOfPackageName)
                        val _tmpAppName = c.getText(_columnIndexOfAppName)
                        val _tmpAppIcon = c.getBlob(_columnIndexOfAppIcon)
                        val _tmpUsageTime = c.getLong(_columnIndexOfUsageTime)
                        _result.add(AppInfo(_tmpPackageName, _tmpAppName, _tmpAppIcon, _tmpUsageTime))
                    }
                } finally {
                    // Closing in finally releases the statement whether the loop ends normally or
                    // a read throws.
                    c.close()
                }
                return _result
            }
            4 -> {
                val conn = p as SQLiteConnection
                // The statement belongs to this branch alone and is closed in the finally below,
                // however the loop ends.
                val c = conn.prepare("SELECT * FROM blockerTableName")
                val _result = mutableListOf<StoredSettings>()
                try {
                    // All 24 column indexes are resolved once, before the loop, so each row needs
                    // only positional reads.
                    val _columnIndexOfBlockProjectsID = getColumnIndexOrThrow(c, "blockProjectsID")
                    val _columnIndexOfBlockerName = getColumnIndexOrThrow(c, "blockerName")
                    val _columnIndexOfBlockProjectsStatus = getColumnIndexOrThrow(c, "blockProjectsStatus")
                    val _columnIndexOfActive = getColumnIndexOrThrow(c, "active")
                    val _columnIndexOfTimeBlock = getColumnIndexOrThrow(c, "timeBlock")
                    val _columnIndexOfTimeBlockSaved = getColumnIndexOrThrow(c, "timeBlockSaved")
                    val _columnIndexOfStepNumber = getColumnIndexOrThrow(c, "stepNumber")
                    val _columnIndexOfTimeLimitProject = getColumnIndexOrThrow(c, "timeLimitProject")
                    val _columnIndexOfTimeLimitProjectSaved = getColumnIndexOrThrow(c, "timeLimitProjectSaved")
                    val _columnIndexOfNotificationLimit = getColumnIndexOrThrow(c, "notificationLimit")
                    val _columnIndexOfBlockAppList = getColumnIndexOrThrow(c, "blockAppList")
                    val _columnIndexOfBlockWebSiteList = getColumnIndexOrThrow(c, "blockWebSiteList")
                    val _columnIndexOfBlockType = getColumnIndexOrThrow(c, "blockType")
                    val _columnIndexOfLastTimeFrame = getColumnIndexOrThrow(c, "lastTimeFrame")
                    val _columnIndexOfRunLimit = getColumnIndexOrThrow(c, "runLimit")
                    val _columnIndexOfHardMode = getColumnIndexOrThrow(c, "hardMode")
                    val _columnIndexOfRulesType = getColumnIndexOrThrow(c, "rulesType")
                    val _columnIndexOfTimeStamp = getColumnIndexOrThrow(c, "timeStamp")
                    val _columnIndexOfDays = getColumnIndexOrThrow(c, "days")
                    val _columnIndexOfId = getColumnIndexOrThrow(c, "id")
                    val _columnIndexOfStartTime = getColumnIndexOrThrow(c, "startTime")
                    val _columnIndexOfEndTime = getColumnIndexOrThrow(c, "endTime")
                    val _columnIndexOfTimeInfo = getColumnIndexOrThrow(c, "timeInfo")
                    val _columnIndexOfMinutes = getColumnIndexOrThrow(c, "minutes")
                    while (c.step()) {
                        // Nullable text columns are checked with isNull first, so a SQL NULL
                        // becomes a Kotlin null instead of being read as text.
                        val _tmpBlockProjectsID = if (c.isNull(_columnIndexOfBlockProjectsID)) null else c.getText(_columnIndexOfBlockProjectsID)
                        val _tmpBlockerName = if (c.isNull(_columnIndexOfBlockerName)) null else c.getText(_columnIndexOfBlockerName)
                        // Nullable boolean columns go through an Int? first. NULL stays null, and
                        // any other value is true when nonzero: a stored 2 gives true and a stored
                        // 0 gives false.
                        val _tmp: Int?
                        if (c.isNull(_columnIndexOfBlockProjectsStatus)) _tmp = null else _tmp = c.getLong(_columnIndexOfBlockProjectsStatus).toInt()
                        val _tmpBlockProjectsStatus: Boolean?
                        if (_tmp == null) _tmpBlockProjectsStatus = null
                        else _tmpBlockProjectsStatus = _tmp.toInt() != 0
                        val _tmpActive: Boolean
                        // active has no isNull check and becomes a plain Boolean, true for any
                        // nonzero integer.
                        _tmpActive = c.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmp_1: Int?
                        if (c.isNull(_columnIndexOfTimeBlock)) _tmp_1 = null else _tmp_1 = c.getLong(_columnIndexOfTimeBlock).toInt()
                        val _tmpTimeBlock: Boolean?
                        if (_tmp_1 == null) _tmpTimeBlock = null
                        else _tmpTimeBlock = _tmp_1.toInt() != 0
                        val _tmp_2: Int?
                        if (c.isNull(_columnIndexOfTimeBlockSaved)) _tmp_2 = null else _tmp_2 = c.getLong(_columnIndexOfTimeBlockSaved).toInt()
                        val _tmpTimeBlockSaved: Boolean?
                        if (_tmp_2 == null) _tmpTimeBlockSaved = null
                        else _tmpTimeBlockSaved = _tmp_2.toInt() != 0
                        val _tmpStepNumber: String?
                        if (c.isNull(_columnIndexOfStepNumber)) _tmpStepNumber = null
                        else _tmpStepNumber = c.getText(_columnIndexOfStepNumber)
                        // Nullable integer columns are read as Long and narrowed with toInt(),
                        // which keeps only the low 32 bits. A stored 4294967297 would therefore
                        // arrive as 1.
                        val _tmpTimeLimitProject: Int?
                        if (c.isNull(_columnIndexOfTimeLimitProject)) _tmpTimeLimitProject = null
                        else _tmpTimeLimitProject = c.getLong(_columnIndexOfTimeLimitProject).toInt()
                        val _tmpTimeLimitProjectSaved: Int?
                        if (c.isNull(_columnIndexOfTimeLimitProjectSaved)) _tmpTimeLimitProjectSaved = null
                        else _tmpTimeLimitProjectSaved = c.getLong(_columnIndexOfTimeLimitProjectSaved).toInt()
                        val _tmp_3: Int?
                        if (c.isNull(_columnIndexOfNotificationLimit)) _tmp_3 = null else _tmp_3 = c.getLong(_columnIndexOfNotificationLimit).toInt()
                        val _tmpNotificationLimit: Boolean?
                        if (_tmp_3 == null) _tmpNotificationLimit = null
                        else _tmpNotificationLimit = _tmp_3.toInt() != 0
                        val _tmpBlockAppList: String?
                        if (c.isNull(_columnIndexOfBlockAppList)) _tmpBlockAppList = null
                        else _tmpBlockAppList = c.getText(_columnIndexOfBlockAppList)
                        val _tmpBlockWebSiteList: String?
                        if (c.isNull(_columnIndexOfBlockWebSiteList)) _tmpBlockWebSiteList = null
                        else _tmpBlockWebSiteList = c.getText(_columnIndexOfBlockWebSiteList)
                        val _tmpBlockType: String?
                        if (c.isNull(_columnIndexOfBlockType)) _tmpBlockType = null
                        else _tmpBlockType = c.getText(_columnIndexOfBlockType)
                        val _tmpLastTimeFrame: String?
                        if (c.isNull(_columnIndexOfLastTimeFrame)) _tmpLastTimeFrame = null
                        else _tmpLastTimeFrame = c.getText(_columnIndexOfLastTimeFrame)
                        val _tmp_4: Int?
                        if (c.isNull(_columnIndexOfRunLimit)) _tmp_4 = null else _tmp_4 = c.getLong(_columnIndexOfRunLimit).toInt()
                        val _tmpRunLimit: Boolean?
                        if (_tmp_4 == null) _tmpRunLimit = null
                        else _tmpRunLimit = _tmp_4.toInt() != 0
                        val _tmp_5: Int?
                        if (c.isNull(_columnIndexOfHardMode)) _tmp_5 = null else _tmp_5 = c.getLong(_columnIndexOfHardMode).toInt()
                        val _tmpHardMode: Boolean?
                        if (_tmp_5 == null) _tmpHardMode = null
                        else _tmpHardMode = _tmp_5.toInt() != 0
                        val _tmpRulesType: String?
                        if (c.isNull(_columnIndexOfRulesType)) _tmpRulesType = null
                        else _tmpRulesType = c.getText(_columnIndexOfRulesType)
                        val _tmpTimeStamp: Long
                        // timeStamp is kept as a full Long and is read without an isNull check.
                        _tmpTimeStamp = c.getLong(_columnIndexOfTimeStamp)
                        val _tmpDays: String?
                        if (c.isNull(_columnIndexOfDays)) _tmpDays = null else _tmpDays = c.getText(_columnIndexOfDays)
                        val _tmp_6: TimeSlot?
                        if (c.isNull(_columnIndexOfStartTime) && c.isNull(_columnIndexOfEndTime) && c.isNull(_columnIndexOfTimeInfo) && c.isNull(
                                _columnIndexOfMinutes
                            )
                        ) {
                            _tmp_6 = null
                        } else {
                            val _tmpStartTime: String
                            _tmpStartTime = c.getText(_columnIndexOfStartTime)
                            val _tmpEndTime: String
                            _tmpEndTime = c.getText(_columnIndexOfEndTime)
                            val _tmpTimeInfo: String
                            _tmpTimeInfo = c.getText(_columnIndexOfTimeInfo)
                            val _tmpMinutes: Int
                            // minutes is narrowed from Long to Int in the same way as the other
                            // integer columns.
                            _tmpMinutes = c.getLong(_columnIndexOfMinutes).toInt()
                            _tmp_6 = TimeSlot(_tmpStartTime, _tmpEndTime, _tmpTimeInfo, _tmpMinutes)
                        }
                        // The arguments are positional and follow StoredSettings' constructor, not
                        // the column order. The TimeSlot goes before timeStamp and days, so a
                        // reordered constructor must be matched here.
                        val _item: StoredSettings = StoredSettings(
                            _tmpBlockProjectsID,
                            _tmpBlockerName,
                            _tmpBlockProjectsStatus,
                            _tmpActive,
                            _tmpTimeBlock,
                            _tmpTimeBlockSaved,
                            _tmpStepNumber,
                            _tmpTimeLimitProject,
                            _tmpTimeLimitProjectSaved,
                            _tmpNotificationLimit,
                            _tmpBlockAppList,
                            _tmpBlockWebSiteList,
                            _tmpBlockType,
                            _tmpLastTimeFrame,
                            _tmpRunLimit,
                            _tmpHardMode,
                            _tmpRulesType,
                            _tmp_6,
                            _tmpTimeStamp,
                            _tmpDays
                        )
                        // The id column is not a constructor argument. It is set afterwards on
                        // sortIndex, or set to null when the column is NULL.
                        _item.sortIndex = if (c.isNull(_columnIndexOfId)) null else c.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                } finally {
                    c.close()
                }
                return _result
            }
            else -> {
                val conn = p as SQLiteConnection
                // Any kind other than 0 to 4 lands here, so an unexpected kind runs the files
                // query and still needs a SQLiteConnection argument.
                val c = conn.prepare("SELECT * FROM filesTableName")
                val _result = mutableListOf<Files>()
                try {
                    // The 18 column indexes are resolved before stepping, under the same fail-fast
                    // rule as the other queries.
                    val _columnIndexOfFilesName = getColumnIndexOrThrow(c, "filesName")
                    val _columnIndexOfFilesURI = getColumnIndexOrThrow(c, "filesURI")
                    val _columnIndexOfFileType = getColumnIndexOrThrow(c, "fileType")
                    val _columnIndexOfFileSize = getColumnIndexOrThrow(c, "fileSize")
                    val _columnIndexOfFileFormat = getColumnIndexOrThrow(c, "fileFormat")
                    val _columnIndexOfOrientation = getColumnIndexOrThrow(c, "orientation")
                    val _columnIndexOfCleaned = getColumnIndexOrThrow(c, "cleaned")
                    val _columnIndexOfEncrypted = getColumnIndexOrThrow(c, "encrypted")
                    val _columnIndexOfProjectID = getColumnIndexOrThrow(c, "projectID")
                    val _columnIndexOfProjectName = getColumnIndexOrThrow(c, "projectName")
                    val _columnIndexOfTimeStamp = getColumnIndexOrThrow(c, "timeStamp")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(c, "position")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(c, "duration")
                    val _columnIndexOfThumbnailURI = getColumnIndexOrThrow(c, "thumbnailURI")
                    val _columnIndexOfId = getColumnIndexOrThrow(c, "id")
                    val _columnIndexOfRed = getColumnIndexOrThrow(c, "red")
                    val _columnIndexOfGreen = getColumnIndexOrThrow(c, "green")
                    val _columnIndexOfBlue = getColumnIndexOrThrow(c, "blue")
                    while (c.step()) {
                        // Name, URI, type, size, format, projectID, projectName and timeStamp are
                        // read as required values. Only orientation, position, duration,
                        // thumbnailURI, the colour group and id are treated as nullable.
                        val _tmpFilesName: String
                        _tmpFilesName = c.getText(_columnIndexOfFilesName)
                        val _tmpFilesURI: String
                        _tmpFilesURI = c.getText(_columnIndexOfFilesURI)
                        val _tmpFileType: String
                        _tmpFileType = c.getText(_columnIndexOfFileType)
                        val _tmpFileSize: Long
                        _tmpFileSize = c.getLong(_columnIndexOfFileSize)
                        val _tmpFileFormat: String
                        _tmpFileFormat = c.getText(_columnIndexOfFileFormat)
                        val _tmpOrientation: String?
                        if (c.isNull(_columnIndexOfOrientation)) _tmpOrientation = null
                        else _tmpOrientation = c.getText(_columnIndexOfOrientation)
                        val _tmpCleaned: Boolean
                        // cleaned and encrypted are stored as integers and become true for any
                        // nonzero value.
                        _tmpCleaned = c.getLong(_columnIndexOfCleaned).toInt() != 0
                        val _tmpEncrypted: Boolean
                        _tmpEncrypted = c.getLong(_columnIndexOfEncrypted).toInt() != 0
                        val _tmpProjectID: String
                        _tmpProjectID = c.getText(_columnIndexOfProjectID)
                        val _tmpProjectName: String
                        _tmpProjectName = c.getText(_columnIndexOfProjectName)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = c.getLong(_columnIndexOfTimeStamp)
                        val _tmpPosition: String?
                        if (c.isNull(_columnIndexOfPosition)) _tmpPosition = null
                        else _tmpPosition = c.getText(_columnIndexOfPosition)
                        val _tmpDuration: String?
                        if (c.isNull(_columnIndexOfDuration)) _tmpDuration = null
                        else _tmpDuration = c.getText(_columnIndexOfDuration)
                        val _tmpThumbnailURI: String?
                        if (c.isNull(_columnIndexOfThumbnailURI)) _tmpThumbnailURI = null
                        else _tmpThumbnailURI = c.getText(_columnIndexOfThumbnailURI)
                        val _tmp: RandomColor?
                        if (c.isNull(_columnIndexOfRed) && c.isNull(_columnIndexOfGreen) && c.isNull(_columnIndexOfBlue)) {
                            _tmp = null
                        } else {
                            val _tmpRed: Int
                            _tmpRed = c.getLong(_columnIndexOfRed).toInt()
                            val _tmpGreen: Int
                            _tmpGreen = c.getLong(_columnIndexOfGreen).toInt()
                            val _tmpBlue: Int
                            _tmpBlue = c.getLong(_columnIndexOfBlue).toInt()
                            _tmp = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
                        }
                        // The colour is passed ninth, between encrypted and projectID, following
                        // Files' constructor rather than the column order.
                        val _item: Files = Files(
                            _tmpFilesName,
                            _tmpFilesURI,
                            _tmpFileType,
                            _tmpFileSize,
                            _tmpFileFormat,
                            _tmpOrientation,
                            _tmpCleaned,
                            _tmpEncrypted,
                            _tmp,
                            _tmpProjectID,
                            _tmpProjectName,
                            _tmpTimeStamp,
                            _tmpPosition,
                            _tmpDuration,
                            _tmpThumbnailURI
                        )
                        // id is assigned after construction and is null when the column is NULL.
                        _item.id = if (c.isNull(_columnIndexOfId)) null else c.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                } finally {
                    c.close()
                }
                // The list is returned only after the statement has been closed by the finally
                // block above.
                return _result
            }
        }
    }
}
