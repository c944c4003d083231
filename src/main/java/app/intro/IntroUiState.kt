package app.intro

/** The intro screen's state under the name the agreement step reads it by. */
typealias IntroUiState = intro.viewmodel.IntroUiState
