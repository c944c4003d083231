/*
 * Sends an open-URL action to the view model only when direction is exactly "openURL" and a URL is
 * given; otherwise it does nothing.
 */
package app.actions4

import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

suspend fun WebToolsFocsExplorerOpenUrlEffect(
    direction: String,
    url: String?,
    viewModel: TodoDetailViewModel
) {
    if (direction == "openURL") {
        if (url != null) {
            viewModel.onEvent(
                SummaryAction.IsOpenUrl(
                    url
                )
            )
        }
    }
}
