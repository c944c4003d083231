/*
 * Implements a three-argument function object whose behaviour is picked by kind, so one class can
 * serve as several Compose content lambdas that each receive a scope or list, the Composer and an
 * Int of change flags. Kind 0 reads the current page of a PagerState to pick one entry from a list
 * of tab positions, and kind 1 builds a clickable expand/collapse icon tied to a
 * MutableState<Boolean>. Any other kind renders the stored string inside a lazy list item. The
 * value field holds the object each kind captures, theme supplies the colours, and every branch
 * returns Unit.
 */
package app.chat

import C.v_2
import C.z_2
import Ri.K_2
import X.R2_2
import X.T2_2
import X.o1_2
import X.v0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.countries.styledText
import app.icons.IconResource
import app.icons.ThemeColors
import app.projects.dialog.ToggleStateAction
import app.resources.AppUtils
import app.ui.ModifierFactory
import c1.B_2

/**
 * kind selects the branch in invoke, and value must have the type that branch casts it to:
 * PagerState for 0, MutableState<Boolean> for 1, String otherwise. A mismatch throws
 * ClassCastException on the first call.
 */
class ComposeLambda(
    val kind: Int,
    val value: Any?,
    val theme: ThemeColors,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind to 2, which falls into the else branch, so the given string is rendered as
     * list-item text.
     */
    constructor(theme: ThemeColors, value: String) : this(
        kind = 2,
        value = value,
        theme = theme,
    )

    /**
     * p2 is cast to Composer and p3 to Int in every branch, so a call with other argument types
     * fails at the cast before anything is composed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val pagerState = value as PagerState
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                p3 as Int
                // tabPositions is indexed directly by currentPage, so the list needs at least
                // currentPage + 1 entries; for example page 2 needs three positions, or the lookup
                // throws IndexOutOfBoundsException. The chosen entry is passed on together with
                // theme.accent.
                T2_2.a.b(
                    ModifierFactory.scaledHeight(
                        T2_2.c(tabPositions[pagerState.currentPage] as R2_2),
                        1,
                        composer,
                    ),
                    0.0f,
                    theme.accent,
                    composer,
                    0,
                    2,
                )
            }
            1 -> {
                val expanded = value as MutableState<Boolean>
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The icon follows expanded: Collapse while it is true, Expand while it is false,
                // so the icon flips on the recomposition after each toggle.
                val painter = T0.b_2.a(
                    (if (expanded.value) IconResource.Collapse.icon else IconResource.Expand.icon).resId,
                    0,
                    composer,
                )
                val description = AppUtils.getString(2131887215, composer)
                val tint = theme.accent
                val shapedModifier = K_2.e(
                    ModifierFactory.scaledSize(
                        ModifierFactory.scaledPadding(Modifier, 0.0f, 0.0f, 3, 0.0f, 0.0f, 0.0f, composer, 59),
                        30.0f,
                        composer,
                        48,
                    ),
                    R.f_2.a(10),
                )
                // Remembered interaction source, created on first composition.
                val cachedSource = composer.rememberedValue()
                val interactionSource =
                    (if (cachedSource == Composer.Empty) z_2.f(composer) else cachedSource) as MutableInteractionSource
                val indication = o1_2.a(0.0f, 2, theme.border, true)
                // The click handler is rebuilt only when composer.changed reports a different
                // expanded object or when the slot is still Composer.Empty. Otherwise the stored
                // ToggleStateAction is reused across recompositions.
                val stateChanged = composer.changed(expanded)
                var onClick = composer.rememberedValue()
                if (stateChanged || onClick == Composer.Empty) {
                    // updateRememberedValue stores the new action so the next recomposition reads
                    // it back from the same slot. Later it is cast to () -> Unit for the click.
                    onClick = ToggleStateAction(1, expanded)
                    composer.updateRememberedValue(onClick)
                }
                v0_2.a(
                    painter,
                    description,
                    ModifierFactory.scaledSymmetricPadding(
                        androidx.compose.foundation.e_2.a(
                            shapedModifier,
                            interactionSource,
                            indication,
                            false,
                            null,
                            onClick as () -> Unit,
                            28,
                        ),
                        5,
                        0.0f,
                        composer,
                        48,
                        6,
                    ),
                    tint,
                    composer,
                    0,
                    0,
                )
            }
            else -> {
                // Reached for kind 2 from the secondary constructor and for any kind other than 0
                // or 1.
                val text = value as String
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // When both bits of mask 6 are clear, the caller passed no change information for
                // the item scope. The code then adds 4 if composer.changed reports the scope as
                // changed and 2 if not; for example, flags 0 with an unchanged scope become 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(itemScope)) 4 else 2
                }
                // (changedFlags and 0x13) != 18 is false only when bits 16 and 2 are set and bit 1
                // is clear. Flags 18 give false, and flags 20 (scope changed) give true. When the
                // call returns true the text is emitted; otherwise skipToGroupEnd keeps the
                // earlier output.
                if (composer.p(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val fontWeight = B_2.i
                    val color = theme.textColor
                    styledText(
                        v_2.g(
                            itemScope,
                            ModifierFactory.scaledPadding(
                                androidx.compose.foundation.layout.f_2.q(Modifier, null, 3)
                                    .then(androidx.compose.foundation.layout.f_2.a),
                                10f,
                                0.0f,
                                22,
                                0.0f,
                                0.0f,
                                0.0f,
                                composer,
                                58,
                            ),
                        ),
                        text,
                        null,
                        15,
                        fontWeight,
                        color,
                        0,
                        0,
                        null,
                        0,
                        false,
                        0L,
                        null,
                        composer,
                        27648,
                        0,
                        16324,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every kind so the object fits the Any?-returning function type.
        return Unit
    }
}
