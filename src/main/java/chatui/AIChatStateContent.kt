/*
 * Provides one callable class whose kind field picks what it composes: kind 0 draws a pin badge
 * inside an AnimatedVisibility, and any other kind draws a list item that adds a spacer only while
 * a list is empty. itemsState is read loosely: it must hold a Color for kind 0 and a List for the
 * other kinds.
 */
package chatui

import com.veldelix.focs.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.serial.DividerComposable
import app.ui.modifier.ModifierFactory

class AIChatStateContent(
    val kind: Int,
    val itemsState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Untyped entry point: the arguments are cast to the overload's types, so a mismatch throws
     * ClassCastException. Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
                return Unit
            }
            else -> {
                invoke(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                return Unit
            }
        }
    }

    // Pin badge, tinted with the half-transparent state colour
    fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        (@Composable { Icon(
            painterResource(
                IconResource.Pin.resId
            ), stringResource(
                2131887041
            ),
            ModifierFactory.scaledSize(
                    Modifier, 15f, composer,
                    54
                ).clip(RoundedCornerShape(5.dp)),
            (itemsState.value as Color).copy(alpha = 0.5f)
        ) } as (Composer, Int) -> Unit)(composer, 0)
    }

    // List item shown only while the list is empty
    fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        i: Int
    ) {
        // When bits 1 and 2 (mask 6) are zero, the scope is compared here: 4 means changed, 2
        // means the same. For example i = 0 with an unchanged scope gives iA = 2.
        var iA = i
        if (iA and 6 == 0) {
            iA =
                iA or if (composer.changed(lazyItemScope)) 4 else 2
        }
        // With iA = 2, iA and 19 is 2, which is not 18, so the second argument is true. With iA =
        // 18 it is false.
        if (composer.p(
                iA and 1,
                iA and 19 != 18
            )
        ) {
            if ((itemsState.value as List<*>).isEmpty()) {
                // The two branches open groups with different keys, so switching between an empty
                // and a non-empty list replaces the content.
                composer.startReplaceGroup(54868365)
                DividerComposable.invoke(
                    with(lazyItemScope) {
                            // A transparent, full-width spacer of height 10. animateItem lets it
                            // animate with list changes.
                            ModifierFactory.height(
                                Modifier,
                                10, composer
                            ).then(Modifier.fillMaxWidth()).background(
                            Color.Transparent,
                            RectangleShape
                        ).animateItem()
                    },
                    composer
                )
            } else {
                composer.startReplaceGroup(37815730)
            }
            // This closes whichever group the branch above opened, so both branches must start
            // one.
            composer.endReplaceGroup()
        } else {
            // The composer skips to the group end and keeps what it composed before.
            composer.skipToGroupEnd()
        }
    }
}
