package state

import model.WeekdayItem

/** What the weekly blocker rules show: the days with their saved limits. */
data class BlockerRulesUiState(val weekdays: List<WeekdayItem> = emptyList())
