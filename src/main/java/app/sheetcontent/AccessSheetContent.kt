package app.sheetcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.blocker.timelimit.RuleActionHandler
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.bottomsheet.AccessController
import app.data.files.NotificationDay
import app.solmefen.ui.NBlockerWeeklyRules
import model.WeekdayItem
import state.BlockerRulesUiState

/**
 * The notification blocker's rules sheet: the app's per-day notification limits
 * ([NBlockerWeeklyRules]) over the blocker's saved days, in the theme [isDark] names. Its save hands
 * the days given a limit to the rules handler (`RuleActionHandler` kind 3), which sets the blocker's
 * rules title and day list; each day starts the day with no notification counted.
 */
class AccessSheetContent(
    private val access: AccessController,
    private val state: NBlockerState,
    private val viewModel: BlockerViewModel,
    private val isDark: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { Sheet() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Sheet() {
        val context = LocalContext.current
        val onRules = remember(context, viewModel) { RuleActionHandler(3, context, viewModel) }
        val saved = remember(state.blackBDayNBList) {
            derivedStateOf {
                BlockerRulesUiState(state.blackBDayNBList.map {
                    WeekdayItem(it.dayName, it.dayCalendarIndex, it.active, it.targetNotificationLimit, 0)
                })
            }
        }
        NBlockerWeeklyRules(isDark.value, saved, access) { days ->
            onRules(days.filter { it.activeNotificationThreshold != null }.map {
                NotificationDay(it.displayText, it.dayNumber, true, it.activeNotificationThreshold, 0)
            })
        }
    }
}
