package chatui

import com.veldelix.focs.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.IconResource
import app.modifier.ModifierFactory

/**
 * The kind picks the body: 0 draws the pin badge, any other value draws a list item. itemsState
 * must hold a colour for kind 0 and a List otherwise, or the cast throws ClassCastException.
 */
class AIChatStateContent(
    val kind: Int,
    val itemsState: c0.k0_2<*>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Casts the untyped arguments to the overload's types and returns Unit in both cases.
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
        X.v0_2.a(
            T0.b_2.a(
                IconResource.Pin.resId,
                0, composer
            ), Bh.c_2.F(
                2131887041, composer
            ),
            Ri.K_2.e(
                ModifierFactory.squareSize(
                    Modifier, 15, composer,
                    54
                ), R.f_2.a(5f)
            ),
            v0.s_2.c((itemsState.value as v0.s_2).a, 0.5f),
            composer, 0, 0
        )
    }

    // List item shown only while the list is empty
    fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        i: Int
    ) {
        var iA = i
        // When the caller left these change bits unset, they are filled in: 4 if the scope
        // changed, 2 if it did not.
        if (iA and 6 == 0) {
            iA =
                iA or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if (composer.p(
                iA and 1,
                iA and 19 != 18
            )
        ) {
            // An empty list yields one item 10 high. A non-empty list emits an empty group under a
            // different key, so the slots stay aligned.
            if ((itemsState.value as List<*>).isEmpty()) {
                composer.startReplaceGroup(54868365)
                Ch.y_2.a(
                    C.v_2.g(
                        lazyItemScope,
                        androidx.compose.foundation.a_2.b(
                            ModifierFactory.height(
                                Modifier,
                                10, composer
                            ).then(androidx.compose.foundation.layout.f_2.a),
                            v0.s_2.h,
                            v0.M_2.a
                        )
                    ),
                    composer
                )
            } else {
                composer.startReplaceGroup(37815730)
            }
            composer.endReplaceGroup()
        } else {
            // When the body is skipped, its stored content is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
