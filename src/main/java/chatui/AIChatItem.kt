package chatui

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.countries.styledText
import app.icons.IconResource
import app.icons.ThemeColors
import app.blocker.edit.ScreenActionTask
import blocker.service.DispatchLambda
import app.menu.ChatMenuAction
import app.util.CommonUtils
import app.common.JsonConverters
import app.modifier.ModifierFactory
import ai.chat.viewmodel.AIChatsViewModel
import eventsystem.EventSystemViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Draws one chat row: a clickable rounded box holding a row with the title column, an animated pin
 * badge and an options icon. Its third argument is never read.
 */
class AIChatItem(
    val palette: ThemeColors,
    val interactionSource: G.i_2,
    val onSelect: EventSystemViewModel,
    val navigator: c0.t0_2<*>,
    val chat: AIChat,
    val context: Context,
    val backgroundState: c0.k0_2<*>,
    val dragState: G.i_2,
    val coroutineScope: Ri.G_2,
    val actions: AIChatsViewModel,
    val messenger: X.X0_2,
    val fromUser: Boolean,
    val projectColorState: c0.k0_2<*>,
    val subtitleState: c0.k0_2<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        val modifier = Modifier
        val updatedModifier = ModifierFactory.padding(
            ModifierFactory.sized(modifier, 50, 180, composer, 12), 15f, 0f, 0f, 0f,
            0f, 0f, composer, 62
        )
        val boxModifier = androidx.compose.foundation.a_2.b(
            Ri.K_2.e(
                updatedModifier,
                R.f_2.a(8f)
            ), (backgroundState.value as v0.s_2).a, v0.M_2.a
        )
        val borderStroke = X.o1_2.a(
            0f, 2,
            palette.rippleColor(),
            true
        )

        // The inputs are joined with `or`, not `||`, so every changed call runs on each pass.
        // Short-circuiting would leave later stored inputs stale and shift every slot read after
        // them.
        var currentCompositionLocalMap = composer.changedInstance(onSelect) or composer.changed(
            navigator
        ) or composer.changedInstance(chat)
        var it = composer.rememberedValue()
        // The click lambda is rebuilt only when one of its captured inputs changed or nothing is
        // stored yet, so recompositions reuse one instance.
        if (currentCompositionLocalMap || it == Composer.Empty) {
            it = ScreenActionTask(onSelect, navigator, chat, 3)
            composer.updateRememberedValue(it)
        }
        val onClick = it as Function0<Unit>
        var traceInProgress = composer.changed(navigator) or composer.changedInstance(
            onSelect
        ) or composer.changedInstance(chat) or composer.changedInstance(context)
        it = composer.rememberedValue()
        // The long-click lambda follows the same rule and also depends on the context.
        if (traceInProgress || it == Composer.Empty) {
            it = DispatchLambda(navigator, onSelect, chat, context, 3)
            composer.updateRememberedValue(it)
        }
        val onLongClick = it as Function0<Unit>

        val modifierA = androidx.compose.foundation.layout.f_2.q(
            androidx.compose.foundation.e_2.c(
                boxModifier,
                interactionSource, borderStroke, false, onClick, onLongClick, 444
            ), null, 3
        )
        // Outer box
        val maybeCachedBoxMeasurePolicy = I.f_2.d(
            o0.c_2.a_2.h, false
        )
        val currentCompoundKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMapA = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(modifierA, composer)
        val nodeApplier = composer.applier
        // A node can only be emitted with an applier; without one this throws
        // NullPointerException.
        if (nodeApplier == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        // Each emitted node starts here. While inserting, a new node is created; otherwise the
        // existing node at this position is reused. Every start needs a matching endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Node properties are set in a fixed order: measure policy, composition locals, key hash,
        // then modifier.
        Ae.e_2.J(
            ComposeUiNode.SetMeasurePolicy,
            composer,
            maybeCachedBoxMeasurePolicy
        )
        Ae.e_2.J(
            ComposeUiNode.SetResolvedCompositionLocals,
            composer,
            currentCompositionLocalMapA
        )
        // The key hash is written only on insert or when the stored value differs, so an unchanged
        // node skips the update.
        if (composer.inserting || composer.rememberedValue() != currentCompoundKeyHash) {
            A.q0_2.q(
                currentCompoundKeyHash,
                composer,
                currentCompoundKeyHash,
                ComposeUiNode.SetCompositeKeyHash
            )
        }
        Ae.e_2.J(
            ComposeUiNode.SetModifier,
            composer,
            materializedModifier
        )
        // Row holding the texts, the pin badge and the options icon
        val updatedRootModifier = ModifierFactory.padding(
            ModifierFactory.symmetricPadding(
                androidx.compose.foundation.layout.f_2.q(modifier, null, 3),
                8f, 4f, composer, 12
            ), 0f, 0f, 0f, 5f,
            0f, 0f, composer, 55
        )
        val weightModifier = I.Q_2.a(
            I.b_2.g, o0.c_2.a_2.k, composer, 54
        )
        val compoundKeyHashA = composer.compoundKeyHash
        val itemLocals = composer.currentCompositionLocalMap
        val materializedModifierNode = androidx.compose.ui.c_2.c(
            updatedRootModifier,
            composer
        )
        val updater1 = composer.applier
        if (updater1 == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, weightModifier)
        Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, itemLocals)
        if (composer.inserting || composer.rememberedValue() != compoundKeyHashA) {
            A.q0_2.q(
                compoundKeyHashA,
                composer,
                compoundKeyHashA,
                ComposeUiNode.SetCompositeKeyHash
            )
        }
        Ae.e_2.J(ComposeUiNode.SetModifier, composer, materializedModifierNode)
        if (!(1.0f > 0.0)) {
            J.a_2.a("invalid weight; must be greater than zero")
        }
        val constrainedWeight = if (1.0f > Float.Companion.MAX_VALUE) Float.Companion.MAX_VALUE else 1.0f.toFloat()
        // A weight of 1 with fill makes the text box take the width left over by the pin badge and
        // the options icon.
        val boxPaddingModifier = LayoutWeightElement(
            constrainedWeight,
            true
        )
        val maybeCachedBoxMeasurePolicyC = I.f_2.d(
            o0.c_2.a_2.d, false
        )
        val compoundKeyHashB = composer.compoundKeyHash
        val currentCompositionLocalMapC = composer.currentCompositionLocalMap
        val materializedModifierB = androidx.compose.ui.c_2.c(boxPaddingModifier, composer)
        val selector = composer.applier
        if (selector == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Ae.e_2.J(
            ComposeUiNode.SetMeasurePolicy,
            composer,
            maybeCachedBoxMeasurePolicyC
        )
        Ae.e_2.J(
            ComposeUiNode.SetResolvedCompositionLocals,
            composer,
            currentCompositionLocalMapC
        )
        if (composer.inserting || composer.rememberedValue() != compoundKeyHashB) {
            A.q0_2.q(
                compoundKeyHashB,
                composer,
                compoundKeyHashB,
                ComposeUiNode.SetCompositeKeyHash
            )
        }
        Ae.e_2.J(
            ComposeUiNode.SetModifier,
            composer,
            materializedModifierB
        )
        // Column with the title and the optional subtitle
        val maybeCachedRowMeasurePolicy = I.n_2.a(
            I.b_2.e, o0.c_2.a_2.m,
            composer, 54
        )
        val compoundKeyHashC = composer.compoundKeyHash
        val currentCompositionLocalMapD = composer.currentCompositionLocalMap
        val materializedModifierC = androidx.compose.ui.c_2.c(
            ModifierFactory.width(
                modifier, 5f, 0f, composer,
                54, 6
            ), composer
        )
        val colorHolder = composer.applier
        if (colorHolder == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Ae.e_2.J(
            ComposeUiNode.SetMeasurePolicy,
            composer,
            maybeCachedRowMeasurePolicy
        )
        Ae.e_2.J(
            ComposeUiNode.SetResolvedCompositionLocals,
            composer,
            currentCompositionLocalMapD
        )
        if (composer.inserting || composer.rememberedValue() != compoundKeyHashC) {
            A.q0_2.q(
                compoundKeyHashC,
                composer,
                compoundKeyHashC,
                ComposeUiNode.SetCompositeKeyHash
            )
        }
        Ae.e_2.J(
            ComposeUiNode.SetModifier,
            composer,
            materializedModifierC
        )
        // Unnamed chats fall back to the body of a stored message
        val chatNameOrGeneratedValue = if (!(chat.chatName.length > 0)) {
            (chat.chats?.let { chats ->
                si.r_2.e0(
                    JsonConverters.parseChats(chats)
                )?.body?.let {
                    CommonUtils.truncate(
                        40, it
                    )
                }
            } ?: "")
        } else {
            // Named chats are cut at 60 characters and fallback titles at 40. With no name and no
            // stored chats, or with no body, the title is "".
            CommonUtils.truncate(60, chat.chatName)
        }
        // A user chat always uses the text colour. Otherwise a projectID of "" and a projectID of
        // the literal "null" both mean no project, and only a real project uses the project
        // colour.
        styledText(
            null, chatNameOrGeneratedValue, null, 17, c1.B_2.j,
            if (this.fromUser) palette.textColor() else if (chat.projectID == "" || chat.projectID == "null") {
                palette.textColor()
            } else {
                (projectColorState.value as v0.s_2).a
            }, 0, 0, null, 0, false, 0L, null, composer, 27648, 0, 16325
        )
        val projectName = subtitleState.value as String?
        if (projectName == null) {
            // Each branch has its own group key, so switching between null and a project name
            // never reuses the other branch's slots.
            composer.startReplaceGroup(-1970523870)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1970523869)
            styledText(
                androidx.compose.foundation.layout.f_2.r(
                    ModifierFactory.padding(
                        modifier, 5f, 0f, 0f, 0f,
                        0f, 0f, composer, 62
                    ), null, 3
                ),
                projectName,
                null,
                11,
                c1.B_2.g,
                palette.textColor(),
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
                16132
            )
            composer.endReplaceGroup()
        }
        // Closes the column and then the weighted box; the row and the outer box stay open for the
        // badge and the icon.
        composer.endNode()
        composer.endNode()
        // Pin badge
        androidx.compose.animation.d_2.c(
            chat.pin, null, null, null, null,
            k0.c_2.b(
                -45176524,
                AIChatStateContent(
                    0, projectColorState
                ),
                composer
            ),
            composer, 1572870, 30
        )
        // Options icon
        val optionsDescription = Bh.c_2.F(2131887099, composer)
        val optionsPainter = T0.b_2.a(IconResource.Options.resId, 0, composer)
        // The tint comes from the project colour state with a factor of 0.5, the same as the pin
        // badge.
        val optionsTint = v0.s_2.c((projectColorState.value as v0.s_2).a, 0.5f)
        val optionsModifier = Ri.K_2.e(
            ModifierFactory.squareSize(modifier, 20, composer, 54),
            R.f_2.a(5f)
        )
        val optionsRipple = X.o1_2.a(0f, 2, palette.rippleColor(), true)
        val optionsChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(
            actions
        ) or composer.changedInstance(chat) or composer.changedInstance(messenger)
        it = composer.rememberedValue()
        // The options lambda is rebuilt under the same rule. These remembered slots must be read
        // in the same order on every pass.
        if (optionsChanged || it == Composer.Empty) {
            it = ChatMenuAction(coroutineScope, actions, chat, messenger, 2)
            composer.updateRememberedValue(it)
        }
        val onOptionsClick = it as Function0<Unit>
        // The options click reports to dragState, not to the interaction source of the row.
        X.v0_2.a(
            optionsPainter,
            optionsDescription,
            androidx.compose.foundation.e_2.a(
                optionsModifier, dragState, optionsRipple, false, null, onOptionsClick, 28
            ),
            optionsTint,
            composer, 0, 0
        )
        // Closes the row and then the outer box, the reverse of the order they were started.
        composer.endNode()
        composer.endNode()
    }
}
