/*
 * Draws one row of a chat list as a callable that takes an AnimatedVisibilityScope, the composer
 * and an int. The row is a clickable rounded box. Its tap and long-press handlers are kept in the
 * composer and rebuilt only when the values they capture change. Inside the box, a row holds the
 * title with an optional project subtitle, a pin badge shown through AnimatedVisibility with
 * AIChatStateContent, and an options icon with its own remembered click handler. Colours and the
 * subtitle are read from the MutableState fields on every call, so each state must hold a Color,
 * or a String or null for subtitleState, or the casts throw.
 */
package chatui

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.IconResource
import app.icons.ThemeColors
import app.blocker.edit.ScreenActionTask
import blocker.service.DispatchLambda
import app.archive.menu.ArchiveMenuAction as ChatMenuAction
import app.util.CommonUtils
import app.common.JsonConverters
import app.ui.modifier.ModifierFactory
import app.ui.modifier.scaledHeightIn
import ai.chat.viewmodel.AIChatsViewModel
import eventsystem.EventSystemViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope

class AIChatItem(
    val palette: ThemeColors,
    val interactionSource: MutableInteractionSource,
    val onSelect: EventSystemViewModel,
    val navigator: MutableState<*>,
    val chat: AIChat,
    val context: Context,
    val backgroundState: MutableState<*>,
    val dragState: MutableInteractionSource,
    val coroutineScope: CoroutineScope,
    val actions: AIChatsViewModel,
    val messenger: SheetState,
    val fromUser: Boolean,
    val projectColorState: MutableState<*>,
    val subtitleState: MutableState<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * The int argument is not read; all composition goes through the composer that is passed in.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Modifier chains are immutable, so this plain base starts several separate chains below
        // without them affecting each other.
        val modifier = Modifier
        // The height bounds 50 and 180 are handed to scaledHeightIn before the padding and the
        // clip are added.
        val updatedModifier = ModifierFactory.scaledPadding(
            modifier.scaledHeightIn(50, 180), 15f, 0f, 0f, 0f,
            0f, 0f, composer, 62
        )
        // Clipping before the background keeps the colour and the ripple inside the 8dp rounded
        // corners.
        val boxModifier = updatedModifier.clip(
                RoundedCornerShape(8.dp)
            ).background(backgroundState.value as Color, RectangleShape)
        // A bounded ripple in the palette's ripple colour, shared by the tap and long-press
        // gestures on the whole row.
        val borderStroke = ripple(
            true,
            color = palette.rippleColor()
        )

        // Non-short-circuit `or` makes every changed call run on every composition, so each
        // compared value is recorded in the same order each time.
        var currentCompositionLocalMap = composer.changedInstance(onSelect) or composer.changed(
            navigator
        ) or composer.changedInstance(chat)
        var it = composer.rememberedValue()
        // The long-click lambda is rebuilt only when one of its captured inputs changed or nothing is
        // stored yet, so recompositions reuse one instance.
        if (currentCompositionLocalMap || it == Composer.Empty) {
            it = ScreenActionTask(onSelect, navigator, chat, 3)
            composer.updateRememberedValue(it)
        }
        // The remembered object must implement Function0, or this cast throws.
        val onLongClick = it as Function0<Unit>
        var traceInProgress = composer.changed(navigator) or composer.changedInstance(
            onSelect
        ) or composer.changedInstance(chat) or composer.changedInstance(context)
        it = composer.rememberedValue()
        // The click lambda follows the same rule and also depends on the context.
        if (traceInProgress || it == Composer.Empty) {
            it = DispatchLambda(navigator, onSelect, chat, context, 3)
            composer.updateRememberedValue(it)
        }
        val onClick = it as Function0<Unit>

        // Long press and tap share one interaction source and one ripple. wrapContentHeight lets
        // the box grow with its text within the height bounds.
        val modifierA = boxModifier.combinedClickable(
                interactionSource, borderStroke, onLongClick = onLongClick, onClick = onClick
            ).wrapContentHeight()
        // Outer box
        (@Composable { Box(modifierA, Alignment.BottomCenter) {
        // Row holding the texts, the pin badge and the options icon
        val updatedRootModifier = ModifierFactory.scaledPadding(
            ModifierFactory.symmetricPadding(
                modifier.wrapContentHeight(),
                8f, 4f, composer, 12
            ), 0f, 0f, 0f, 5f,
            0f, 0f, composer, 55
        )
        // SpaceBetween with a weighted first child pushes the pin badge and the options icon to
        // the end of the row.
        Row(updatedRootModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // Weight 1 with fill true gives the text box all width the badge and icon leave, so long
        // titles wrap instead of pushing them out.
        Box(Modifier.weight(1f, true), Alignment.CenterStart) {
        // Column with the title and the optional subtitle
        Column(ModifierFactory.symmetricPadding(
                modifier, 5f, 0f, composer,
                54, 6
            ), Arrangement.Center, Alignment.Start) {
        // Unnamed chats fall back to the body of a stored message
        val chatNameOrGeneratedValue = if (!(chat.chatName.length > 0)) {
            (chat.chats?.let { chats ->
                JsonConverters.parseChats(chats).firstOrNull()?.body?.let {
                    // If chats is null, parses to no messages, or its first message has no body,
                    // the title becomes an empty string. Otherwise the body goes to truncateText
                    // with 40.
                    CommonUtils.truncateText(
                        40, it
                    )
                }
            } ?: "")
        } else {
            // A named chat passes 60 rather than 40, so named titles allow a longer text than
            // generated ones.
            CommonUtils.truncateText(60, chat.chatName)
        }
        // Colour choice: when fromUser is true, the text colour. Otherwise, when projectID is ""
        // or the text "null", also the text colour. Any other projectID uses the project colour
        // from projectColorState.
        styledText(
            text = chatNameOrGeneratedValue, fontSize = 17, fontWeight = FontWeight.Bold,
            color = if (this@AIChatItem.fromUser) palette.textColor() else if (chat.projectID == "" || chat.projectID == "null") {
                palette.textColor()
            } else {
                projectColorState.value as Color
            }
        )
        // A null value leaves the title alone in the column.
        val projectName = subtitleState.value as String?
        if (projectName != null) {
            styledText(
                ModifierFactory.scaledPadding(
                        modifier, 5f, 0f, 0f, 0f,
                        0f, 0f, composer, 62
                    ).wrapContentWidth(),
                projectName,
                null,
                11,
                FontWeight.Normal,
                palette.textColor()
            )
        }
        }
        }
        // Pin badge
        androidx.compose.animation.AnimatedVisibility(
            chat.pin, content = { rememberComposableLambda(
                -45176524,
                true, AIChatStateContent(
                    0, projectColorState
                )
            )(this, currentComposer, 0) }
        )
        // Options icon
        val optionsDescription = stringResource(2131887099)
        // The icon is tinted with the project colour at half alpha, the same tint the pin badge
        // uses.
        val optionsPainter = painterResource(IconResource.Options.resId)
        val optionsTint = (projectColorState.value as Color).copy(alpha = 0.5f)
        val optionsModifier = ModifierFactory.scaledSize(modifier, 20f, composer, 54).clip(
            RoundedCornerShape(5.dp)
        )
        val optionsRipple = ripple(true, color = palette.rippleColor())
        // The options handler is rebuilt when the scope, the view model, the chat or the sheet
        // state changes.
        val optionsChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(
            actions
        ) or composer.changedInstance(chat) or composer.changedInstance(messenger)
        it = composer.rememberedValue()
        if (optionsChanged || it == Composer.Empty) {
            it = ChatMenuAction(coroutineScope, actions, chat, messenger, 2)
            composer.updateRememberedValue(it)
        }
        val onOptionsClick = it as Function0<Unit>
        // The icon uses dragState as its interaction source, so its press ripple is tracked apart
        // from the row's.
        Icon(
            optionsPainter,
            optionsDescription,
            optionsModifier.clickable(dragState, optionsRipple, onClick = onOptionsClick),
            optionsTint
        )
        }
        } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
