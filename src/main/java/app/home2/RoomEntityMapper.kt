/*
 * Turns rows of the plan and project tables into Plan and Project objects over a raw
 * SQLiteConnection. Each function prepares one SELECT and resolves every column position by name
 * before stepping. It then builds one object per row and closes the statement in a finally block,
 * so the statement is released whether the loop ends normally or throws. Integer flags become
 * booleans by comparing with zero. Nullable columns are tested with isNull first, and the three
 * color channels collapse into one optional RandomColor.
 */
package app.home2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

// Reads every plan row, newest first
fun SQLiteConnection.getAllPlans(): List<Plan> {
    // The whole table is read into memory at once. The result is an empty list, not null, when the
    // table has no rows.
    val statement = prepare("SELECT * FROM planTableName ORDER BY timeStamp DESC")
    try {
        // Lookups happen once per query rather than once per row. getColumnIndexOrThrow fails as
        // soon as a named column is missing from the result, before any row is read.
        val planNameIndex = getColumnIndexOrThrow(statement, "planName")
        val planTypeIndex = getColumnIndexOrThrow(statement, "planType")
        val cleanedIndex = getColumnIndexOrThrow(statement, "cleaned")
        val archiveIndex = getColumnIndexOrThrow(statement, "archive")
        val delayedIndex = getColumnIndexOrThrow(statement, "delayed")
        val pinIndex = getColumnIndexOrThrow(statement, "pin")
        val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
        val projectIdIndex = getColumnIndexOrThrow(statement, "projectID")
        val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
        val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
        val stepsBigsIndex = getColumnIndexOrThrow(statement, "stepsbigs")
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val redIndex = getColumnIndexOrThrow(statement, "red")
        val greenIndex = getColumnIndexOrThrow(statement, "green")
        val blueIndex = getColumnIndexOrThrow(statement, "blue")
        val result = ArrayList<Plan>()
        // step() returns false after the last row, which ends the loop. Each pass reads only the
        // current row.
        while (statement.step()) {
            val planName = statement.getText(planNameIndex)
            val planType = statement.getText(planTypeIndex)
            val cleanedValue: Int? =
                if (statement.isNull(cleanedIndex)) null else statement.getLong(cleanedIndex).toInt()
            // cleaned is tri-state: NULL gives null, 0 gives false, and any other value, for
            // example 2, gives true.
            val cleaned: Boolean? = if (cleanedValue != null) cleanedValue != 0 else null
            // These flag columns are read without a null check, so Plan receives a plain Boolean
            // for each.
            val archive = statement.getLong(archiveIndex).toInt() != 0
            val delayed = statement.getLong(delayedIndex).toInt() != 0
            val pin = statement.getLong(pinIndex).toInt() != 0
            val encrypted = statement.getLong(encryptedIndex).toInt() != 0
            val projectId = statement.getText(projectIdIndex)
            val projectName = statement.getText(projectNameIndex)
            val timeStamp = statement.getLong(timeStampIndex)
            val stepsBigs: String? =
                if (statement.isNull(stepsBigsIndex)) null else statement.getText(stepsBigsIndex)
            // The color is embedded; it is absent only when all three channels are null
            val color: RandomColor? =
                if (statement.isNull(redIndex) && statement.isNull(greenIndex) && statement.isNull(blueIndex)) {
                    null
                } else {
                    // Example: red 255, green 128 and blue 0 give RandomColor(255, 128, 0).
                    val red = statement.getLong(redIndex).toInt()
                    val green = statement.getLong(greenIndex).toInt()
                    val blue = statement.getLong(blueIndex).toInt()
                    RandomColor(red, green, blue)
                }
            // Arguments are positional and must follow Plan's constructor order. Several
            // neighbours share a type, so swapping two booleans would still compile but fill the
            // wrong fields.
            val plan = Plan(
                planName, planType, cleaned, archive, color, delayed, pin, encrypted,
                projectId, projectName, timeStamp, stepsBigs
            )
            // id is not a constructor argument, so it is set afterwards, and a NULL id leaves it
            // null.
            if (statement.isNull(idIndex)) {
                plan.id = null
            } else {
                plan.id = statement.getLong(idIndex).toInt()
            }
            result.add(plan)
        }
        return result
    } finally {
        statement.close()
    }
}

