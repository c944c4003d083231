/*
 * Bundles two two-argument callbacks into one function object, picked by kind and fed by the
 * captured values arg1 and arg2. Kind 0 acts as composable content that draws centered text in the
 * theme's text color, with the Composer passed as the first argument. Any other kind acts as a
 * lifecycle event handler that reloads the home view model each time the screen resumes.
 */
package app.blocker.timelimit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.countries.StyledText
import app.home.state.HomeViewModel
import app.icons.ThemeColors

class ComposeOrLifecycleLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?) : Any? {
    when (kind) {
                        0-> {
                            val text = arg1 as String
                            val colors = arg2 as ThemeColors
                            // Wraps the text in a composable lambda and invokes it at once with p1
                            // as the Composer and 0 as the change flags; p2 is not read in this
                            // branch.
                            composableLambdaInstance(0, false, @Composable { StyledText(text = text, color = colors.textColor, textAlign = TextAlign.Center) }).invoke(p1 as Composer, 0)
                            return Unit
                        }
                        else -> {
                            val scope = arg1 as CoroutineScope
                            val vm = arg2 as HomeViewModel
                            val event = p2 as Lifecycle.Event
                            // Only ON_RESUME starts a reload; every other event, such as ON_START
                            // or ON_PAUSE, falls through to return Unit. p1 is not read.
                            if (event == Lifecycle.Event.ON_RESUME) {
                                // loadData runs inside a new coroutine on the captured scope
                                // rather than directly in the event callback, so the callback
                                // returns without waiting for it.
                                scope.launch {
                                    vm.loadData()
                                }
                            }
                            return Unit
                        }
                    }
    }
}
