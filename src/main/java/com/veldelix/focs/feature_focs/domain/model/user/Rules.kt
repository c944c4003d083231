/*
 * Holds numeric limits, prices, on/off flags, API key strings and an allowed-country list as one
 * immutable value, with only the equality, copy and destructuring a data class generates.
 */
package com.veldelix.focs.feature_focs.domain.model.user

/**
 * Every parameter has a default, so Rules() builds with zeros, false, blank strings and an empty
 * list, and callers override fields by name.
 */
data class Rules(
    val adReward: Int = 0,
    val gptAPIKey: String = "",
    val geminiApiKey: String = "",
    val claudeAPIKey: String = "",
    val deepSeekApiKey: String = "",
    val earningsCenterActive: Boolean = false,
    val earningsCenterLimit: Int = 0,
    val earnCommission: Int = 0,
    val zenithMonthlyLimit: Int = 0,
    val zenithWeeklyLimit: Int = 0,
    val zenithYearlyLimit: Int = 0,
    val zenithSemiannualLimit: Int = 0,
    val apexMonthlyLimit: Int = 0,
    val apexYearlyLimit: Int = 0,
    val apexSemiannualLimit: Int = 0,
    val lockedBlockerPrice: Int = 0,
    val sparkLimit: Int = 0,
    val growthLimit: Int = 0,
    val tacticLimit: Int = 0,
    val innovateLimit: Int = 0,
    val eliteLimit: Int = 0,
    val legendLimit: Int = 0,
    val freeTrial: Int = 0,
    val dailyFCoinLimit: Int = 0,
    val limitHour: Int = 0,
    val enablePhoneTest: Boolean = false,
    val allowedCountries: List<String> = emptyList()
)
