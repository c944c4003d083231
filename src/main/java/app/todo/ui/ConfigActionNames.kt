package app.todo.ui

import androidx.compose.runtime.State
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState

/** The note editor's AI model and its FCoin cost, under the names ConfigAction reads them. */
internal val NoteEditorViewModel.modelState: State<NoteState> get() = uiState
internal val NoteState.selectedModel: String get() = selectAIModel
internal val NoteState.baseCost: Int get() = fCoinSpent
