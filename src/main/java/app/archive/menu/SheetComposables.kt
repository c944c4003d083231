package app.archive.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The archive sheet's composable pieces in the form that its hand-compiled body calls them, with
 * the composer passed in.
 */
object SheetComposables {
    /**
     * The sheet's coroutine scope, remembered in the current slot and cancelled when the sheet
     * leaves the composition.
     */
    fun createScope(context: CompositionContext, composer: Composer): CoroutineScope {
        val applyContext = composer.applyCoroutineContext
        val scope = SheetScope(applyContext + Job(applyContext[Job]))
        composer.updateRememberedValue(scope)
        return scope
    }

    fun handleBack(onBack: () -> Unit, composer: Composer) = call(composer) { BackHandler(true, onBack) }

    /** The options one under another, on compact screens. */
    fun compactList(content: LazyListScope.() -> Unit, composer: Composer) = call(composer) { LazyColumn(content = content) }

    /** The options side by side, on wider screens. */
    fun wideList(content: LazyListScope.() -> Unit, composer: Composer) = call(composer) { LazyRow(content = content) }

    private fun call(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private class SheetScope(override val coroutineContext: CoroutineContext) : CoroutineScope, RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = coroutineContext.cancel()
        override fun onAbandoned() = coroutineContext.cancel()
    }
}
