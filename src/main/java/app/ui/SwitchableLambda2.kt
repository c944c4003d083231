package app.ui

import X.I2_2
import Z.x_2
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.icons.ThemeColors
import app.icons.ThemeLocals

/**
 * One Function2 holds several composable bodies, and caseIndex picks which one runs. Any value
 * outside 0..4 takes the last branch.
 */
class SwitchableLambda2(private val caseIndex: Int) : Function2<Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (caseIndex) {
        0 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            // The first argument is bit 0 of changed. The second is false only when the low two
            // bits are exactly 0b10.
            if (composer.p(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                ProjectScreenKt.ProjectScreen(null, null, composer, 0)
            } else {
                composer.E()
            }

            Unit
        }

        // Cases 1 and 2 ignore p1 and return the project id as a string. If p2 is not a Project,
        // the cast throws ClassCastException.
        1 -> {
            val update = p2 as Project
            update.id.toString()
        }

        2 -> {
            val update = p2 as Project
            update.id.toString()
        }

        3 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.p(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                val colors = composer.t(ThemeLocals.localThemeColors) as ThemeColors
                // Cases 3 and 4 run the same body with the same argument values.
                x_2.a(
                    androidx.compose.foundation.layout.f_2.c,
                    colors.backgroundColor(),
                    0L,
                    app.activity.ComposableSingletons.content,
                    composer,
                    12582918,
                    122
                )
            } else {
                composer.E()
            }

            Unit
        }

        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.p(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                val colors = composer.t(ThemeLocals.localThemeColors) as ThemeColors
                x_2.a(
                    androidx.compose.foundation.layout.f_2.c,
                    colors.backgroundColor(),
                    0L,
                    app.activity.ComposableSingletons.content,
                    composer,
                    12582918,
                    122
                )
            } else {
                composer.E()
            }

            Unit
        }

        else -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = p2 as Int

            if (composer.p(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                val colors = composer.t(ThemeLocals.localThemeColors) as ThemeColors
                // This branch calls I2_2.a, which takes an extra null and a 0.0f beyond the
                // arguments of cases 3 and 4.
                I2_2.a(
                    androidx.compose.foundation.layout.f_2.c,
                    null,
                    colors.backgroundColor(),
                    0L,
                    0.0f,
                    app.activity.ComposableSingletons.content,
                    composer,
                    1572870,
                    58
                )
            } else {
                composer.E()
            }

            Unit
        }
    }
}
