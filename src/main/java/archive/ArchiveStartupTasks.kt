package archive

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The three jobs ArchiveViewModel launches when it is created; the continuation its Java caller
 * passes is always null.
 */
class ArchiveIoStartupTask(private val viewModel: ArchiveViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchArchivesJob(viewModel).fetchArchives()
}

class ArchiveStartupTask(private val viewModel: ArchiveViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveNetworkJob(viewModel).observeNetworkStatus()
}

class ArchiveIoFollowUpTask(private val viewModel: ArchiveViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetUserJob(viewModel).getUser()
}