// Reads every project row
fun SQLiteConnection.getAllProjects(): List<Project> {
    // There is no ORDER BY here, so SQL makes no promise about the order of the returned projects.
    val statement = prepare("SELECT * FROM projectTableName")
    try {
        val projectNameIndex = getColumnIndexOrThrow(statement, "projectName")
        val trashIndex = getColumnIndexOrThrow(statement, "trash")
        val archiveIndex = getColumnIndexOrThrow(statement, "archive")
        val doneIndex = getColumnIndexOrThrow(statement, "done")
        val exportedIndex = getColumnIndexOrThrow(statement, "exported")
        val privateIndex = getColumnIndexOrThrow(statement, "private")
        val editableIndex = getColumnIndexOrThrow(statement, "editable")
        val signatureIndex = getColumnIndexOrThrow(statement, "signature")
        val encryptedIndex = getColumnIndexOrThrow(statement, "encrypted")
        val passwordIndex = getColumnIndexOrThrow(statement, "password")
        val rememberIndex = getColumnIndexOrThrow(statement, "remember")
        val pinIndex = getColumnIndexOrThrow(statement, "pin")
        val unTickIndex = getColumnIndexOrThrow(statement, "unTick")
        val instantTaskNumberIndex = getColumnIndexOrThrow(statement, "instantTaskNumber")
        val tickIndex = getColumnIndexOrThrow(statement, "tick")
        val categoryIndex = getColumnIndexOrThrow(statement, "category")
        val todoListTableNameIndex = getColumnIndexOrThrow(statement, "todoListTableName")
        val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
        val ownerIndex = getColumnIndexOrThrow(statement, "owner")
        val passwordOnlyWifiIndex = getColumnIndexOrThrow(statement, "passwordOnlyWifi")
        val usbKeySecretIndex = getColumnIndexOrThrow(statement, "usbKeySecret")
        val usbKeyEnabledIndex = getColumnIndexOrThrow(statement, "usbKeyEnabled")
        val randomPasswordIndex = getColumnIndexOrThrow(statement, "randomPassword")
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val redIndex = getColumnIndexOrThrow(statement, "red")
        val greenIndex = getColumnIndexOrThrow(statement, "green")
        val blueIndex = getColumnIndexOrThrow(statement, "blue")
        val result = ArrayList<Project>()
        while (statement.step()) {
            val projectName: String? =
                if (statement.isNull(projectNameIndex)) null else statement.getText(projectNameIndex)
            // trash and archive are tri-state like cleaned in getAllPlans: NULL stays null, zero
            // is false and any nonzero value is true.
            val trashValue: Int? =
                if (statement.isNull(trashIndex)) null else statement.getLong(trashIndex).toInt()
            val trash: Boolean? = if (trashValue != null) trashValue != 0 else null
            val archiveValue: Int? =
                if (statement.isNull(archiveIndex)) null else statement.getLong(archiveIndex).toInt()
            val archive: Boolean? = if (archiveValue != null) archiveValue != 0 else null
            val done = statement.getLong(doneIndex).toInt() != 0
            val exported = statement.getLong(exportedIndex).toInt() != 0
            val isPrivate = statement.getLong(privateIndex).toInt() != 0
            val editable = statement.getLong(editableIndex).toInt() != 0
            val signature = statement.getText(signatureIndex)
            val encrypted = statement.getLong(encryptedIndex).toInt() != 0
            val password = statement.getText(passwordIndex)
            val remember = statement.getLong(rememberIndex).toInt() != 0
            val pin = statement.getLong(pinIndex).toInt() != 0
            // These three counters stay integers and are not turned into booleans.
            val unTick = statement.getLong(unTickIndex).toInt()
            val instantTaskNumber = statement.getLong(instantTaskNumberIndex).toInt()
            val tick = statement.getLong(tickIndex).toInt()
            // Text columns that may be NULL are checked first, while signature and password above
            // are read directly.
            val category: String? =
                if (statement.isNull(categoryIndex)) null else statement.getText(categoryIndex)
            val todoListTableName: String? =
                if (statement.isNull(todoListTableNameIndex)) null else statement.getText(todoListTableNameIndex)
            // timeStamp is kept as a full Long, with no narrowing to Int like the flag and counter
            // columns.
            val timeStamp = statement.getLong(timeStampIndex)
            val owner: String? =
                if (statement.isNull(ownerIndex)) null else statement.getText(ownerIndex)
            val passwordOnlyWifi = statement.getLong(passwordOnlyWifiIndex).toInt() != 0
            val usbKeySecret: String? =
                if (statement.isNull(usbKeySecretIndex)) null else statement.getText(usbKeySecretIndex)
            val usbKeyEnabled = statement.getLong(usbKeyEnabledIndex).toInt() != 0
            val randomPassword = statement.getLong(randomPasswordIndex).toInt() != 0
            // The color is embedded; it is absent only when all three channels are null
            val color: RandomColor? =
                if (statement.isNull(redIndex) && statement.isNull(greenIndex) && statement.isNull(blueIndex)) {
                    null
                } else {
                    val red = statement.getLong(redIndex).toInt()
                    val green = statement.getLong(greenIndex).toInt()
                    val blue = statement.getLong(blueIndex).toInt()
                    RandomColor(red, green, blue)
                }
            // This call is positional like the Plan one. Here color comes after tick and before
            // category, unlike its fifth place in Plan, so keep this list in line with Project's
            // constructor whenever either changes.
            val project = Project(
                projectName, trash, archive, done, exported, isPrivate, editable, signature,
                encrypted, password, remember, pin, unTick, instantTaskNumber, tick,
                color, category, todoListTableName, timeStamp, owner, passwordOnlyWifi,
                usbKeySecret, usbKeyEnabled, randomPassword
            )
            // The id is set after construction, as it is for plans.
            if (statement.isNull(idIndex)) {
                project.id = null
            } else {
                project.id = statement.getLong(idIndex).toInt()
            }
            result.add(project)
        }
        return result
    } finally {
        statement.close()
    }
}
