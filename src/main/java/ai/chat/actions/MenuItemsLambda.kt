/*
 * Emits one dropdown menu row per option into a column scope, with two variants chosen by kind
 * that differ only in the click action and the row content they build. Both read items as a list
 * of menu options and style each row alike with the theme surface, a scaled height of 35 and 5 dp
 * side padding. The shared state is handed to each click action, and each action is remembered per
 * row so recomposition reuses it.
 */
package ai.chat.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dropdown.DropdownMenuItemContent
import app.settings.content.ListLambda
import app.compose.MenuOption
import app.blocker.ui2.SwitchLambda
import app.compose.scaledHeight
import app.icons.ThemeColors

/**
 * Any kind other than 0 takes the second variant; items must hold MenuOption values or the cast
 * fails when a row is read.
 */
class MenuItemsLambda(
    val kind: Int,
    val state: MutableState<*>,
    val items: List<*>,
    val colors: ThemeColors,
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping happens when changed and 0x11 equals 16; then skipToGroupEnd keeps the
                // rows already emitted.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    for (option in items as List<MenuOption>) {
                        // Each row's remembered slot is read in loop order, so the callback is
                        // rebuilt only when this option differs from the one composed at the same
                        // position last time; an empty list emits no rows.
                        val optionChanged = composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick == Composer.Empty) {
                            onClick = MenuSelectLambda(option, state, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val itemColors = colors
                        val modifier = Modifier
                            .background(itemColors.surface(), RectangleShape)
                            .scaledHeight(35)
                            .wrapContentSize()
                        // The row content is wrapped with rememberComposableLambda so the same
                        // content lambda object is kept across recompositions.
                        DropdownMenuItem(
                            onClick = onClick as () -> Unit,
                            modifier = modifier,
                            contentPadding = PaddingValues(start = 5.dp, end = 5.dp),
                            content = rememberComposableLambda(
                                993709760,
                                true,
                                ListLambda(option, itemColors),
                                composer
                            ),
                        )
                    }
                } else composer.skipToGroupEnd()
            }

            else -> {
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Same loop as kind 0; only the remembered click action, a SwitchLambda over
                    // option and state, and the row content, DropdownMenuItemContent, differ.
                    for (option in items as List<MenuOption>) {
                        val optionChanged = composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick == Composer.Empty) {
                            onClick = SwitchLambda(7, option, state)
                            composer.updateRememberedValue(onClick)
                        }
                        val itemColors = colors
                        val modifier = Modifier
                            .background(itemColors.surface(), RectangleShape)
                            .scaledHeight(35)
                            .wrapContentSize()
                        DropdownMenuItem(
                            onClick = onClick as () -> Unit,
                            modifier = modifier,
                            contentPadding = PaddingValues(start = 5.dp, end = 5.dp),
                            content = rememberComposableLambda(
                                -1725536816,
                                true,
                                DropdownMenuItemContent(option, itemColors),
                                composer
                            ),
                        )
                    }
                } else composer.skipToGroupEnd()
            }
        }
    }
}
