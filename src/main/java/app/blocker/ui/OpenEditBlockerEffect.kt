package app.blocker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.compose.animation.StringFormatter
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sets the flag, waits briefly, then opens the blocker editor.
internal fun openEditBlocker(context: Context, flag: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    flag.value = true
    delay(150L)
    StringFormatter.start(context, EditLanreLix::class.java)
}
