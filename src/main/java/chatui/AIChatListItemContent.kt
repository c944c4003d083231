package chatui

import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import alignment.Alignment
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.compose.AnimatedVisibilityScope
import animation.ComposeOutlines
import checks.LayoutErrors
import clicks.ClickActions
import collections.CollectionLookups
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import composition.NodeUpdates
import converters.ChatParser
import coroutines.ClipModifiers
import kotlinx.coroutines.CoroutineScope
import dimens.ScaledModifiers
import graphics.BasicShapes
import graphics.Color
import interaction.MutableInteractionSource
import lambdas.ComposableLambdas
import launches.LaunchActions
import layout.Arrangement
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import material.IconViews
import material.RippleFactory
import material.SheetController
import navigation.AppNavigator
import node.ComposeUiNode
import painters.Painters
import resources.StringLookup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.StateHolder
import selection.SelectionActions
import shapes.Shapes
import textutils.Truncation
import texts.AppTextKt
import app.icons.ThemeColors as AppColors
import theme.AppIcons
import typography.TextWeights

class AIChatListItemContent(
    val colors: AppColors,
    val onClick: MutableInteractionSource,
    val onOpen: AppNavigator,
    val viewModel: StateHolder,
    val chat: AIChat,
    val context: Context,
    val backgroundColor: MutableState<*>,
    val onSelect: MutableInteractionSource,
    val coroutineScope: CoroutineScope,
    val viewState: AIChatViewModel,
    val dragState: SheetController,
    val isSelected: Boolean,
    val highlightColor: MutableState<*>,
    val subtitle: MutableState<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        val endPadding = 15f
        val paddedModifier = ScaledModifiers.scaledPadding(
            ScaledModifiers.scaledRange(companion, 50f, 180f, composer, 12),
            0.0f, 0.0f, endPadding, endPadding, 0.0f, 0.0f, composer, 51
        )
        val cornerRadius = 8f
        val cardBackground = androidx.compose.foundation.a_2.b(
            ClipModifiers.clip(paddedModifier, Shapes.rounded(cornerRadius)),
            (backgroundColor.value as Color).value,
            BasicShapes.rectangle
        )
        val palette = colors
        val cardRipple = RippleFactory.create(0.0f, 2, palette.rippleColor(), true)

        // Remembered click action of the card
        val navigator = onOpen
        val navigatorChanged = composer.changedInstance(navigator)
        val state = viewModel
        val stateChanged = navigatorChanged or composer.changed(state)
        var item = chat
        val openChanged = stateChanged or composer.changedInstance(item)
        var openAction = composer.rememberedValue()
        val empty = Composer.Empty
        // The click lambda is rebuilt only when the navigator, state holder or chat changed, or
        // when nothing was remembered yet. Otherwise the same instance is kept across
        // recompositions.
        if (openChanged || openAction == empty) {
            openAction = ClickActions(navigator, 5, state, item)
            composer.updateRememberedValue(openAction)
        }
        val openChat = openAction as () -> Unit

        // Remembered long-press action of the card
        val selectChanged = composer.changed(state) or composer.changedInstance(navigator) or composer.changedInstance(item)
        val itemContext = this.context
        val selectContextChanged = selectChanged or composer.changedInstance(itemContext)
        var selectAction = composer.rememberedValue()
        if (selectContextChanged || selectAction == empty) {
            selectAction = SelectionActions(state, navigator, item, itemContext, 1)
            composer.updateRememberedValue(selectAction)
        }
        val selectChat = selectAction as () -> Unit

        val cardModifier = androidx.compose.foundation.layout.f_2.q(
            androidx.compose.foundation.e_2.c(cardBackground, onClick, cardRipple, false, openChat, selectChat, 444),
            null,
            3
        )

        // Outer box of the card
        val boxPolicy = BoxPolicies.boxPolicy(Alignment.Companion.h, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.c_2.c(cardModifier, composer)
        val constructor = ComposeUiNode.Constructor
        // A node can only be emitted when an applier is present, so its absence is reported before
        // any node work.
        if (composer.applier == null) {
            NodeUpdates.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion. Later compositions reuse the existing node
        // and only update its properties.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdates.update(setMeasurePolicy, composer, boxPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdates.update(setLocals, composer, boxLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Reused nodes rewrite the key hash only when the remembered one differs. Remembered slots
        // are read in call order, so moving this read shifts every later rememberedValue call.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdates.update(setModifier, composer, boxModifier)

        // Row with the title column and the action icon
        val rowBase = ScaledModifiers.scaledInsets(
            androidx.compose.foundation.layout.f_2.q(companion, null, 3), cornerRadius, 4f, composer, 12
        )
        // The same 5 spacing is reused for the row's bottom padding, the column insets, the
        // subtitle padding and the action icon's corner radius.
        val smallSpacing = 5f
        val rowModifier = ScaledModifiers.scaledPadding(rowBase, 0.0f, 0.0f, 0.0f, smallSpacing, 0.0f, 0.0f, composer, 55)
        val rowPolicy = RowPolicies.rowPolicy(Arrangement.g, Alignment.Companion.k, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
        if (composer.applier == null) {
            NodeUpdates.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.update(setMeasurePolicy, composer, rowPolicy)
        NodeUpdates.update(setLocals, composer, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        NodeUpdates.update(setModifier, composer, rowMaterialized)

        // Weighted box taking the free width of the row
        val weight = 1.0f
        // The weight must be above zero or this throws, and values above Float.MAX_VALUE are
        // capped. A weight of 1 passes both checks unchanged.
        if (!(1.0f > 0.0)) {
            LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        val weightPolicy = BoxPolicies.boxPolicy(Alignment.Companion.d, false)
        val weightKeyHash = composer.compoundKeyHash
        val weightLocals = composer.currentCompositionLocalMap
        val weightMaterialized = androidx.compose.ui.c_2.c(weightElement, composer)
        if (composer.applier == null) {
            NodeUpdates.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.update(setMeasurePolicy, composer, weightPolicy)
        NodeUpdates.update(setLocals, composer, weightLocals)
        if (composer.inserting || composer.rememberedValue() != weightKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(weightKeyHash, composer, weightKeyHash, setKeyHash)
        }
        NodeUpdates.update(setModifier, composer, weightMaterialized)

        // Column with the title and the optional subtitle
        val columnArrangement = Arrangement.e
        val columnModifier = ScaledModifiers.scaledInsetsWithDefaults(companion, smallSpacing, 0.0f, composer, 54, 6)
        val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignment.Companion.m, composer, 54)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
        if (composer.applier == null) {
            NodeUpdates.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.update(setMeasurePolicy, composer, columnPolicy)
        NodeUpdates.update(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.update(setModifier, composer, columnMaterialized)

        // Title: the chat name, else the start of a message of the chat
        val title = if (item.chatName.length > 0) {
            Truncation.truncate(60, item.chatName)
        } else {
            val chats = item.chats
            if (chats != null) {
                val previewChat: Chat? = CollectionLookups.elementOrNull(ChatParser.parseChats(chats))
                if (previewChat != null) {
                    val body = previewChat.body
                    if (body != null) {
                        Truncation.truncate(40, body) ?: ""
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
        }
        // A selected item always uses the text color. An unselected item tied to a project uses
        // the highlight color. A projectID that is empty or the literal text "null" counts as no
        // project.
        AppTextKt.AppText(
            null, title, null, 17, TextWeights.title,
            if (this.isSelected) palette.textColor()
            else if (item.projectID != "" && item.projectID != "null") (highlightColor.value as Color).value
            else palette.textColor(),
            0, 0, null, 0, false, 0L, null, composer, 27648, 0, 16325
        )
        // The null branch still opens and closes an empty group. The two branches use different
        // group keys, so switching between them replaces the subtitle instead of mismatching
        // slots.
        val subtitleText = subtitle.value as String?
        if (subtitleText == null) {
            composer.startReplaceGroup(-1776932488)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1776932487)
            val subtitleModifier = androidx.compose.foundation.layout.f_2.r(
                ScaledModifiers.scaledPadding(companion, smallSpacing, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62),
                null,
                3
            )
            val subtitleColor = palette.textColor()
            AppTextKt.AppText(
                subtitleModifier, subtitleText, null, 11, TextWeights.detail, subtitleColor,
                5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16132
            )
            composer.endReplaceGroup()
        }
        // These two closes end the column and the weighted box only. The row and the outer card
        // box stay open, so the pin and action icons become children of the row.
        composer.endNode()
        composer.endNode()

        // Pin icon, shown while the chat is pinned
        val iconColors = palette
        // The pin icon's visibility follows item.pin. Its content lambda is remembered under a
        // fixed key, so it is reused across recompositions.
        androidx.compose.animation.d_2.c(
            item.pin, null, null, null, null,
            ComposableLambdas.remember(1495557278, AIChatListItemBlock(iconColors, 0), composer),
            composer, 1572870, 30
        )

        // Action icon: sends the chat to the view model, then hides the sheet
        val actionDescription = StringLookup.text(2131887099, composer)
        val actionPainter = Painters.load(AppIcons.Action.INSTANCE.drawableId, 0, composer)
        val actionTint = iconColors.iconColor()
        val actionModifier = ClipModifiers.clip(ScaledModifiers.scaledSize(companion, 20f, composer, 54), Shapes.rounded(smallSpacing))
        val actionRipple = RippleFactory.create(0.0f, 2, iconColors.rippleColor(), true)
        val scope = coroutineScope
        val scopeChanged = composer.changedInstance(scope)
        val chatViewModel = this.viewState
        val eventChanged = scopeChanged or composer.changedInstance(chatViewModel) or composer.changedInstance(item)
        val sheet = this.dragState
        val sheetChanged = eventChanged or composer.changedInstance(sheet)
        // The send action is rebuilt when the scope, view model, chat or sheet changes, so it
        // never launches with a stale sheet or chat.
        var launchAction = composer.rememberedValue()
        if (sheetChanged || launchAction == empty) {
            launchAction = LaunchActions(scope, chatViewModel, item, sheet, 2)
            composer.updateRememberedValue(launchAction)
        }
        val launchChatAction = launchAction as () -> Unit
        IconViews.icon(
            actionPainter,
            actionDescription,
            androidx.compose.foundation.e_2.a(actionModifier, onSelect, actionRipple, false, null, launchChatAction, 28),
            actionTint,
            composer,
            0,
            0
        )
        // These close the row, then the outer card box. The start and end calls must stay paired
        // in this order.
        composer.endNode()
        composer.endNode()
    }
}
