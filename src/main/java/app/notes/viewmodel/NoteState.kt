/*
 * Holds one immutable snapshot of the note screen: the user and rules, the note and project lists,
 * loading and theme flags, the AI-note creation flow, FCoin spending and subscription intents,
 * editing and search. Every change builds a new instance rather than altering fields, so readers
 * of an older snapshot never see it shift. Three getters derive their values from stored fields
 * each time they are read. The companion function rebuilds a snapshot from positional arguments
 * and two bitmasks, for callers that cannot use named arguments.
 */
package app.notes.viewmodel

import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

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
    @JvmField val goUrl: String,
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
    @JvmField val aiNoteText: String?,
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
    /** The FCoin credit NoteViewModel charges its AI notes from. */
    val fCoinCountCredit: Int = 0,
    /** The AI titles made so far, one after another. */
    val textToMove: String = "",
    /** Set with the usage limit when the quota runs out during an AI note. */
    val workMakingAIIcomming: Boolean = false,
    /** Set with deleteSignal when a note is chosen for deletion. */
    val selectedNote: Boolean = false,
    val searchText: String
) {
    /** A reload while notes are already listed: the list stays on screen. */
    val isRefreshing: Boolean get() = isLoading && notesListLive.isNotEmpty()

    /** Whether the notes header shows its search bar. */
    val isSearchActive: Boolean get() = searchSignal

    /** Whether the signed-in user already holds a subscription or a lifetime licence. */
    val intentSubPurchased: Boolean get() = user?.let { it.lifetime || it.zenithSubscription || it.apexSubscription } ?: false

    // For the first 32 fields in declaration order, bit k of mask1 selects field k, from user at
    // bit 0 to intentPromptReadyStatus at bit 31. Bit k of mask2 selects field 32+k, from
    // scrollSignal at bit 0 to searchSignal at bit 28, and bit 29 selects searchText. For example,
    // passing mask1 = -17 (only bit 4 cleared) and mask2 = -1 replaces isLoading alone. Bits that
    // no field tests are ignored, and fourteen fields, such as showUrl, randomColor and the eight
    // defaulted fields, always keep the old state's value. A replaced non-null String or List that
    // is passed as null throws NullPointerException through !!. A padding Float f becomes Dp(f),
    // so 56f gives 56.dp.
    companion object {
        /**
         * The copy that the Java coroutines of the note view model call. They pass the 52 values of
         * the fields that are not listed as defaults above, and two masks in which a cleared bit
         * (by field position, 0-61) marks a field to replace; every other field keeps its value.
         */
        @JvmStatic
        fun `copy$default`(
            state: NoteState,
            user: User?,
            rules: Rules?,
            notesListLive: List<Note>?,
            projectList: List<Project>?,
            isLoading: Boolean,
            isEmpty: Boolean,
            isDarkTheme: Boolean,
            deleteSignal: Boolean,
            networkStatus: Boolean,
            remoteNoteTitleStatus: Boolean,
            topBarPadding: Float,
            topBarPaddingEdit: Float,
            aiNoteTitle: String?,
            goUrl: String?,
            error: String?,
            errorMessage: String?,
            singleBold: Boolean,
            singleItalic: Boolean,
            singleFontSize: Int,
            showAICreateNoteWindow: Boolean,
            intentText: String?,
            aiNoteText: String?,
            createAILoading: Boolean,
            createAILimitSignal: Boolean,
            createAILimitInfo: String?,
            intentPromptReadyStatus: Boolean,
            scrollSignal: Boolean,
            hasFirstAILoadingHappened: Boolean,
            createAICancel: Boolean,
            createAIError: String?,
            selectAIModel: String?,
            gptAPIKey: String?,
            geminiAPIKey: String?,
            createAIErrorSignal: Boolean,
            includingNoteText: Boolean,
            editable: Boolean,
            preview: Boolean,
            encrypted: Boolean,
            noteSingle: Note?,
            projectSingle: Project?,
            verificationCompleted: Boolean,
            fCoinSpent: Int,
            fCoinSpentUI: Int,
            spentActive: Boolean,
            intentSubscription: Boolean,
            backSubscriptionStatus: Boolean,
            intentSubscriptionType: String?,
            intentTypeSubs: String?,
            intentFCoinMarket: Boolean,
            insufficientFCoinDialogSignal: Boolean,
            searchSignal: Boolean,
            searchText: String?,
            mask1: Int,
            mask2: Int,
        ): NoteState = state.copy(
            user = if ((mask1 and 1) == 0) user else state.user,
            rules = if ((mask1 and 2) == 0) rules else state.rules,
            notesListLive = if ((mask1 and 4) == 0) notesListLive!! else state.notesListLive,
            projectList = if ((mask1 and 8) == 0) projectList!! else state.projectList,
            isLoading = if ((mask1 and 16) == 0) isLoading else state.isLoading,
            isEmpty = if ((mask1 and 32) == 0) isEmpty else state.isEmpty,
            isDarkTheme = if ((mask1 and 64) == 0) isDarkTheme else state.isDarkTheme,
            deleteSignal = if ((mask1 and 128) == 0) deleteSignal else state.deleteSignal,
            networkStatus = if ((mask1 and 256) == 0) networkStatus else state.networkStatus,
            remoteNoteTitleStatus = if ((mask1 and 512) == 0) remoteNoteTitleStatus else state.remoteNoteTitleStatus,
            topBarPadding = if ((mask1 and 1024) == 0) Dp(topBarPadding) else state.topBarPadding,
            topBarPaddingEdit = if ((mask1 and 2048) == 0) Dp(topBarPaddingEdit) else state.topBarPaddingEdit,
            aiNoteTitle = if ((mask1 and 4096) == 0) aiNoteTitle else state.aiNoteTitle,
            showUrl = state.showUrl,
            goUrl = if ((mask1 and 16384) == 0) goUrl!! else state.goUrl,
            error = if ((mask1 and 32768) == 0) error!! else state.error,
            succes = state.succes,
            isError = state.isError,
            errorMessage = if ((mask1 and 262144) == 0) errorMessage!! else state.errorMessage,
            projectID = state.projectID,
            singleBold = if ((mask1 and 1048576) == 0) singleBold else state.singleBold,
            singleItalic = if ((mask1 and 2097152) == 0) singleItalic else state.singleItalic,
            singleFontSize = if ((mask1 and 4194304) == 0) singleFontSize else state.singleFontSize,
            updateSignal = state.updateSignal,
            createAIStatus = state.createAIStatus,
            showAICreateNoteWindow = if ((mask1 and 33554432) == 0) showAICreateNoteWindow else state.showAICreateNoteWindow,
            intentText = if ((mask1 and 67108864) == 0) intentText else state.intentText,
            aiNoteText = if ((mask1 and 134217728) == 0) aiNoteText else state.aiNoteText,
            createAILoading = if ((mask1 and 268435456) == 0) createAILoading else state.createAILoading,
            createAILimitSignal = if ((mask1 and 536870912) == 0) createAILimitSignal else state.createAILimitSignal,
            createAILimitInfo = if ((mask1 and 1073741824) == 0) createAILimitInfo!! else state.createAILimitInfo,
            intentPromptReadyStatus = if ((mask1 and Int.MIN_VALUE) == 0) intentPromptReadyStatus else state.intentPromptReadyStatus,
            scrollSignal = if ((mask2 and 1) == 0) scrollSignal else state.scrollSignal,
            hasFirstAILoadingHappened = if ((mask2 and 2) == 0) hasFirstAILoadingHappened else state.hasFirstAILoadingHappened,
            createAICancel = if ((mask2 and 4) == 0) createAICancel else state.createAICancel,
            createAIError = if ((mask2 and 8) == 0) createAIError!! else state.createAIError,
            selectAIModel = if ((mask2 and 16) == 0) selectAIModel!! else state.selectAIModel,
            gptAPIKey = if ((mask2 and 32) == 0) gptAPIKey!! else state.gptAPIKey,
            geminiAPIKey = if ((mask2 and 64) == 0) geminiAPIKey!! else state.geminiAPIKey,
            createAIErrorSignal = if ((mask2 and 128) == 0) createAIErrorSignal else state.createAIErrorSignal,
            includingNoteText = if ((mask2 and 256) == 0) includingNoteText else state.includingNoteText,
            editable = if ((mask2 and 512) == 0) editable else state.editable,
            preview = if ((mask2 and 1024) == 0) preview else state.preview,
            editSignal = state.editSignal,
            encrypted = if ((mask2 and 4096) == 0) encrypted else state.encrypted,
            reorderSignal = state.reorderSignal,
            updateActive = state.updateActive,
            randomColor = state.randomColor,
            noteSingle = if ((mask2 and 65536) == 0) noteSingle else state.noteSingle,
            projectSingle = if ((mask2 and 131072) == 0) projectSingle else state.projectSingle,
            verificationCompleted = if ((mask2 and 262144) == 0) verificationCompleted else state.verificationCompleted,
            fCoinSpent = if ((mask2 and 524288) == 0) fCoinSpent else state.fCoinSpent,
            fCoinSpentUI = if ((mask2 and 1048576) == 0) fCoinSpentUI else state.fCoinSpentUI,
            spentActive = if ((mask2 and 2097152) == 0) spentActive else state.spentActive,
            intentSubscription = if ((mask2 and 4194304) == 0) intentSubscription else state.intentSubscription,
            backSubscriptionStatus = if ((mask2 and 8388608) == 0) backSubscriptionStatus else state.backSubscriptionStatus,
            intentSubscriptionType = if ((mask2 and 16777216) == 0) intentSubscriptionType!! else state.intentSubscriptionType,
            intentTypeSubs = if ((mask2 and 33554432) == 0) intentTypeSubs!! else state.intentTypeSubs,
            intentFCoinMarket = if ((mask2 and 67108864) == 0) intentFCoinMarket else state.intentFCoinMarket,
            insufficientFCoinDialogSignal = if ((mask2 and 134217728) == 0) insufficientFCoinDialogSignal else state.insufficientFCoinDialogSignal,
            searchSignal = if ((mask2 and 268435456) == 0) searchSignal else state.searchSignal,
            searchText = if ((mask2 and 536870912) == 0) searchText!! else state.searchText
        )
    }
}
