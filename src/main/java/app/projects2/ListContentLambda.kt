/*
 * Holds two single-argument callbacks chosen by kind: kind 0 feeds an app list into a grid scope,
 * and kind 1 draws a circle stroke. The public constructors store their arguments in different
 * orders, so first, second and state mean different things per kind.
 */
package app.projects2

import block.project.BlockProjectViewModel
import app.icons.ThemeColors
import c0.k0_2
import c0.k1_2
import v0.s_2

class ListContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val state: k1_2<*>,
) : (Any?) -> Any? {

    /**
     * Here first is colors, second is active, and state holds the stroke width.
     */
    constructor(active: k0_2<*>, strokeWidth: k1_2<*>, colors: ThemeColors) : this(1, colors, active, strokeWidth)

    constructor(apps: List<*>, uiState: k1_2<*>, viewModel: BlockProjectViewModel) : this(0, apps, viewModel, uiState)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Grid of apps
        0 -> {
            val apps = first as List<*>
            val viewModel = second as BlockProjectViewModel
            val gridScope = p1 as L.N_2
            val key = ComposeLambda(0)
            val size = apps.size
            val keys = AppGridItems.IndexedItemMapper(key, apps)
            val contentTypes = AppGridItems.ItemIndexLookup(apps)
            val content = AppGridItems.AppItemContent(apps, state, viewModel)
            gridScope.f(size, keys, contentTypes, k0.b_2(content, 1229287273, true))
            Unit
        }

        // Circle outline, colored while active
        else -> {
            val colors = first as ThemeColors
            val active = second as k0_2<*>
            val drawScope = p1 as x0.d_2
            // active.value must be a Boolean and state.value a Number, or the casts throw. An
            // inactive circle uses s_2.h.
            val color = if (active.value as Boolean) colors.accent() else s_2.h
            val stroke = x0.g_2(0, 0, (state.value as Number).toFloat(), 0f, 30)
            N4.c_2.f(drawScope, color, u0.e_2.c(drawScope.w()) / 2, 0L, stroke, 108)
            Unit
        }
    }
}
