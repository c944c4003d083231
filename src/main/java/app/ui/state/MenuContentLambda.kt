/*
 * Supplies composable content chosen by index. Index 0 draws a small tappable icon whose arrow
 * follows a Boolean MutableState. Any other index lists option items as drop-down rows. Both
 * branches get the Composer as the second argument and keep each click handler with
 * rememberedValue, rebuilding it only when its key changes or nothing is stored yet.
 */
package app.ui.state

import app.addon.AddOnOptionsItem
import app.blockers2.OptionClickAction
import app.icons.IconResource
import app.icons.ThemeColors
import app.options.OptionRowContent
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import app.ui.modifier.ModifierFactory as ScaledModifiers
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Index 0: the expand/collapse icon of a menu section; otherwise: the rows of the options drop-down menu.
class MenuContentLambda(
    private val index: Int,
    private val parent: Any?,
    private val items: ThemeColors
): Function3<Any?, Any?, Any?, Any?> {
    /** The drop-down menu's form: the options list first, then the index; the last value is not read. */
    constructor(parent: Any?, index: Int, items: ThemeColors, expanded: Any?) : this(index, parent, items)

    /**
     * p1 is the content scope and is not read; in the menu branch p3 carries the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            0 -> {
                // parent must be the caller's MutableState<Boolean>. Reading its value inside the
                // painter lambda ties the arrow to that state.
                val cardColor = parent as k0_2<Boolean>
                val composer = p2 as i_2
                // The icon follows the state: up while expanded, down while collapsed.
                val painter = @Composable { painterResource(
                    (if (cardColor.value) IconResource.UpOk.INSTANCE else IconResource.DownOk.INSTANCE).resId
                ) }

                val contentDesc = @Composable { stringResource(2131887215) }

                val optionColor = items.contentColor()

                // Modifiers apply in order: scaled padding, a scaled size of 30, then clipping to
                // corners rounded by 10 percent. The click area added next is therefore clipped to
                // that shape.
                val m = (
                    ScaledModifiers.scaledSize(
                        ScaledModifiers.scaledPadding(
                            Modifier,
                            0.0f, 0.0f, 3f, 0.0f, 0.0f, 0.0f, composer, 59
                        ),
                        30.0f, composer, 48
                    )
                ).clip(RoundedCornerShape(10))

                // The handler is keyed on the state object, not its value: flipping the value
                // keeps the stored handler, while a different MutableState rebuilds it.
                val changed = composer.changed(cardColor)
                var onToggle = composer.rememberedValue()
                if (changed || onToggle === i_2.Empty) {
                    onToggle = MenuClickAction(0, cardColor)
                    composer.updateRememberedValue(onToggle)
                }

                val clickEvent = m.clickable(onClick = onToggle as () -> Unit)

                (@Composable { Icon(
                    painter(),
                    contentDesc(),
                    ScaledModifiers.scaledPaddingSymmetric(clickEvent, 5f, 0.0f, composer, 48, 6),
                    optionColor
                ) } as (i_2, Int) -> Unit)(composer, 0)
                Unit
            }

            else -> {
                // Every entry of this list must be an AddOnOptionsItem, or the cast in the loop
                // fails.
                val sl = parent as ArrayList<*>
                val composer = p2 as i_2
                val changed = p3 as Int
                var i = 0
                // With changed 16, 16 and 0x11 gives 16, so the first argument is false and the
                // composer may skip to the group end. With changed 0 the test is true and the rows
                // are emitted.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val size = sl.size
                    while (i < size) {
                        val snapshot = sl[i] as AddOnOptionsItem
                        i++
                        val itemChanged = composer.changed(snapshot)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === i_2.Empty) {
                            onClick = OptionClickAction(snapshot, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        val theme = items
                        // Each row gets this background with a rectangular shape, a scaled height
                        // of 45, and 10dp start and 15dp end padding.
                        val background = theme.menuBackground()
                        (@Composable { DropdownMenuItem(
                            onClick as () -> Unit,
                            ScaledModifiers.scaledHeight(
                                Modifier.background(background, RectangleShape),
                                45f,
                                composer
                            ),
                            contentPadding = PaddingValues(start = 10.dp, end = 15.dp),
                            content = OptionRowContent(0, snapshot, theme) as @Composable RowScope.() -> Unit
                        ) } as (i_2, Int) -> Unit)(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
