package app.notes.viewmodel

import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * The events that the note screens send to NoteEditorViewModel.onEvent.
 */
sealed class NoteIntent {
    data class CollectTopBarPadding(val dp: Dp) : NoteIntent()
    data class CollectTopBarPaddingEdit(val dp: Dp) : NoteIntent()
    data class Insert(val note: Note) : NoteIntent()
    data class Update(val note: Note) : NoteIntent()
    data class UpdateNoteSingleDB(val note: Note) : NoteIntent()
    data class UpdateNoteSingle(val note: Note?) : NoteIntent()
    data class UpdateSingleProject(val project: Project?) : NoteIntent()
    data class ChangeBoldOptions(val value: Boolean) : NoteIntent()
    data class ChangeItalicOptions(val value: Boolean) : NoteIntent()
    data class ChangeFontSizeOptions(val value: Int) : NoteIntent()
    data object LatestNot : NoteIntent()
    data class GoUrl(val url: String = "") : NoteIntent()
    data object ShowUrl : NoteIntent()
    data class ShowAICreateNoteWindow(val status: Boolean) : NoteIntent()
    data class CancelCreateAICreateNote(val cancel: Boolean = true) : NoteIntent()
    data class GenerateAINote(val prompt: String, val body: String?) : NoteIntent()
    data class SetLoading(val loading: Boolean) : NoteIntent()
    data class SavePrompt(val prompt: String) : NoteIntent()
    data class ChangeIncludingNoteText(val status: Boolean) : NoteIntent()
    data class ChangeCreationAIModel(val model: String) : NoteIntent()
    data object HasFirstAILoadingHappened : NoteIntent()
    data class AITextUpdate(val text: String) : NoteIntent()
    data object ScrollSignal : NoteIntent()
    data class DeleteSignal(val value: Boolean = true) : NoteIntent()
    data class RemoteNoteTitleStatus(val status: Boolean) : NoteIntent()
    data class SubscriptionIntent(val type: String = "", val back: Boolean = false, val intentType: String = "") : NoteIntent()
    data object FCoinMarketIntentClean : NoteIntent()
    data object ListenEmailVerification : NoteIntent()
    data object CheckAndPostNetworkStatus : NoteIntent()
    data class Preview(val value: Boolean) : NoteIntent()
    data class InsufficientFCoinDialogSignal(val show: Boolean) : NoteIntent() {
        val signal: Boolean get() = show
    }
    data object UsageLimitSignal : NoteIntent()
    data class SearchSignal(val signal: Boolean) : NoteIntent()
    data class SearchText(val searchText: String) : NoteIntent()
    data object DismissProjectSettings : NoteIntent()
    /** Writes a note from [prompt], reworking [body]. */
    data class SetRemoteCreateNote(val body: String?, val prompt: String) : NoteIntent()
    /** Asks the AI for a title of the note text [prompt]. */
    data class RemoteCreateNoteTitle(val prompt: String) : NoteIntent()
    /** Appends dictated text to the AI note text. */
    data class AddRecordText(val prompt: String) : NoteIntent()
}
