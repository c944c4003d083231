/*
 * Immutable UI state for the reward ads view model, replaced through copy. networkStatus starts
 * false, so user and rules loading are skipped until it is set to true.
 */
package app.rewardads.viewmodel

import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

data class RewardAdsState(
    val user: User? = null,
    val rules: Rules? = null,
    val isLoading: Boolean = false,
    val isLoadingCurrentFCoin: Boolean = false,
    val isLoadingPage: Boolean = false,
    val isEmpty: Boolean = false,
    val error: String = "",
    val success: String = "",
    val networkStatus: Boolean = false,
    val verificationCompleted: Boolean = false,
    val verificationCompletedStatus: Boolean = false
)
