/*
 * Handles the confirm press of the project export dialog. Once an export has finished, it opens
 * the save launcher. Otherwise it checks the name and price fields, and for the first missing
 * value it shows a toast and raises a flag. When both pass, it sends one StartExporting event
 * built from the cleaned name, the raw signature and the parsed price. It reads the shared text
 * states at press time, so it always checks what the user has typed so far.
 */
package app.selravio.dialog

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.compose.animation.StringFormatter
import com.veldelix.focs.R

class CreateProjectAction(
  private val projectState: MutableState<ProjectState>,
  private val launcher: ManagedActivityResultLauncher<String, *>,
  private val priceState: MutableState<TextFieldValue>,
  private val nameState: MutableState<TextFieldValue>,
  private val viewModel: ProjectListViewModel,
  private val signatureState: MutableState<TextFieldValue>,
  private val context: Context,
  private val loadingState: MutableState<Boolean>,
  private val errorState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    val state = projectState.value
    if (state.exportCompleted) {
      // Passes "fcs" as the save contract's input and skips all validation and export steps.
      launcher.launch("fcs")
      return
    }

    val project = state.projectLive.copy()

    // When exportFreeSignal is set, an empty price is accepted.
    val isPricingValid = state.exportFreeSignal || priceState.value.text.isNotEmpty()
    val isNameValid = nameState.value.text.isNotEmpty()

    if (!isPricingValid || !isNameValid) {
      // Only one toast per press: an empty name takes precedence even if the price is also empty.
      if (nameState.value.text.isEmpty()) {
        StringFormatter.showToast(context, R.string.enter_file_name, context, 0)
        loadingState.value = true
      } else if (priceState.value.text.isEmpty() && !projectState.value.exportFreeSignal) {
        StringFormatter.showToast(context, R.string.enter_project_fcoin, context, 0)
        errorState.value = true
        loadingState.value = false
      }
      return
    }

    // Strip characters that are not allowed in file names
    val rawName = nameState.value.text
    // Removes / \ ? % * : | " < > and dots, so "my.proj/v2" becomes "myprojv2". A name made only
    // of these characters yields an empty fileName.
    val safeName = rawName.replace("[/\\\\?%*:|\"<>.]".toRegex(), "")

    val rawSignature = signatureState.value.text
    // Non-numeric text such as "12a", or an empty field on a free export, becomes 0.
    val fcoinPrice = priceState.value.text.toLongOrNull() ?: 0L

    viewModel.onEvent(
      UiEvent.StartExporting(
        project = project,
        fileName = safeName,
        signature = rawSignature,
        fcoinPrice = fcoinPrice
      )
    )
  }
}
