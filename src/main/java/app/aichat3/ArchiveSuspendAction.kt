/*
 * A suspend block that only hides the given bottom sheet and sends no events.
 */
package app.aichat3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ArchiveSuspendAction(
    val bottomsheetstate: SheetState,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomsheetstate.hide()
    }
}
