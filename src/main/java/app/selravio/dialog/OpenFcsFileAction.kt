/*
 * Imports a shared fcs file through a chain of early exits. It first rejects bad input, then lets
 * free or own files through, then checks for a project, and finally checks the balance, which may
 * open a dialog or the sign-up screen. Paid imports then send a coin transfer and record the
 * file's uuid before the same ImportMethodChange and StartImporting pair used for free files.
 * Setting forceSignUp skips the balance check, the transfer and the uuid step.
 */
package app.selravio.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.compose.animation.StringFormatter
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity

class OpenFcsFileAction(
  private val fileUri: Uri,
  private val projectState: MutableState<ProjectState>,
  private val context: Context,
  private val viewModel: ProjectListViewModel,
  private val forceSignUp: Boolean,
): () -> Unit {
  override fun invoke() {
    if (fileUri == Uri.EMPTY || projectState.value.pendingImport) {
      StringFormatter.showToast(context, R.string.operation_failed, context, 0)
      return
    }

    // A missing fcsFileSingle returns silently, with no toast.
    val fcsFile = projectState.value.fcsFileSingle ?: return

    // && binds tighter than ||, so this means the file is free, or both ids match and are
    // non-null. Two null ids therefore do not count as the user's own file.
    if (fcsFile.free == true || projectState.value.importFileUserID == projectState.value.user?.uid && projectState.value.importFileUserID != null) {
      viewModel.onEvent(UiEvent.ImportMethodChange(""))
      viewModel.onEvent(UiEvent.StartImporting(fcsFile, fileUri))
      return
    }

    if (!projectState.value.isNotEmptyFlag) {
      StringFormatter.showToast(context, R.string.no_project, context, 0)
      return
    }

    val isPricePaid = projectState.value.importFilePricing.toInt() != 0
    // A null user counts as a balance of 0. For example, a price of 50 with a balance of 30 stops
    // the import here.
    if (isPricePaid && (projectState.value.user?.currentFCoin ?: 0) < projectState.value.importFilePricing.toInt() && !forceSignUp) {
      // Logged-in users see the insufficient-balance dialog; everyone else is sent to
      // JoinActivity's sign-up view without a back option.
      if (projectState.value.user != null) {
        viewModel.onEvent(UiEvent.InsufficientFCoinDialogSignal(true))
      } else {
        val intent = Intent(context, JoinActivity::class.java)
        intent.putExtra("view", "signUp")
        intent.putExtra("back", false)
        context.startActivity(intent)
      }
      return
    }

    // Sent even when the price is 0, and with an empty uid if importFileUserID is null.
    if (!forceSignUp) {
      viewModel.onEvent(
        UiEvent.TransferFCoin(
          uid = projectState.value.importFileUserID ?: "",
          price = projectState.value.importFilePricing.toInt()
        )
      )
    }

    val fcsUuid = fcsFile.uuid
    if (fcsUuid != null && !forceSignUp) {
      val currentUid = projectState.value.user?.uid ?: ""
      viewModel.onEvent(
        UiEvent.InsertFCSUUID(
          fcsUUID = fcsUuid,
          currentUid = currentUid
        )
      )
    }

    viewModel.onEvent(UiEvent.ImportMethodChange(""))
    viewModel.onEvent(UiEvent.StartImporting(fcsFile, fileUri))
  }
}
