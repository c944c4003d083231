package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine a sheet's close button launches: it hides the sheet with its slide-down animation.
 * [completion] is the continuation the launch hands in; a fresh job passes null.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateJob(
    val sheetState: SheetState,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
