package blocker.service.actions

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.State
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine block that a click handler launches to run [StartProjectBlockerJob] once. */
class StartProjectBlockerJob(
    private val uiState: State<BlockProjectState>,
    private val viewModel: BlockProjectViewModel,
    private val foregroundService: ForegroundService,
    private val activity: Activity,
    private val stopIntent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { StartProjectBlockerJob(uiState, viewModel, activity, foregroundService, stopIntent) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
