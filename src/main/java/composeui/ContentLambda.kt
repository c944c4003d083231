/*
 * ContentLambda keeps Content's arguments and, when invoked, calls Content again with them; the
 * composer is passed through and the Int argument is ignored.
 */
package composeui

import c0.i_2

import androidx.compose.ui.d_2

import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val state: ContentState,
    @JvmField val count: Int?,
    @JvmField val modifier: d_2,
    @JvmField val enabled: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val colors: k0.b_2,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, unused: Int) {
        // Bit 0 is set on the stored flags before c0.u_2.a converts them.
        val changedMask = flags or 1
        Content(
            state, count, modifier, enabled, checked, colors, composer,
            c0.u_2.a(changedMask)
        )
    }
}
