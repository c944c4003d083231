package app.todo.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import components.EmptySpaceKt
import dimens.ResponsiveKt
import loading.LoadingIndicatorKt

/**
 * Lazy-list row with a padded loading indicator at its start and a weighted spacer taking the rest
 * of the width.
 */
class LoadingItem(
    val color: Long
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless the flags mark the inputs as unchanged and the force bit is clear;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Row node
            val rowMeasurePolicy = I.Q_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = androidx.compose.ui.c_2.c(modifier, composer)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Ae.e_2.J(setMeasurePolicy, composer, rowMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Ae.e_2.J(setLocals, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Ae.e_2.J(setModifier, composer, materialized)
            // Padding goes on the inner box, not on the row, so only the indicator is inset.
            val boxModifier = ResponsiveKt.responsivePaddingEach(
                ResponsiveKt.responsivePadding(modifier, 15f, 0.0f, composer, 54, 6),
                0.0f, 0.0f, 8f, 0.0f, 0.0f, 0.0f, composer, 59
            )
            // Centered box node holding the indicator
            val boxMeasurePolicy = I.f_2.d(Alignment.Center, false)
            val boxKeyHash = composer.compositeKeyHash
            val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
            if (composer.applier == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Ae.e_2.J(setMeasurePolicy, composer, boxMeasurePolicy)
            Ae.e_2.J(setLocals, composer, boxLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                A.q0_2.q(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            Ae.e_2.J(setModifier, composer, boxMaterialized)
            LoadingIndicatorKt.LoadingIndicator(null, color, 10, 3, 0.0f, 0.0f, composer, 3456, 49)
            // Closes the box before the spacer is emitted, so the spacer becomes the row's second
            // child rather than a child of the box.
            composer.endNode()
            // Weight must be greater than zero; with the constant 1.0 this check always passes.
            if (!(1.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set makes the spacer take all remaining row width, which keeps
            // the indicator at the start.
            EmptySpaceKt.EmptySpace(LayoutWeightElement(1.0f, true), composer)
            // Closes the row opened at the first startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
