/*
 * Renders one of three fixed item layouts, chosen by kind and coloured from the captured palette.
 * Kind 0 is a column with an image between two 50 dp spacers, followed by a centred size-18 text;
 * the other kinds read p1 as a LazyItemScope, pass it to itemModifier and show one size-15 text
 * from the same string resource. Those two list layouts differ only in the third padding value and
 * the font weight.
 */
package app.editplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.components.StyledText
import app.ui.dimens.adaptiveHeight
import app.ui.dimens.adaptivePadding
import app.ui.dimens.adaptiveSize
import app.ui.modifiers.itemModifier

class ItemContent(
    val kind: Int,
    val colors: ColorPalette,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 and p3 are never read; only kinds other than 0 read p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Remembered state that is never read in this content.
                remember { mutableStateOf(k1.f_2(0)) }
                // Kind 0 never reads p1, so it works outside a lazy list as well as inside one.
                Column(
                    modifier = f_2.c,
                    verticalArrangement = I.b_2.e,
                    horizontalAlignment = o0.c_2.a_2.n,
                ) {
                    Spacer(modifier = Modifier.adaptiveHeight(50.dp))
                    Image(
                        painter = painterResource(2131231216),
                        contentDescription = stringResource(2131886429),
                        modifier = Modifier.adaptiveSize(300.dp),
                    )
                    Spacer(modifier = Modifier.adaptiveHeight(50.dp))
                    // The text is centred and drawn in the palette's text colour, so it follows
                    // whatever palette the caller captured.
                    StyledText(
                        modifier = f_2.r(Modifier, null, 3),
                        text = stringResource(2131886928),
                        fontSize = 18,
                        fontWeight = c1.B_2.j,
                        color = colors.textColor,
                        textAlign = TextAlign.Center,
                    )
                }
                return Unit
            }
            1 -> {
                // itemModifier needs the item scope, so calling this branch with anything but a
                // LazyItemScope throws ClassCastException.
                val scope = p1 as LazyItemScope
                Column(
                    modifier = itemModifier(
                        scope,
                        f_2.q(Modifier.adaptivePadding(5.dp, 5.dp, 25.dp, 0.dp, 0.dp, 0.dp), null, 3)
                            .then(f_2.a),
                        2,
                    ),
                    verticalArrangement = I.b_2.e,
                    horizontalAlignment = o0.c_2.a_2.n,
                ) {
                    StyledText(
                        modifier = f_2.q(Modifier, null, 3).then(f_2.a),
                        text = stringResource(2131887042),
                        fontSize = 15,
                        fontWeight = c1.B_2.o,
                        color = colors.textColor,
                    )
                }
                return Unit
            }
            else -> {
                // Matches kind 1 except for 22 dp instead of 25 dp in the third padding slot and a
                // different font weight; every kind other than 0 and 1, negatives included, lands
                // here.
                val scope = p1 as LazyItemScope
                Column(
                    modifier = itemModifier(
                        scope,
                        f_2.q(Modifier.adaptivePadding(5.dp, 5.dp, 22.dp, 0.dp, 0.dp, 0.dp), null, 3)
                            .then(f_2.a),
                        2,
                    ),
                    verticalArrangement = I.b_2.e,
                    horizontalAlignment = o0.c_2.a_2.n,
                ) {
                    StyledText(
                        modifier = f_2.q(Modifier, null, 3).then(f_2.a),
                        text = stringResource(2131887042),
                        fontSize = 15,
                        fontWeight = c1.B_2.i,
                        color = colors.textColor,
                    )
                }
                return Unit
            }
        }
    }

}
