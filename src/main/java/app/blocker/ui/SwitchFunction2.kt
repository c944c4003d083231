/*
 * Acts as a two-argument lambda whose body is chosen by kind. Kinds 0, 1, 2 and 5 are composable
 * contents guarded by the skip check: a screen, a themed full-size surface around a stored
 * composable, MainScreen, and an empty body. Kind 3 maps an index and a TrashItem to its id, while
 * kind 4 and the higher kinds serve as fold steps over coroutine context elements.
 */
package app.blocker.ui

import androidx.compose.runtime.Composer
import app.blocker.ui5.MainScreen
import app.selravio.ui.ComposableSingletons
import app.icons.ThemeColors
import app.icons.ThemeLocals
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.invokeComposable
import contentcolor.SurfaceContent
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import trash.item.TrashItem

// Two-argument lambdas merged into one class; kind selects the body.
class SwitchFunction2(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // The body runs only when shouldExecute asks for it; otherwise skipToGroupEnd
                // reuses the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer) { LanreLixScreen() }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
                    invokeComposable(composer) {
                        SurfaceContent(Modifier.fillMaxSize(), colors.surfaceColor(), 0.dp, 0.dp,
                            ComposableSingletons.rewardAdsContent as @Composable () -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer) { MainScreen() }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val index = p0 as Int
                val item = p1 as TrashItem
                return item.id
            }
            4 -> {
                val acc = p0
                val element = p1 as CoroutineContext.Element
                // Only ThreadContextElement entries change the accumulator. A non-Int accumulator
                // counts as 1, so starting from null gives 2, then 3. An accumulator of 0 is
                // replaced by the element itself, and other elements pass it through unchanged.
                val newAcc: Any? = if (element is ThreadContextElement<*>) {
                    val n = acc as? Int ?: 1
                    if (n == 0) element else n + 1
                } else {
                    acc
                }

                return newAcc
            }
            5 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // Emits nothing; work happens only in the skip branch.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                var acc = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element

                // Removes any element with the same key first, so adding an element replaces its
                // old entry rather than duplicating it; if nothing else remains, the element alone
                // is the result.
                val newAcc = acc.minusKey(element.key)

                val result: CoroutineContext = if (newAcc === EmptyCoroutineContext) {
                    element
                } else {
                    // When an interceptor is present, it is split off and combined separately from
                    // the rest, so it keeps a fixed place in the result whatever element is added.
                    val interceptor = newAcc.get(ContinuationInterceptor.Key)
                    if (interceptor == null) {
                        CombinedContext(element, newAcc)
                    } else {
                        val left = newAcc.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(interceptor, element)
                        } else {
                            CombinedContext(
                                interceptor,
                                CombinedContext(element, left)
                            )
                        }
                    }
                }
                return result

            }
        }
    }

}
