package app.files.dialog

import app.chat.events.FilesState
import com.veldelix.focs.feature_focs.domain.model.files.Files
import eventsystem.EventSystemState

/** The ids of the selected files, under the name the files dialogs read. */
val EventSystemState.selectedIds: ArrayList<String> get() = eventList

/** The type of the open event dialog (OpenEventDialog's eventType), under the name the files dialogs read. */
val EventSystemState.action: String get() = eventType

/** Whether the confirmed job runs (set by StartEventProcess), under the name the files dialogs read. */
val EventSystemState.isInProgress: Boolean get() = eventProcessing

/** The project's files, under the name the files dialogs read. */
val FilesState.filesList: List<Files> get() = projectRelatedFilesLive
