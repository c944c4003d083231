package app.selravio.ui2

import app.todo.viewmodel.TodoListUiState

/** The project tools sheet is open (the page's focus window signal). */
val TodoListUiState.isFocusWindowOpen: Boolean get() = focusWindowSignal

/** The user's plan is held back (hanging): the stored premium flag no longer opens the tools. */
val TodoListUiState.premiumRevoked: Boolean get() = user?.hanging == true

/** A dialog that a tool's row opened (the check-subscription one) is over the sheet. */
val TodoListUiState.hasOpenDialog: Boolean get() = hangingSignal
