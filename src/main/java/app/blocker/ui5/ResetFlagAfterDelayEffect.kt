package app.blocker.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The launched form of [resetFlagAfterDelay]: clears [flag] 50 ms after it starts. */
class ResetFlagAfterDelay(private val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetFlagAfterDelay(flag)
}
