/*
 * Routes one call site to three actions chosen by kind. Kind 0 treats target as the project list
 * view model and a non-null string as a URI to import from. Kind 1 finishes an activity. Any other
 * kind runs target as a no-argument lambda and returns its result.
 */
package app.selravio.dialog

import android.app.Activity
import android.net.Uri
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class PasswordActionListener(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as ProjectListViewModel
            val str = p1 as String?
            str?.let {
                val uri = Uri.parse(str)
                viewModel.onEvent(UiEvent.ImportFileManagerStart(uri))
                viewModel.onEvent(UiEvent.ExportSignal(false))
                viewModel.onEvent(UiEvent.HangingSignal(false))
            }
            Unit
        }
        1 -> {
            val activity = target as Activity?
            activity?.finish()
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val action = target as () -> Any?
            action()
        }
    }
}
