package app.selravio.ui

import androidx.lifecycle.viewModelScope
import app.rewardads.viewmodel.PlanListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The rewarded ad was watched to the end: the server credits the ad's FCoin reward. */
fun PlanListViewModel.onRewardAdLoaded() {
    viewModelScope.launch(Dispatchers.IO) { planStorage.repository.rewardFCoinForAd() }
}
