/*
 * Copies one stored blocker into the blocker screen's state. Each StoredSettings field is read,
 * and the JSON list fields are parsed into lists. A repeat summary line is built from the rule
 * type. The result then replaces uiState in a single copy, so the screen sees one update.
 */
package app.blocker.viewmodel2

import app.common.jsonToPlanList
import app.common.jsonToStringList
import app.schedule.StoredSettings
import com.veldelix.focs.R

class BlockerUpdateSuspend(private val viewModel: GBlockerViewModel, private val blockModel: StoredSettings?) {
    operator fun invoke() {
        val preferences = viewModel.preferences
        val uiState = viewModel.uiState
        val currentState = uiState.value

        // blockModel and its repeating, reminder and starred fields must be non-null, because each
        // !! throws otherwise; title and repeatRule fall back to empty text.
        val title = blockModel!!.title ?: ""
        val repeating = blockModel.repeating!!
        val reminder = blockModel.reminder!!
        val starred = blockModel.starred!!
        val repeatTypeModel = blockModel.repeatType
        val colorList = if (blockModel.color != null) blockModel.color.jsonToStringList() else emptyList()
        val summary = if (blockModel.summary != null) blockModel.summary.jsonToStringList() else emptyList()
        val owner = if (blockModel.owner != null) blockModel.owner.jsonToPlanList() else emptyList()
        val repeatRuleText = blockModel.repeatRule ?: ""
        // A null or unknown rule shows the None string. timeRules shows the repeat type's timeInfo
        // or empty text. loopRules and useRules list the owner plans' day names joined by commas,
        // so plans for Mon and Wed put "Mon, Wed" into the formatted text.
        val repeatTextState = when (blockModel.repeatRule) {
            null -> preferences.getString(R.string.None)
            "timeRules" -> blockModel.repeatType?.timeInfo.orEmpty()
            "loopRules" -> preferences.getString(
                R.string.repeat_info,
                blockModel.owner?.let { it.jsonToPlanList().joinToString(", ") { scheduleItem -> scheduleItem.dayName } }
            )
            "useRules" -> preferences.getString(
                R.string.repeat_rules_info,
                blockModel.owner?.let { it.jsonToPlanList().joinToString(", ") { plan -> plan.dayName } }
            )
            else -> preferences.getString(R.string.None)
        }

        uiState.value = currentState.copy(
            blockerSingle = blockModel,
            blackAppListLive = colorList,
            blackWebListLive = summary,
            blackBDayList = owner,
            rulesInfoTitle = repeatTextState,
            blockerTitleSingle = title,
            rulesType = repeatRuleText,
            notificationLimit = starred,
            hardMode = repeating,
            runLimit = reminder,
            active = blockModel.pinned,
            timeLimitModel = repeatTypeModel
        )
    }
}
