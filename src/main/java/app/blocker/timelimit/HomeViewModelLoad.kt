package app.blocker.timelimit

import app.home.state.HomeState
import app.home.state.HomeViewModel

/**
 * Written from ComposeOrLifecycleLambda (run on every ON_RESUME). HomeViewModel holds no loaded
 * data: its init only starts from HomeState(0), every flag false, so loading again does the same.
 */
fun HomeViewModel.loadData() {
    state.value = HomeState(0)
}
