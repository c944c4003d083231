/*
 * Renders one of five composable contents, chosen by kind. Four branches hand the three stored
 * values, cast to their parameter types, to another composable. The default branch builds a chat
 * bubble inline: it reads the active chat from the state in first, colors the bubble from the
 * animated color in second, and emits a column holding a padded box whose content is
 * ChatMessageText with the ThemeColors from third. Both inner nodes are emitted by hand through
 * the composer, so the two D() calls are matched by two r() calls before F() is reached.
 */
package app.blocker.ui

import A.q0_2
import C.x0_2
import Ri.K_2
import W.O_2
import ai.chat.viewmodel.AIChatState
import app.icons.ThemeColors
import c0.k0_2
import c0.k1_2
import chatconfig.ChatConfig
import chatscreen.ChatScreenViewModel
import itemactions.ItemActions
import itemrow.ItemRowKt
import screenlayout.ScreenLayoutState
import section.SectionData
import sectionui.SectionContentKt
import ui.compose.ModifierFactory
import v0.M_2

/**
 * Several composable lambdas sharing one class; [kind] selects which content is rendered.
 * Kind 4 draws the bubble of the currently shown chat message.
 */
class ChatMessageContent : (c0.i_2, Int) -> Unit {
    /**
     * Values 0 to 3 pick a delegate branch in invoke. Any other value, including the 4 set by the
     * three-argument constructor, falls to the bubble branch.
     */
    val kind: Int
    /**
     * These slots have no fixed type. invoke casts them according to kind, so a kind paired with
     * the wrong values fails with ClassCastException when invoked.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(animatedColor: k0_2, state: k1_2, colors: ThemeColors) {
        // The state goes into first and the color into second, the reverse of the parameter order,
        // because the bubble branch casts first as the state and second as the color.
        kind = 4
        first = state
        second = animatedColor
        third = colors
    }

    /**
     * The values are stored unchecked, so callers must pass them in the order the chosen branch
     * casts them in invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, marker: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Only the bubble branch reads changed. The delegate branches pass a fixed value built by
     * c0.u_2.a instead, which is 1 everywhere except kind 2, which passes 385.
     */
    override fun invoke(composer: c0.i_2, changed: Int) {
        when (kind) {
            0 -> {
                ChatPanelKt.ChatPanel(
                    first as ChatScreenViewModel,
                    second as ScreenLayoutState,
                    third as ChatConfig,
                    composer,
                    c0.u_2.a(1)
                )
            }
            1 -> {
                ItemRowKt.ItemRow(first as g6.a_2, second as k1_2, third as ItemActions, composer, c0.u_2.a(1))
            }
            2 -> {
                x0_2.c(first as Q3.p_2, second as l0.c_2, third as k0.b_2, composer, c0.u_2.a(385))
            }
            3 -> {
                SectionContentKt.SectionContent(
                    first as ThemeColors,
                    second as SectionData,
                    third as k0_2,
                    composer,
                    c0.u_2.a(1)
                )
            }
            else -> {
                val state = first as k1_2
                val animatedColor: k1_2 = second as k0_2
                val colors = third as ThemeColors
                // The second argument is true unless the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so false, while changed = 0 or 1 gives
                // true. When this call returns false, the bubble is skipped and E() runs.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // A null activeChat emits nothing except the M and F calls.
                    val chat = (state.getValue() as AIChatState).activeChat
                    if (chat == null) {
                        // The null and non-null paths pass different constants to M, and both end
                        // at the single F() after the if.
                        composer.M(-942022542)
                    } else {
                        composer.M(-942022541)
                        // The same 10f serves as the horizontal scaledPadding and as the value
                        // given to R.f_2.a for the bubble modifier.
                        val spacing = 10f
                        val modifier = androidx.compose.ui.d_2.a_2.a
                        // The modifier is built from the inside out: padding, then a width held
                        // between 100 and 400 by scaledWidthIn, then K_2.e, then a background,
                        // then f_2.q and x0_2.A. For user messages the animated color passes
                        // through v0.s_2.c with 0.1f; for other messages it is used unchanged.
                        val bubbleModifier = x0_2.A(
                            androidx.compose.foundation.layout.f_2.q(
                                androidx.compose.foundation.a_2.b(
                                    K_2.e(
                                        ModifierFactory.scaledWidthIn(
                                            ModifierFactory.scaledPadding(modifier, spacing, 0.0f, composer, 54, 6),
                                            100,
                                            400,
                                            composer,
                                            12
                                        ),
                                        R.f_2.a(spacing)
                                    ),
                                    if (chat.isUser) v0.s_2.c((animatedColor.getValue() as v0.s_2).a, 0.1f)
                                    else (animatedColor.getValue() as v0.s_2).a,
                                    M_2.a
                                ),
                                null,
                                3
                            ),
                            x0_2.v(composer)
                        )
                        // The policy, key hash, locals and materialized modifier are all taken
                        // before D(), and the setters below apply them once the node is begun or
                        // reused.
                        val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                        val columnKeyHash = composer.H()
                        val columnLocals = composer.n()
                        val columnMaterialized = androidx.compose.ui.c_2.c(bubbleModifier, composer)
                        val nodeConstructor = N0.g_2.a_2.b_4
                        // A null result from l() ends composition here with NullPointerException,
                        // after Ae.e_2.x() is called. The same check precedes the inner box.
                        if (composer.l() == null) {
                            Ae.e_2.x()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.g()) {
                            composer.j(nodeConstructor)
                        } else {
                            composer.o()
                        }
                        val setMeasurePolicy = N0.g_2.a_2.e
                        Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                        val setLocals = N0.g_2.a_2.d_4
                        Ae.e_2.J(setLocals, composer, columnLocals)
                        val setKeyHash = N0.g_2.a_2.f
                        // The key hash setter runs only when g() is true or y() differs from
                        // columnKeyHash, so an unchanged hash is not written again.
                        if (composer.g() || composer.y() != columnKeyHash) {
                            q0_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        val setModifier = N0.g_2.a_2.c_4
                        Ae.e_2.J(setModifier, composer, columnMaterialized)
                        // The inner box starts from the bare modifier, not from bubbleModifier, so
                        // its 2f padding is added inside the bubble's own padding and background.
                        val textBoxModifier = ModifierFactory.scaledPadding(
                            androidx.compose.foundation.layout.f_2.r(
                                androidx.compose.foundation.layout.f_2.q(modifier, null, 3),
                                null,
                                3
                            ),
                            2f,
                            0.0f,
                            composer,
                            54,
                            6
                        )
                        // This node reuses nodeConstructor and the three setters read for the
                        // column, and repeats the same begin-and-apply sequence.
                        val boxPolicy = I.f_2.d(o0.c_2.a_2.h, false)
                        val boxKeyHash = composer.H()
                        val boxLocals = composer.n()
                        val boxMaterialized = androidx.compose.ui.c_2.c(textBoxModifier, composer)
                        if (composer.l() == null) {
                            Ae.e_2.x()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.g()) {
                            composer.j(nodeConstructor)
                        } else {
                            composer.o()
                        }
                        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
                        Ae.e_2.J(setLocals, composer, boxLocals)
                        if (composer.g() || composer.y() != boxKeyHash) {
                            q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        Ae.e_2.J(setModifier, composer, boxMaterialized)
                        // The text is passed as a lambda built by k0.c_2.b around ChatMessageText,
                        // which receives the chat and the ThemeColors.
                        O_2.b(null, k0.c_2.b(-943018615, ChatMessageText(chat, colors), composer), composer, 48, 1)
                        // These two r() calls pair with the two D() calls above, the box's first
                        // and then the column's. Removing either would leave them unbalanced.
                        composer.r()
                        composer.r()
                    }
                    // This is reached on both the null and non-null chat paths, matching whichever
                    // M call ran.
                    composer.F()
                } else {
                    composer.E()
                }
            }
        }
    }
}
