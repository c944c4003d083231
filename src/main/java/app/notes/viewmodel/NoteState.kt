package app.notes.viewmodel

import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * Immutable screen state: as a data class, a change means building a new instance, usually through
 * copy(), and equality compares every property, so flipping any single Boolean flag yields an
 * unequal state. Only updateSignal, editSignal, reorderSignal and updateActive have defaults
 * (false); every other property must be passed at construction. user, rules, the AI text fields,
 * noteSingle and projectSingle may be null.
 */
data class NoteState(
    @JvmField val user: User?,
    val rules: Rules?,
    val notesListLive: List<Note>,
    val projectList: List<Project>,
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val isDarkTheme: Boolean,
    val deleteSignal: Boolean,
    val networkStatus: Boolean,
    val remoteNoteTitleStatus: Boolean,
    val topBarPadding: Dp,
    val topBarPaddingEdit: Dp,
    @JvmField val aiNoteTitle: String?,
    val showUrl: Boolean,
    val goUrl: String,
    val error: String,
    val succes: String,
    val isError: Boolean,
    val errorMessage: String,
    val projectID: String,
    val singleBold: Boolean,
    val singleItalic: Boolean,
    @JvmField val singleFontSize: Int,
    val updateSignal: Boolean = false,
    val createAIStatus: Boolean,
    val showAICreateNoteWindow: Boolean,
    @JvmField val intentText: String?,
    val aiNoteText: String?,
    val createAILoading: Boolean,
    @JvmField val createAILimitSignal: Boolean,
    val createAILimitInfo: String,
    val intentPromptReadyStatus: Boolean,
    val scrollSignal: Boolean,
    val hasFirstAILoadingHappened: Boolean,
    val createAICancel: Boolean,
    val createAIError: String,
    val selectAIModel: String,
    val gptAPIKey: String,
    val geminiAPIKey: String,
    val createAIErrorSignal: Boolean,
    val includingNoteText: Boolean,
    val editable: Boolean,
    val preview: Boolean,
    val editSignal: Boolean = false,
    val encrypted: Boolean,
    val reorderSignal: Boolean = false,
    val updateActive: Boolean = false,
    val randomColor: RandomColor,
    @JvmField val noteSingle: Note?,
    val projectSingle: Project?,
    val verificationCompleted: Boolean,
    @JvmField val fCoinSpent: Int,        //f-coin spent
    val fCoinSpentUI: Int,
    val spentActive: Boolean,
    val intentSubscription: Boolean,
    val backSubscriptionStatus: Boolean,
    val intentSubscriptionType: String,
    val intentTypeSubs: String,
    val intentFCoinMarket: Boolean,
    val insufficientFCoinDialogSignal: Boolean,
    val searchSignal: Boolean,
    val searchText: String
)
