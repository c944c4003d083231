/*
 * Packs five unrelated one-argument callbacks into one class. The kind value picks the handler,
 * the two captures are cast to that handler's receivers, and the call argument p0 is cast to its
 * input. Kinds 0 to 3 handle an import-file pick, a failed project insert, a permission result and
 * a direct DAO insert; every other kind is treated as a focus change. A capture or argument of the
 * wrong type fails with a cast exception only when the callback runs, not when the object is
 * built.
 */
package app.selravio.dialog

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.sqlite.SQLiteConnection
import app.resources.AppUtils
import app.data.files.FileRecord
import app.data.items.NBlockerDaoImpl
import app.home.state.HomeSignal
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class DispatchingLambda(
  private val kind: Int,
  private val firstCapture: Any?,
  private val secondCapture: Any?
) : (Any?) -> Unit {
  private fun onImportFilePicked(viewModel: ProjectListViewModel, context: Context, uri: Uri?) {
    // A null Uri sends no event.
    uri?.let {
      viewModel.onEvent(UiEvent.GetImportFileInfo(context, it))
    }
  }

  private fun onInsertProjectFailed(
    viewModel: ProjectListViewModel,
    homeViewModel: HomeViewModel,
    it: Throwable?
  ) {
    // The throwable is ignored; the same three events go out in this order whatever the failure
    // was.
    viewModel.onEvent(UiEvent.UpdateSignal(true))
    homeViewModel.handleSignal(HomeSignal.OpenInsertProjectSignal(false))
    viewModel.onEvent(UiEvent.EditSignal(false))
  }

  private fun onPermissionResult(viewModel: AIChatsViewModel, pendingUri: MutableState<Uri?>, isPermissionGranted: Boolean) {
    // Nothing happens when permission is denied or no Uri is pending, and the pending Uri is not
    // cleared afterwards.
    if (isPermissionGranted && pendingUri.value != null) {
      val uri = pendingUri.value!!
      viewModel.onEvent(
        AiChatIntent.GetImportFilesAIChats(
          AppUtils.listOfSingle(uri)
        )
      )
    }
  }

  private fun insertRecord(projectDaoImpl: NBlockerDaoImpl, taskInfo: FileRecord, connection: SQLiteConnection) {
    // Uses the connection passed in as p0 rather than obtaining one itself.
    projectDaoImpl.__insertAdapterOfNBlockerModel.insert(connection, taskInfo)
  }

  private fun onFocusChanged(field: MutableState<*>, focusedField: MutableState<MutableState<*>?>, focusState: FocusState) {
    // Only gaining focus is recorded; losing focus leaves focusedField pointing at this field.
    if (focusState.isFocused) {
      focusedField.value = field
    }
  }

  /**
   * Generic casts such as MutableState<Uri?> check only the raw type at run time, so a wrong type
   * argument surfaces later. A null p0 fails the Boolean, SQLiteConnection and FocusState casts.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?) {
    when (kind) {
      0 -> onImportFilePicked(
        firstCapture as ProjectListViewModel,
        secondCapture as Context,
        p0 as Uri?
      )
      1 -> onInsertProjectFailed(
        firstCapture as ProjectListViewModel,
        secondCapture as HomeViewModel,
        p0 as Throwable?
      )
      2 -> onPermissionResult(
        firstCapture as AIChatsViewModel,
        secondCapture as MutableState<Uri?>,
        p0 as Boolean
      )
      3 -> insertRecord(
        firstCapture as NBlockerDaoImpl,
        secondCapture as FileRecord,
        p0 as SQLiteConnection
      )
      else -> onFocusChanged(
        firstCapture as MutableState<*>,
        secondCapture as MutableState<MutableState<*>?>,
        p0 as FocusState
      )
    }
  }
}
