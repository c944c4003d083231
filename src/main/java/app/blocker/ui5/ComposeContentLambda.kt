/*
 * Implements a two-argument composable lambda whose kind selects one of four bodies over two
 * untyped fields. Kind 0 shows AppBlockerListContent from a BlockerStore and BlockerSettings, kind
 * 1 shows TitleText with a string and a modifier, kind 2 shows the value of a MutableState<String>
 * through AppText, and any other kind lays out a padded node holding a gap, a DisplayInfo label
 * and a second gap. Kinds 2 and up check the change flags and call skipToGroupEnd when the check
 * fails.
 */
package app.blocker.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import blocker.BlockerStore
import components.AppText
import dimens.ResponsiveModifiers
import model.DisplayInfo
import settings.BlockerSettings
import spacing.Gap
import theme.AppColors
import widgets.TitleText

class ComposeContentLambda(
    reserved: Int,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Puts 0 in reserved and stores state and colors in first and second, which matches only kinds
     * 2 and above; with kind 0 or 1 the casts in invoke throw.
     */
    constructor(state: State<*>, colors: AppColors, kind: Int) : this(0, state, colors, kind)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> AppBlockerListContent.show(
                first as BlockerStore,
                second as BlockerSettings,
                composer,
                c0.u_2.a(1),
            )
            1 -> TitleText.show(
                first as String,
                second as Modifier,
                composer,
                c0.u_2.a(1),
            )
            2 -> {
                val state = first as MutableState<String>
                val colors = second as AppColors
                // flags and 3 is evaluated before the comparison. Example: flags 2 gives 2 != 2,
                // which is false, while flags 0 or 3 gives true.
                if (composer.p(flags and 1, flags and 3 != 2)) {
                    AppText.show(
                        androidx.compose.animation.e_2.a(androidx.compose.foundation.layout.f_2.r(Modifier, null, 3)),
                        state.value,
                        null,
                        50,
                        c1.B_2.s,
                        colors.headlineColor(),
                        5,
                        0,
                        null,
                        0,
                        false,
                        0L,
                        null,
                        composer,
                        27648,
                        0,
                        16260,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // State<DisplayInfo> is an unchecked generic cast, so a wrong value type surfaces
                // only when label is read.
                val state = first as State<DisplayInfo>
                val colors = second as AppColors
                if (composer.p(flags and 1, flags and 3 != 2)) {
                    val arrangement = I.b_2.e
                    // 10f fills the first two padding arguments and 15f the next two;
                    // ResponsiveModifiers.padding decides which sides these are.
                    val horizontalPadding = 10f
                    val verticalPadding = 15f
                    val modifier = ResponsiveModifiers.padding(
                        Modifier,
                        horizontalPadding,
                        horizontalPadding,
                        verticalPadding,
                        verticalPadding,
                        0f,
                        0f,
                        composer,
                        48,
                    ).then(androidx.compose.foundation.layout.f_2.a)
                    val measurePolicy = I.n_2.a(arrangement, o0.c_2.a_2.n, composer, 54)
                    // Emit the layout node that holds the spacers and the text
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.c_2.c(modifier, composer)
                    if (composer.applier == null) {
                        Ae.e_2.x()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
                    // messageSpacing sizes both gaps and the label's third and fourth padding
                    // arguments, so changing it shifts all three together.
                    val messageSpacing = 5f
                    Gap.show(ResponsiveModifiers.size(Modifier, messageSpacing, composer), composer)
                    // Reading state.value during composition subscribes this body to the state, so
                    // a new DisplayInfo recomposes it.
                    val label = state.value.label
                    val textColor = colors.bodyColor()
                    AppText.show(
                        androidx.compose.foundation.layout.f_2.s(
                            ResponsiveModifiers.padding(Modifier, 0f, 0f, messageSpacing, messageSpacing, 0f, 0f, composer, 51),
                            null,
                            3,
                        ),
                        label,
                        null,
                        15,
                        c1.B_2.g,
                        textColor,
                        3,
                        0,
                        null,
                        0,
                        false,
                        0L,
                        null,
                        composer,
                        27648,
                        0,
                        16260,
                    )
                    Gap.show(ResponsiveModifiers.size(Modifier, messageSpacing, composer), composer)
                    // Closes the node from startReusableNode, so both gaps and the text become its
                    // children in the order they were emitted.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
