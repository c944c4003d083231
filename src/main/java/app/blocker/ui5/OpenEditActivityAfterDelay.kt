/*
 * Sets the flag to true, waits 150 ms, then starts EditAppBlockerActivity through
 * StringFormatter.start, so the flag is already true throughout the pause.
 */
package app.blocker.ui5

import androidx.compose.runtime.MutableState
import android.content.Context
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import kotlinx.coroutines.delay
import app.compose.animation.StringFormatter

suspend fun openEditActivityAfterDelay(flag: MutableState<Boolean>, context: Context) {
    flag.value = true
    delay(150L)
    StringFormatter.start(context, EditAppBlockerActivity::class.java)
}
