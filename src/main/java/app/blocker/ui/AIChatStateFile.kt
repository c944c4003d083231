package app.blocker.ui

import ai.chat.viewmodel.AIChatState
import com.veldelix.focs.feature_focs.domain.model.files.Files

/** The file the chat has open, the one a share action sends; null when none is open. */
val AIChatState.selectedFile: Files? get() = currentOpenFiles
