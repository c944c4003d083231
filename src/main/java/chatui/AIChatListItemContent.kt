/*
 * Draws one AI chat as a rounded, colored card, run as AnimatedVisibility content with a composer
 * and change flags. A click or long-press on the card, and a click on the trailing action icon,
 * each call a lambda kept in the composer's remembered slots; each lambda is rebuilt only when one
 * of the inputs it captures changes. Inside, a row holds a weighted column with the title and an
 * optional subtitle, then the animated pin icon from AIChatListItemBlock, then the action icon.
 * Colors and the subtitle come from MutableState values that are read and cast during composition.
 */
package chatui

import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import androidx.compose.ui.Alignment
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blocker.edit.ScreenActionTask
import app.common.JsonConverters as ChatParser
import app.countries.styledText
import app.ui.modifier.scaledHeightIn
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import blocker.service.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import app.ui.modifier.ModifierFactory as ScaledModifiers
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.archive.menu.ArchiveMenuAction as LaunchActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SheetState as SheetController
import eventsystem.EventSystemViewModel as AppNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.util.CommonUtils as Truncation
import app.icons.ThemeColors as AppColors
import theme.AppIcons

class AIChatListItemContent(
    val colors: AppColors,
    val onClick: MutableInteractionSource,
    val onOpen: AppNavigator,
    val viewModel: MutableState<*>,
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

    /**
     * The scope and changed parameters are never read, and nothing here calls skipToGroupEnd, so
     * each invocation composes the whole card.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        val endPadding = 15f
        val paddedModifier = ScaledModifiers.scaledPadding(
            companion.scaledHeightIn(50, 180),
            0.0f, 0.0f, endPadding, endPadding, 0.0f, 0.0f, composer, 51
        )
        val cornerRadius = 8f
        // backgroundColor must hold a Color, and a null or any other value throws at this cast.
        // The clip comes before background so that the fill follows the 8dp rounded corners.
        val cardBackground = paddedModifier.clip(RoundedCornerShape(cornerRadius.dp)).background(
            backgroundColor.value as Color,
            RectangleShape
        )
        val palette = colors
        val cardRipple = ripple(true, color = palette.rippleColor())

        // Remembered long-press action of the card: it selects the chat
        val navigator = onOpen
        val navigatorChanged = composer.changedInstance(navigator)
        val state = viewModel
        val stateChanged = navigatorChanged or composer.changed(state)
        var item = chat
        val openChanged = stateChanged or composer.changedInstance(item)
        // The three rememberedValue reads in this method take composer slots by position. Their
        // order and number must stay the same on every composition, or one action's remembered
        // lambda would be read back as another's.
        var openAction = composer.rememberedValue()
        val empty = Composer.Empty
        // The long-press lambda is rebuilt only when the navigator, state holder or chat changed, or
        // when nothing was remembered yet. Otherwise the same instance is kept across
        // recompositions.
        if (openChanged || openAction == empty) {
            openAction = ScreenActionTask(navigator, state, item, 3)
            composer.updateRememberedValue(openAction)
        }
        // Despite its name, this lambda is passed as onLongClick to the combinedClickable below.
        val selectChat = openAction as () -> Unit

        // Remembered click action of the card: it toggles the selection or opens the chat
        val selectChanged = composer.changed(state) or composer.changedInstance(navigator) or composer.changedInstance(item)
        val itemContext = this.context
        // Unlike the long-press key, this key also includes the Context, so a new Context alone
        // rebuilds the click lambda.
        val selectContextChanged = selectChanged or composer.changedInstance(itemContext)
        var selectAction = composer.rememberedValue()
        if (selectContextChanged || selectAction == empty) {
            selectAction = DispatchLambda(state, navigator, item, itemContext, 3)
            composer.updateRememberedValue(selectAction)
        }
        val openChat = selectAction as () -> Unit

        // The card reports presses to the onClick interaction source, while the action icon uses
        // onSelect, so the two press indications stay on separate sources.
        val cardModifier = cardBackground.combinedClickable(onClick, cardRipple, onLongClick = selectChat, onClick = openChat).wrapContentHeight()

        // Outer box of the card
        (@Composable { Box(cardModifier, Alignment.BottomCenter) {

        // Row with the title column and the action icon
        val rowBase = ScaledModifiers.symmetricPadding(
            companion.wrapContentHeight(), cornerRadius, 4f, composer, 12
        )
        val smallSpacing = 5f
        val rowModifier = ScaledModifiers.scaledPadding(rowBase, 0.0f, 0.0f, 0.0f, smallSpacing, 0.0f, 0.0f, composer, 55)
        Row(rowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {

        // Weighted box taking the free width of the row
        val weight = 1.0f
        // With fill set to true, the weight gives this box the width left over after the pin and
        // action icons, so SpaceBetween pushes those icons to the row's end.
        Box(Modifier.weight(weight, true), Alignment.CenterStart) {

        // Column with the title and the optional subtitle
        val columnArrangement = Arrangement.Center
        val columnModifier = ScaledModifiers.symmetricPadding(companion, smallSpacing, 0.0f, composer, 54, 6)
        Column(columnModifier, columnArrangement, Alignment.Start) {

        // Title: the chat name, else the start of a message of the chat
        val title = if (item.chatName.length > 0) {
            // A chat with a non-empty name shows the name, passed with a limit of 60.
            Truncation.truncateText(60, item.chatName)
        } else {
            // If the name is empty, the title comes from the first parsed message's body, passed
            // with a limit of 40. A null chats string, no parsed message, or a null body each give
            // an empty title.
            val chats = item.chats
            if (chats != null) {
                // parseChats runs on every composition of an unnamed card, because its result is
                // not remembered.
                val previewChat: Chat? = ChatParser.parseChats(chats).firstOrNull()
                if (previewChat != null) {
                    val body = previewChat.body
                    if (body != null) {
                        Truncation.truncateText(40, body) ?: ""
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
        // Selection takes priority over project highlighting. A selected chat with projectID "p1"
        // gets textColor, and an unselected one gets the Color held by highlightColor. A projectID
        // of "" or the literal text "null" falls back to textColor.
        styledText(
            text = title, fontSize = 17, fontWeight = FontWeight.Bold,
            color = if (this@AIChatListItemContent.isSelected) palette.textColor()
            else if (item.projectID != "" && item.projectID != "null") (highlightColor.value as Color)
            else palette.textColor()
        )
        // A null subtitle state leaves out the subtitle line. A non-null value that is not a
        // String throws at this cast.
        val subtitleText = subtitle.value as String?
        if (subtitleText != null) {
            val subtitleModifier = ScaledModifiers.scaledPadding(companion, smallSpacing, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62).wrapContentWidth()
            val subtitleColor = palette.textColor()
            styledText(
                subtitleModifier, subtitleText, null, 11, FontWeight.Normal, subtitleColor
            )
        }
        }
        }

        // Pin icon, shown while the chat is pinned
        val iconColors = palette
        // The pin icon is built by AIChatListItemBlock with kind 0, which requires the AppColors
        // passed here. It animates in and out as item.pin changes, and rememberComposableLambda
        // keeps it under a fixed key.
        androidx.compose.animation.AnimatedVisibility(
            item.pin,
            content = { rememberComposableLambda(1495557278, true, AIChatListItemBlock(iconColors, 0))(this, currentComposer, 0) }
        )

        // Action icon: sends the chat to the view model, then hides the sheet
        val actionDescription = stringResource(2131887099)
        val actionPainter = painterResource(AppIcons.Action.drawableId)
        val actionTint = iconColors.iconColor()
        // The clip comes before the clickable, so the icon's ripple stays inside the 5dp rounded
        // corners.
        val actionModifier = ScaledModifiers.scaledSize(companion, 20f, composer, 54).clip(RoundedCornerShape(smallSpacing.dp))
        val actionRipple = ripple(true, color = iconColors.rippleColor())
        val scope = coroutineScope
        val scopeChanged = composer.changedInstance(scope)
        val chatViewModel = this@AIChatListItemContent.viewState
        val eventChanged = scopeChanged or composer.changedInstance(chatViewModel) or composer.changedInstance(item)
        val sheet = this@AIChatListItemContent.dragState
        // The action lambda is rebuilt when the scope, view model, chat or sheet instance changes,
        // because LaunchActions captures all four of them.
        val sheetChanged = eventChanged or composer.changedInstance(sheet)
        var launchAction = composer.rememberedValue()
        if (sheetChanged || launchAction == empty) {
            launchAction = LaunchActions(scope, chatViewModel, item, sheet, 2)
            composer.updateRememberedValue(launchAction)
        }
        val launchChatAction = launchAction as () -> Unit
        // Pressing the icon reports to the onSelect interaction source with its own ripple.
        Icon(
            actionPainter,
            actionDescription,
            actionModifier.clickable(onSelect, actionRipple, onClick = launchChatAction),
            actionTint
        )
        }
        } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
