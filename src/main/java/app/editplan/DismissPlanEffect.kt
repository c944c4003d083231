package app.editplan

import app.home.state.HomeSignal
import app.home.state.HomeViewModel

/** Clears the request to open the plan editor, so returning to the screen does not open it again. */
fun DismissPlanEffect(viewModel: HomeViewModel) {
    viewModel.handleSignal(HomeSignal.OpenInsertPlansSignal(false))
}
