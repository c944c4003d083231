/*
 * Draws the empty-list placeholder as the content of an AnimatedVisibility block: a column
 * centered on both axes holding an SVG illustration, a spacer, a title and a second spacer. The
 * column's layout node is emitted by hand through the Composer. The steps run in a fixed order:
 * create or reuse the node, set its measure policy, composition locals, key hash and modifier,
 * emit the children, then close the node with endNode. The color value goes to the SVG drawer, and
 * theme gives the title its text color.
 */
package app.todo.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import components.EmptySpaceKt
import dimens.ResponsiveKt
import res.StringResourcesKt
import svg.ui.CustomSVGUIKt
import text.AutoSizeTextKt
import app.icons.ThemeColors

class EmptyTasksAnimation(
    val color: Long,
    val theme: ThemeColors
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.f_2.c
        // Centered column node
        val measurePolicy = I.n_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
        // The key hash and composition-local map are read before the node is started, so they
        // describe this call site's position in the composition.
        val compositeKeyHash = composer.compositeKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        // The modifier is materialized against the composer before it is stored on the node at the
        // SetModifier step below.
        val materialized = androidx.compose.ui.c_2.c(fillMaxSize, composer)
        val constructor = ComposeUiNode.Constructor
        // Emitting a layout node needs an applier. Without one, the call throws a
        // NullPointerException instead of emitting anything.
        if (composer.applier == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        // A node is created only while the composer is inserting, on first composition. On
        // recomposition the existing node is reused through useNode, so its state carries over.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
        Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written for a new node, or when the remembered hash differs from the
        // current one. This avoids setting it again on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is set last, after the measure policy, locals and key hash are on the node.
        Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
        // The illustration comes from inline SVG markup with a 512 by 512 viewBox. The color is
        // passed to the drawer together with the markup.
        CustomSVGUIKt.SVGUI(
            300,
            "<svg id=\"Layer_1\" data-name=\"Layer 1\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 512 512\"><defs><style>.cls-1{fill:secondaryColorSVG;}.cls-2{fill:primaryWhiteSVG;}.cls-2,.cls-3,.cls-5{stroke:primaryColorSVG;}.cls-2,.cls-3,.cls-6{stroke-miterlimit:10;}.cls-2,.cls-5,.cls-7{stroke-width:3px;}.cls-3,.cls-5,.cls-7{fill:none;}.cls-3{stroke-width:16px;}.cls-4{fill:softColorSVG;}.cls-5,.cls-7{stroke-linecap:round;stroke-linejoin:round;}.cls-6,.cls-8{fill:primaryColorSVG;}.cls-6{stroke:primaryColorSVG;}.cls-7{stroke:primaryWhiteSVG;}</style></defs><title>tasks_empty_list</title><rect class=\"cls-1\" x=\"131.65\" y=\"103.33\" width=\"246.44\" height=\"317.49\" rx=\"32.26\" ry=\"32.26\" transform=\"translate(509.74 524.15) rotate(-180)\"/><rect class=\"cls-2\" x=\"147.12\" y=\"116.43\" width=\"246.44\" height=\"317.49\" rx=\"25.57\" ry=\"25.57\" transform=\"translate(540.68 550.36) rotate(-180)\"/><circle class=\"cls-3\" cx=\"270.31\" cy=\"95.93\" r=\"14.32\"/><path class=\"cls-4\" d=\"M285.3,432.21c.66-7.89.23-18.89-6.06-28.58-8.39-12.93-18.92-10.74-34.17-25.72-6.21-6.1-2.83-4.85-21.34-30-12.69-17.24-17.290-21.92-23-26.19-4.83-3.6-12.19-9-23.3-11.48a56.26,56.26,0,0,0-29,1.28c-.09,50.78-.06,87.8-.1,95.63a25.38,25.38,0,0,0,1.21,8.16,26.590,26.590,0,0,0,6.11,10.08c7.29,7.33,17.53,7.19,19.29,7.13Z\"/><path class=\"cls-5\" d=\"M216.61,293.1,350.92,293\"/><circle class=\"cls-5\" cx=\"192.58\" cy=\"293.06\" r=\"13\"/><path class=\"cls-5\" d=\"M216.61,342.32l85.31-.05\"/><circle class=\"cls-5\" cx=\"192.58\" cy=\"342.28\" r=\"13\"/><path class=\"cls-5\" d=\"M216.61,194.67l144.05-.09\"/><circle class=\"cls-6\" cx=\"192.58\" cy=\"194.62\" r=\"14.62\"/><polyline class=\"cls-7\" points=\"186.99 193.53 190.93 198.45 198.16 190.9\"/><path class=\"cls-5\" d=\"M216.61,243.89l127.81-.09\"/><circle class=\"cls-6\" cx=\"192.58\" cy=\"243.84\" r=\"14.62\"/><polyline class=\"cls-7\" points=\"186.99 242.75 190.93 247.67 198.16 240.11\"/><path class=\"cls-8\" d=\"M329.53,133.25H211.15a6.94,6.94,0,0,1-6.94-6.94A29.32,29.32,0,0,1,233.53,97h30.56a6.35,6.35,0,0,0,12.62,0h32.82a27.51,27.51,0,0,1,19,7.89,26.83,26.83,0,0,1,7.89,19v2.37A6.94,6.94,0,0,1,329.53,133.25Z\"/></svg>",
            color, composer, 54
        )
        // The same 50f spacing is used for both spacers, so the gaps above and below the title
        // stay equal.
        val spacing = 50f
        val modifier = Modifier
        EmptySpaceKt.EmptySpace(ResponsiveKt.responsiveHeight(modifier, spacing, composer), composer)
        val title = StringResourcesKt.stringResource(2131886916, composer)
        val fontWeight = c1.B_2.j
        // theme.textColor() is read on each run of invoke, so the title takes the current theme's
        // text color.
        val textColor = theme.textColor()
        AutoSizeTextKt.AutoSizeText(
            androidx.compose.foundation.layout.f_2.q(modifier, null, 3).then(androidx.compose.foundation.layout.f_2.a),
            title,
            null, 18, fontWeight, textColor, 3, 0, null, 0, false, 0L, null, composer, 27654, 0, 16260
        )
        // This spacer mirrors the one above the title and closes off the column's content.
        EmptySpaceKt.EmptySpace(ResponsiveKt.responsiveHeight(modifier, spacing, composer), composer)
        // endNode closes the column opened by startReusableNode. Everything emitted between those
        // two calls becomes a child of the column.
        composer.endNode()
    }
}
