package app.blockers2

import focs.explorer.viewmodel.TodoDetailViewModel

/**
 * Written from its caller (app.ui.panel.showStatusBanner): the error banner's action button, whose
 * label is the retry text; it reloads the page the view model shows.
 */
class ActionIconButton(private val viewModel: TodoDetailViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.reloadContent()
}
