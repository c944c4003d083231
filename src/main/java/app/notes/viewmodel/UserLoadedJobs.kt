package app.notes.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The three jobs that UserResult launches once the signed-in user has loaded.
 */

/** Collects the shared rules into the note state. */
class GetRulesJob(private val viewModel: NoteEditorViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetRulesLambda(viewModel).invokeSuspend()
}

/** Collects the user's projects into the note state. */
class GetProjectsJob(private val viewModel: NoteEditorViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetProjectLambda(viewModel).invokeSuspend()
}

/** Has the server check the usage limit of a limited or Zenith user. */
class UserLimitCheckJob(private val viewModel: NoteEditorViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UserLimitCheck(viewModel).checkUserLimit()
}
