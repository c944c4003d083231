/*
 * Acts as a two-argument lambda whose body is chosen by kind. Kinds 0 to 3 are composable
 * contents. Kinds 0 and 2 fill the screen with a surface in the theme's surface color around a
 * stored composable, kind 1 shows a title from a string resource, and kind 3 shows UpgradePromo.
 * Kinds 4 and 5 map an index and a DismissHost to its title, kind 6 serves as a fold step over
 * coroutine context elements, and any higher kind maps a Project to its id as text.
 */
package app.blocker.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.invokeComposable
import app.blocker.ui5.BlockerComposables
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.ui.common.TitleText
import app.account.ui.UpgradePromo
import com.veldelix.focs.feature_focs.domain.model.project.Project
import contentcolor.SurfaceContent
import app.ui.actions.DismissHost
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Two-argument lambdas merged into one class; kind selects the body.
class OptionLambda2(marker: Byte, val kind: Int) : (Any?, Any?) -> Any? {

    // Always builds kind 3; the argument is not used.
    constructor(value: Int) : this(0, 3)

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // The body runs only when shouldExecute says the group must recompose; otherwise
                // skipToGroupEnd keeps the earlier output. Kinds 1 and 2 use the same check.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
                    invokeComposable(composer) {
                        SurfaceContent(Modifier.fillMaxSize(), colors.surfaceColor(), 0.dp, 0.dp,
                            BlockerScreenLambdas.bodyLambda as @Composable () -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    invokeComposable(composer) { TitleText(AppUtils.getStringResource(2131887015)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
                    invokeComposable(composer) {
                        SurfaceContent(Modifier.fillMaxSize(), colors.surfaceColor(), 0.dp, 0.dp,
                            BlockerComposables.listItemLambda as @Composable () -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p0 as Composer
                val index = p1 as Int
                // Has no skip check, so UpgradePromo is invoked each time this kind is called.
                invokeComposable(composer) { UpgradePromo() }
                return Unit
            }
            4 -> {
                val index = p0 as Int
                val item = p1 as DismissHost
                // Returns the title as the value for this index-and-item pair; the index does not
                // affect the result.
                return item.title
            }
            5 -> {
                val index = p0 as Int
                val item = p1 as DismissHost
                return item.title
            }
            6 -> {
                val acc = p0 as ThreadContextElement<*>?
                val element = p1 as CoroutineContext.Element
            	// Keeps the first ThreadContextElement it meets. Once the accumulator is non-null
            	// it is returned unchanged; while it is null, an element replaces it only if it is
            	// a ThreadContextElement. For elements [Job, T1, T2] starting from null, the
            	// results are null, T1, T1.
            	val te = if (acc === null) {
					if (element is ThreadContextElement<*>) element else null
				} else {
					acc
				}
				return te

            }
            else -> {
                val index = p0 as Int
                val item = p1 as Project
                // Converts the project's id to a string, so the result is always text.
                return item.id.toString()
            }
        }
    }
}
