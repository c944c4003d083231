/*
 * Sets the deserializing flag and the import dialog's visibility to the same value, and clears the
 * name, description, uri and both import task counters.
 */
package app.datacontrol

import android.net.Uri

class ImportSignalState ( private val viewModel : DataControlViewModel,
                          private  val isEnabled : Boolean
){
    operator fun invoke()  {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isDESerializing = isEnabled,
            showImportDialog = isEnabled,
            description = "",
            name = "",
            uri = Uri.EMPTY,
            importTaskSize = 0,
            currentImportTaskSize = 0
        )
    }

}
