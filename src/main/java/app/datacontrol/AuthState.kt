package app.datacontrol

/** Stores a sign-in change: signed in fetches the user, signed out clears it. */
internal fun applyAuthState(viewModel: DataControlViewModel, loggedIn: Boolean) {
    ListenAuthContinuation(viewModel, null, loggedIn).invokeSuspend(Unit)
}
