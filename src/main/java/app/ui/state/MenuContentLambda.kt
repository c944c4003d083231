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
import X.p_2
import X.v0_2
import Ri.K_2

// Index 0: the expand/collapse icon of a menu section; otherwise: the rows of the options drop-down menu.
class MenuContentLambda(
    private val index: Int,
    private val parent: Any?,
    private val items: ThemeColors
): Function3<Any?, Any?, Any?, Any?> {
    /**
     * For index 0, parent is a Boolean state. For any other index, parent is a list whose elements
     * are cast to AddOnOptionsItem.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            0 -> {
                val cardColor = parent as k0_2<Boolean>
                val composer = p2 as i_2
                // The icon follows the state: Expanded when true, Collapsed when false.
                val painter = T0.b_2.a(
                    (if (cardColor.value) IconResource.Expanded else IconResource.Collapsed).id,
                    0,
                    composer
                )

                val contentDesc = Bh.c_2.F(2131887215, composer)

                val optionColor = items.contentColor()

                val m = K_2.e(
                    ScaledModifiers.scaledSize(
                        ScaledModifiers.scaledPadding(
                            Modifier,
                            0.0f, 0.0f, 3f, 0.0f, 0.0f, 0.0f, composer, 59
                        ),
                        30.0f, composer, 48
                    ),
                    R.f_2.a(10)
                )

                // The toggle action is remembered in the composition. It is rebuilt only when the
                // state object changes or nothing has been stored yet, so recomposition reuses the
                // same instance.
                val changed = composer.changed(cardColor)
                var onToggle = composer.rememberedValue()
                if (changed || onToggle === i_2.a_2.a) {
                    onToggle = MenuClickAction(0, cardColor)
                    composer.updateRememberedValue(onToggle)
                }

                val clickEvent = androidx.compose.foundation.e_2.b(m, null, onToggle as () -> Unit, 7)

                v0_2.a(
                    painter,
                    contentDesc,
                    ScaledModifiers.scaledPaddingSymmetric(clickEvent, 5f, 0.0f, composer, 48, 6),
                    optionColor,
                    composer,
                    0,
                    0
                )
                Unit
            }

            else -> {
                val sl = parent as ArrayList<*>
                val composer = p2 as i_2
                val changed = p3 as Int
                var i = 0
                // The rows are emitted only when the change flags say work is needed. Otherwise
                // E() skips this group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val size = sl.size
                    while (i < size) {
                        val snapshot = sl[i] as AddOnOptionsItem
                        i++
                        val itemChanged = composer.changed(snapshot)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === i_2.a_2.a) {
                            onClick = OptionClickAction(snapshot, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        val theme = items
                        val background = theme.menuBackground()
                        // Every row gets a fixed scaled height of 45 and the theme's menu
                        // background.
                        p_2.a(
                            onClick as () -> Unit,
                            ScaledModifiers.scaledHeight(
                                androidx.compose.foundation.a_2.b(Modifier, background, RectangleShape),
                                45f,
                                composer
                            ),
                            false,
                            androidx.compose.foundation.layout.e_2.b(10f, 0.0f, 15f, 0.0f, 10),
                            k0.c_2.b(-1314016710, OptionRowContent(0, snapshot, theme), composer),
                            composer,
                            199680
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
