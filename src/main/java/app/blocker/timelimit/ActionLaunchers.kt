package app.blocker.timelimit

import ai.chat.actions.ChatTextCommit
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.focus.DismissCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Commits the chat's typed text in [scope]; the returned job lets the caller act once it is done. */
fun launchChatTextCommit(scope: CoroutineScope, commit: ChatTextCommit): Job = scope.launch { commit.execute() }

/** Hides the keyboard from [scope] once the typed fields have been handled. */
fun launchKeyboardDismiss(scope: CoroutineScope, keyboard: SoftwareKeyboardController?): Job = scope.launch { DismissCoroutine(keyboard) }
