/*
 * Composes one clickable list row for the item at the given index, showing its title, subtitle and
 * a weighted detail text. invoke first folds the index into the changed flags, then either builds
 * the row or calls composer.E() when the composer declines. The click callback is an
 * ItemClickHandler kept in a composer slot and rebuilt only when one of its checked inputs is
 * flagged. The row's modifier chain layers click handling and scaled padding, and the three texts
 * follow with sizes stepping down 18, 16, 14.
 */
package app.countries

import A.q0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.dimens.ScaledModifiers
import app.icons.ThemeColors

/**
 * items must hold an entry for every index passed to invoke; items[index] is read with no bounds
 * check, so an out-of-range index throws IndexOutOfBoundsException.
 */
class ItemRowContent(
    val onClick: () -> Unit,
    val onItemSelected: (MenuItem) -> Unit,
    val selectedState: c0.k0_2<Boolean>,
    val items: List<MenuItem>,
    val colors: ThemeColors
) : Function4<K.e_2, Int, c0.i_2, Int, Unit> {

    override fun invoke(scope: K.e_2, index: Int, composer: c0.i_2, changed: Int) {
        var dirty = changed
        // When neither 0x30 bit is set, the index flag is filled in here: 32 when
        // composer.d(index) returns true, 16 otherwise.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The second argument is false only when the 0x91 bits of dirty are exactly 144; for dirty
        // = 16 the masked value is 16, which differs from 144, so it is true.
        if (composer.p(dirty and 1, (dirty and 0x91) != 144)) {
            val item = items[index]
            val fill = androidx.compose.foundation.layout.f_2.a
            val remembered = composer.y()
            val empty = c0.i_2.a_2.a
            // A slot value equal to empty is replaced by C.z_2.f(composer); otherwise the stored
            // value is reused as the interaction source.
            val interactionSource = (if (remembered === empty) C.z_2.f(composer) else remembered) as G.i_2
            val indication = X.o1_2.a(0.0f, 2, colors.ripple(), true)
            val changedAny = composer.L(onItemSelected) or composer.L(item) or composer.L(onClick)
            var clickHandler = composer.y()
            // The handler captures onItemSelected, item, onClick and selectedState. It is rebuilt
            // and stored when composer.L flags any of the first three or the slot is still empty,
            // so a row that now shows a different item does not keep the old item's handler.
            if (changedAny || clickHandler === empty) {
                val handler = ItemClickHandler(onItemSelected, item, onClick, selectedState, 0)
                composer.q(handler)
                clickHandler = handler
            }
            // Make the row clickable
            @Suppress("UNCHECKED_CAST")
            val clickable = androidx.compose.foundation.e_2.a(
                fill, interactionSource, indication, false, null, clickHandler as () -> Unit, 28
            )
            val spacing = 8f
            // spacing (8f) is shared with the padding given to the title and subtitle below,
            // keeping the row's gaps consistent.
            val rowModifier = ScaledModifiers.paddingSymmetric(clickable, 12f, spacing, composer, 12)
            val rowPolicy = I.Q_2.a(I.b_2.a, o0.c_2.a_2.k, composer, 48)
            val keyHash = composer.H()
            val locals = composer.n()
            val materialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            val nodeFactory = N0.g_2.a_2.b_4
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(nodeFactory)
            } else {
                composer.o()
            }
            Ae.e_2.J(N0.g_2.a_2.e, composer, rowPolicy)
            Ae.e_2.J(N0.g_2.a_2.d_4, composer, locals)
            val setKeyHash = N0.g_2.a_2.f
            // The key hash is written on the pass where composer.g() is true, or whenever the slot
            // value no longer equals it.
            if (composer.g() || composer.y() != keyHash) {
                q0_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)

            val title = item.title
            val titleSize = A4.U_2.i(18)
            val companion = androidx.compose.ui.d_2.a_2.a
            // Title passes 0L as its color, while the subtitle and detail take colors.primary()
            // and colors.secondary().
            X.c3_2.b(
                title,
                ScaledModifiers.paddingEach(companion, 0.0f, 0.0f, 0.0f, spacing, 0.0f, 0.0f, composer, 55),
                0L,
                titleSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                3072,
                131060
            )

            val subtitle = item.subtitle
            val subtitleSize = A4.U_2.i(16)
            val subtitleColor = colors.primary()
            val subtitleWeight = c1.B_2.j
            X.c3_2.b(
                subtitle,
                ScaledModifiers.paddingEach(companion, 0.0f, 0.0f, 0.0f, spacing, 0.0f, 0.0f, composer, 55),
                subtitleColor,
                subtitleSize,
                subtitleWeight,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                199680,
                131024
            )

            val detail = item.detail
            val detailSize = A4.U_2.i(14)
            val detailColor = colors.secondary()
            if (!(1.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the detail text all the row width left after
            // the title and subtitle.
            X.c3_2.b(
                detail,
                LayoutWeightElement(1.0f, true),
                detailColor,
                detailSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                3072,
                131056
            )
            composer.r()
        } else {
            composer.E()
        }
    }
}
