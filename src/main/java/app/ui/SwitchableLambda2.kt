/*
 * Bundles several small bodies behind one caseIndex, called with a Composer in p1 and change flags
 * in p2. The composable branches run only when the flags allow it and otherwise skip their group.
 * Branches 1 and 2 read a Project from p2 instead and return its id as a string. Branches 3, 4 and
 * the default read the theme colors from the composition locals, then fill the screen with a
 * Surface in the background color around a shared content lambda.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.icons.ThemeColors
import app.icons.ThemeLocals

/**
 * Any caseIndex above 4 runs the last branch.
 */
class SwitchableLambda2(private val caseIndex: Int) : Function2<Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (caseIndex) {
        0 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            // The body is skipped only when bit 1 is set and bit 0 is clear. Example: changed 0b10
            // skips, while 0b11 or 0 draws ProjectScreen.
            if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                (@Composable { ProjectScreen() } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // p1 is ignored here. The result is the id's string form, so two projects with equal ids
        // give equal strings.
        1 -> {
            val update = p2 as Project
            update.id.toString()
        }

        // Same result as branch 1.
        2 -> {
            val update = p2 as Project
            update.id.toString()
        }

        3 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                // The colors are read through the Composer before the Surface is built, so the
                // background follows whatever theme is provided above this point.
                val colors = composer.consume(ThemeLocals.localThemeColors) as ThemeColors
                (@Composable { Surface(
                    Modifier.fillMaxSize(),
                    color = colors.backgroundColor(),
                    content = app.activity.ComposableSingletons.dismissLambda as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                // Same as branch 3, except the Surface wraps the chat list's top bar lambda.
                val colors = composer.consume(ThemeLocals.localThemeColors) as ThemeColors
                (@Composable { Surface(
                    Modifier.fillMaxSize(),
                    color = colors.backgroundColor(),
                    content = app.ai.chatlist.AIChatLambdas.topBarLambda as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        else -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
                // Same as branch 3, except the Surface wraps the lambda held in
                // ThemeCache.lightTheme.
                val colors = composer.consume(ThemeLocals.localThemeColors) as ThemeColors
                (@Composable { Surface(
                    Modifier.fillMaxSize(),
                    color = colors.backgroundColor(),
                    content = app.join.di.ThemeCache.lightTheme as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }
    }
}
