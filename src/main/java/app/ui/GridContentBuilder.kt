package app.ui

import Ba.SwitchFunction2
import N.LazyStaggeredGridScope
import Ra.TrashState
import Ra.TrashViewModel
import android.app.Activity
import c0.k0_2
import c0.t0_2

class GridContentBuilder(
    @JvmField val tabsVisible: t0_2,
    @JvmField val isMount: List<*>,
    @JvmField val themeColors: k0_2,
    @JvmField val statusManager: Activity,
    @JvmField val configManager: TrashViewModel,
    @JvmField val uiController: X.X0_2,
    @JvmField val accessibilityChecker: t0_2,
    @JvmField val themeColorsProvider: Jc.j_2,
    @JvmField val colorInverter: k0_2
) : Function1<LazyStaggeredGridScope, Unit> {

    /**
     * The order is fixed: "topbar" first, then the list items, then "spacer1".
     */
    override fun invoke(scope: LazyStaggeredGridScope) {
        val topBarContent = ItemContent(0, themeColors)
        scope.c("topbar", k0.b_2(topBarContent, -62601374, true))

        // tabsVisible.value must be a TrashState. While isNew is true, the list items are left
        // out, but both fixed entries still appear.
        if (!(tabsVisible.value as TrashState).isNew) {
            // One item is emitted per element of isMount.
            scope.items(
                isMount.size,
                O0.Q_2(1, SwitchFunction2(3), isMount),
                Kj.u_2(isMount, 4),
                null,
                k0.b_2(
                    EarningsCenterViewModel(
                        isMount,
                        statusManager,
                        configManager,
                        uiController,
                        accessibilityChecker,
                        themeColorsProvider,
                        colorInverter
                    ),
                    284833944,
                    true
                )
            )
        }
        scope.c("spacer1", InsertDataActionBuilder2.spacerContent)
    }
}
