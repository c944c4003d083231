package app.projects.importing

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * What ProjectListViewModel.onAction handles.
 */
sealed class ProjectAction {
    data object OnAddProject : ProjectAction()
    data class OnOpenProject(val project: Project) : ProjectAction()
    data class OnSaveProject(val project: Project) : ProjectAction()
    data class OnUpdateProjectSingle(val project: Project) : ProjectAction()
    data class OnMoveColorChange(val color: RandomColor) : ProjectAction()
    data class OnDeleteSignal(val signal: Boolean) : ProjectAction()
    data class OnEditProject(val signal: Boolean) : ProjectAction()
    data class OnEnterPassword(val signal: Boolean) : ProjectAction()
    data class OnExportProject(val signal: Boolean) : ProjectAction()
    data class OnExportTodos(val signal: Boolean) : ProjectAction()
    data class OnExportNotes(val signal: Boolean) : ProjectAction()
    data class OnExportFiles(val signal: Boolean) : ProjectAction()
    data class OnExportPlans(val signal: Boolean) : ProjectAction()
    data class OnExportAIChats(val signal: Boolean) : ProjectAction()
    data object OnExportFile : ProjectAction()
    data class OnExportEditable(val signal: Boolean) : ProjectAction()
    data class OnImportSignal(val signal: Boolean) : ProjectAction()
    data class OnOpenPlan(val id: Int, val name: String) : ProjectAction()
    data object OnCancelImport : ProjectAction()
    data object OnTodoIntentHandled : ProjectAction()
    data object OnRefresh : ProjectAction()
    data object OnSettingsIntentHandled : ProjectAction()
    data class OnStartExporting(
        val project: Project,
        val fileName: String,
        val password: String,
        val pricing: Long
    ) : ProjectAction()
    data class OnFileManagerStart(val fcsFile: FCSFile, val uri: Uri) : ProjectAction()
    data class OnImportFromUri(val context: Context, val uri: Uri) : ProjectAction()
    data class OnChangeImportUri(val uri: Uri) : ProjectAction()
    data class OnScoreChange(val signal: Boolean, val saved: Boolean, val name: String) : ProjectAction()
    data class OnSortMenuChange(val expanded: Boolean) : ProjectAction()
    data class OnImportFileManagerStart(val uri: Uri) : ProjectAction()
    data class OnImportSourceChange(val source: String) : ProjectAction()
    data class OnSelectionModeChange(val enabled: Boolean) : ProjectAction()
    data class OnRequestAppUpdate(val activity: Activity, val info: AppUpdateInfo) : ProjectAction()
    data object OnDismissRequest : ProjectAction()
    data class OnImportInfoChange(val signal: Boolean) : ProjectAction()
    data class OnProjectMenuChange(val expanded: Boolean) : ProjectAction()
    data class OnExportOptionsChange(val expanded: Boolean) : ProjectAction()
    data object OnDismissExportWarning : ProjectAction()
    data class OnProgressChange(val progress: Float) : ProjectAction()
    data object OnClearSharedFiles : ProjectAction()
    data object OnSaveSharedFiles : ProjectAction()
    data class OnDeleteItems(val items: List<String>) : ProjectAction()
    data class OnUploadSignal(val signal: Boolean) : ProjectAction()
    data class OnExportSummaryChange(val signal: Boolean) : ProjectAction()
    data class OnExportConfirmChange(val signal: Boolean) : ProjectAction()
    data object OnStartActionHandled : ProjectAction()
    data class OnListModeChange(val mode: String) : ProjectAction()
    data class OnInvisibleSignal(val signal: Boolean) : ProjectAction()
    data class OnToastText(val text: String) : ProjectAction()
}
