/*
 * Gives view models a coroutine scope on the main dispatcher whose job onCleared cancels, stopping
 * every coroutine launched in it.
 */
package app.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class ScopedViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    val scopeJob: Job = Job()

    final override val coroutineContext: CoroutineContext
        get() = scopeJob + Dispatchers.Main

    final override fun onCleared() {
        scopeJob.cancel(null)
    }
}
