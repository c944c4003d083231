package app.blocker.edit2

import app.schedule.TimeSlot

/**
 * A new blocker row as the editor's save builds it. blockerType is stored in description (the
 * blockType column: "Global_Blocker" or "Project_Blocker"); the fields the editor does not name
 * (project id, status, step and time-limit columns) start empty, the time-block flags (timeBlock,
 * timeBlockSaved) false as the project blockers' rows have them, and Room assigns the row id.
 */
fun StoredSettings(
    title: String,
    pinned: Boolean,
    starred: Boolean?,
    color: String?,
    summary: String?,
    blockerType: String,
    reminder: Boolean?,
    repeating: Boolean?,
    repeatRule: String?,
    repeatType: TimeSlot?,
    timestamp: Long,
    owner: String?,
): app.schedule.StoredSettings = app.schedule.StoredSettings(
    null, title, null, pinned, false, false, null, null, null, starred, color, summary,
    blockerType, null, reminder, repeating, repeatRule, repeatType, timestamp, owner
)
