package app.intro

import K.L_2
import pages.DismissHost
import c0.k0_2

suspend fun LoadingStateUpdater(
    loadingState: k0_2<Boolean>,
    viewModel: L_2,
    items: ArrayList<DismissHost>
) {

    // Set true before viewModel.f receives the current item count.
    loadingState.value = true
    viewModel.f(items.size)
}
