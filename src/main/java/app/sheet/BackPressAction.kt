package app.sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Back while a bottom sheet shows: closes the sheet. */
class BackPressAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val scope: CoroutineScope,
    private val sheet: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheet.hide() }
    }
}
