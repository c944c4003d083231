package app.actions4

import focs.explorer.viewmodel.TodoDetailViewModel

/** Closes the summary page: the summary window is hidden. */
fun SummaryWebPageClose(viewModel: TodoDetailViewModel) {
    PanelAction(viewModel, 1).invoke()
}

/** Puts the summary page on its options view, in the normal state. */
fun SummaryWebPageOptions(viewModel: TodoDetailViewModel) {
    PanelAction(viewModel, 0).invoke()
}
