/*
 * Builds one AI chat row inside a composition in two variants, showAiChatSheetPrimary and
 * showAiChatSheetSecondary. They run the same steps and differ only in their group keys, the
 * content class handed to the animated container (AIChatItem or AIChatListItemContent) and the
 * rerun object attached at the end. Each derives change flags for its seven inputs. When the flag
 * test passes, it reads ThemeColors from LocalThemeColors and builds or reuses held values: a
 * coroutine scope, a visibility flag, a localized creation time, a chat color, a container color
 * and two interaction sources. Shared EventSystemState decides the highlight and can trigger a
 * RemoveItem event for this chat's id.
 */
package chatui

import chatui.SheetAnimations as N_2
import chatui.SheetRemembers as q0_2
import app.resources.AppUtils as D0_2
import chatui.SheetAnimations as n_2
import chatui.SheetRemembers as v_2
import kotlinx.coroutines.CoroutineScope as G_2
import androidx.compose.material3.SheetState as X0_2
import android.content.Context
import ai.chat.viewmodel.AIChatsViewModel
import chatui.SheetAnimations as d_2
import app.icons.ThemeColors
import app.icons.ThemeLocals
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.MutableState as t0_2
import aichat.content.createCompositionScope as h
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import app.util2.DeviceAppUtils as DateLocalizer
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.ui.graphics.Color as s_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf

/**
 * mainColor drives both colors: true selects cs.primary for the chat color and picks the stronger
 * highlight values; stateHolder is only read here, never written.
 */
fun showAiChatSheetPrimary(
    aiChat: AIChat,
    context: Context,
    modalSheetState: X0_2,
    mainColor: Boolean,
    stateHolder: t0_2<EventSystemState>,
    eventSystemViewModdel: EventSystemViewModel,
    aiChatViewModel: AIChatsViewModel,
    composer: i_2,
    changed: Int
) {
    // Every later call in this function goes through the composer returned by i, called with this
    // function's fixed key, which differs from the secondary variant's key.
    val currentComposer = composer.i(-976484744)
    // Change flags for each parameter, merged into the caller's flags
    val dirty = (changed or (if (currentComposer.A(aiChat)) 4 else 2)
            or (if (currentComposer.A(context)) 32 else 16)
            or (if (currentComposer.A(modalSheetState)) 256 else 128)
            or (if (currentComposer.a(mainColor)) 2048 else 1024)
            or (if (currentComposer.L(stateHolder)) 16384 else 8192)
            or (if (currentComposer.A(eventSystemViewModdel)) 131072 else 65536)
            or (if (currentComposer.A(aiChatViewModel)) 1048576 else 524288))
    // The mask keeps bit 0 plus the unchanged flag of each parameter (2, 16, 128, 1024, 8192,
    // 65536, 524288), which sum to 599186. When all seven checks take their else value and changed
    // adds no masked bit, the comparison is false. Example: with changed = 0 and the aiChat check
    // yielding 4, bit 1 is absent, the masked value is 599184 and the comparison is true. When p
    // returns false, E runs instead of the body.
    if (currentComposer.p(dirty and 1, (0x92493 and dirty) != 599186)) {
        val cs = currentComposer.t(ThemeLocals.LocalThemeColors) as ThemeColors
        val rememberedScope = currentComposer.y()
        val empty = i_2.Empty
        // Built through D0_2.h only when the held value equals Empty and reused afterwards; the
        // cast to CoroutineScope throws ClassCastException if anything else is held.
        val coroutineScope =
            (if (rememberedScope == empty) D0_2.h(currentComposer.m(), currentComposer) else rememberedScope) as G_2
        val rememberedVisible = currentComposer.y()
        // Created once as true and passed to q; this function only reads it, at the d_2.b call.
        val visible = (if (rememberedVisible == empty) {
            mutableStateOf(true).also { currentComposer.q(it) }
        } else rememberedVisible) as k0_2<*>
        val timeStampChanged = currentComposer.e(aiChat.timeStamp)
        val rememberedDate = currentComposer.y()
        // Recomputed when e reports a new timestamp or nothing is held. The hh:mm a pattern uses
        // the default time zone and a 12-hour clock: a stamp at 14:05 local time gives 02:05 plus
        // the AM/PM marker after the dd/MM/yy day. The result then goes through
        // DateLocalizer.localize with the context.
        val createdAt = (if (timeStampChanged || rememberedDate == empty) {
            val formatted: String? = SimpleDateFormat("dd/MM/yy hh:mm a").format(Date(aiChat.timeStamp))
            mutableStateOf(
                formatted?.let {
                    DateLocalizer.localize(
                        context,
                        it
                    )
                }
            ).also { currentComposer.q(it) }
        } else rememberedDate) as k0_2<*>

        val colorChanged = currentComposer.L(aiChat.colorRandom)
        val rememberedChatColor = currentComposer.y()
        // With mainColor true the result is cs.primary; otherwise colorRandom is mapped by
        // RandomColorExt.toColor, and a null colorRandom falls back to cs.accent. Only colorRandom
        // is passed to L as a key, so a change in mainColor alone keeps the earlier value.
        val aiChatColorType = (if (colorChanged || rememberedChatColor == empty) {
            v_2.k(
                if (!mainColor) aiChat.colorRandom?.let { RandomColorExt.toColor(it) }
                    ?: cs.accent else cs.primary, currentComposer
            )
        } else rememberedChatColor) as k0_2<*>

        val state = stateHolder.value
        val surface = cs.surface
        val colorRandom = aiChat.colorRandom
        val stateChanged = currentComposer.L(state)
        // All three checks are evaluated with or rather than ||, so each key is always checked.
        val containerKeysChanged = currentComposer.e(surface) or stateChanged or currentComposer.L(colorRandom)
        val rememberedContainer = currentComposer.y()
        val containerColor = (if (containerKeysChanged || rememberedContainer == empty) {
            // Highlighted means eventSignal is true and eventList holds aiChat.id as a string.
            // Example: highlighted with mainColor false gives s_2.c(cs.onSurface, 0.1f), or 0.5f
            // with mainColor true. When not highlighted, the result is cs.surfaceContainer with
            // mainColor true, and onSurface with 0.03f otherwise.
            v_2.k(
                if (stateHolder.value.eventSignal && stateHolder.value.eventList.contains(
                        aiChat.id.toString()
                    )
                ) {
                    if (mainColor) s_2.c(cs.onSurface, 0.5f) else s_2.c(cs.onSurface, 0.1f)
                } else if (mainColor) cs.surfaceContainer else s_2.c(cs.onSurface, 0.03f), currentComposer
            )
        } else rememberedContainer) as k0_2<*>
        // Checked on each pass through this branch, so RemoveItem for this id is sent every time
        // the body runs while deleteStatusAnimation is set and the id is still in eventList.
        if (stateHolder.value.deleteStatusAnimation && stateHolder.value.eventList.contains(aiChat.id.toString())) {
            eventSystemViewModdel.onEvent(FocsEvent.RemoveItem(aiChat.id.toString()))
        }
        val rememberedInteraction = currentComposer.y()
        // interactionSource and botOffset are two separately held values made by the same q0_2.i
        // call, each created only when its read returns Empty.
        val interactionSource =
            (if (rememberedInteraction == empty) q0_2.i(currentComposer) else rememberedInteraction) as MutableInteractionSource
        val rememberedBotOffset = currentComposer.y()
        val botOffset =
            (if (rememberedBotOffset == empty) q0_2.i(currentComposer) else rememberedBotOffset) as MutableInteractionSource
        // The content object receives the held states createdAt, containerColor and
        // aiChatColorType themselves, not their current values, together with the view models,
        // sheet state and mainColor.
        d_2.b(
            visible.value as Boolean,
            null,
            N_2.c(n_2.d(500, 0, null, 6), 14).b(N_2.d(null, 3)),
            N_2.j(n_2.d(500, 0, null, 6), 14).b(N_2.e(null, 3)),
            null, N_2.lambda(
                1883698336, AIChatItem(
                    cs,
                    interactionSource,
                    eventSystemViewModdel,
                    stateHolder,
                    aiChat,
                    context,
                    containerColor,
                    botOffset,
                    coroutineScope,
                    aiChatViewModel,
                    modalSheetState,
                    mainColor,
                    aiChatColorType,
                    createdAt
                ), currentComposer
            ), currentComposer, 200064, 18
        )
    } else currentComposer.E()
    // Runs after both branches and hands the original changed, not dirty, to
    // AIChatSheetPrimaryRerun; the ?. leaves nothing assigned when W returns null.
    currentComposer.W()?.d = AIChatSheetPrimaryRerun(
        aiChat,
        context,
        modalSheetState,
        mainColor,
        stateHolder,
        eventSystemViewModdel,
        aiChatViewModel,
        changed
    )
}

/**
 * Same steps as showAiChatSheetPrimary with its own group key, AIChatListItemContent as content
 * and AIChatSheetSecondaryRerun at the end; a change to one variant does not reach the other.
 */
fun showAiChatSheetSecondary(
    aiChat: AIChat,
    context: Context,
    modalSheetState: X0_2,
    mainColor: Boolean,
    stateHolder: t0_2<EventSystemState>,
    eventSystemViewModdel: EventSystemViewModel,
    aiChatViewModel: AIChatsViewModel,
    composer: i_2,
    changed: Int
) {
    val currentComposer = composer.i(520868110)
    // Change flags for each parameter, merged into the caller's flags
    val dirty = (changed or (if (currentComposer.A(aiChat)) 4 else 2)
            or (if (currentComposer.A(context)) 32 else 16)
            or (if (currentComposer.A(modalSheetState)) 256 else 128)
            or (if (currentComposer.a(mainColor)) 2048 else 1024)
            or (if (currentComposer.L(stateHolder)) 16384 else 8192)
            or (if (currentComposer.A(eventSystemViewModdel)) 131072 else 65536)
            or (if (currentComposer.A(aiChatViewModel)) 1048576 else 524288))
    // Same mask test as the primary variant: 599186 is the sum of the seven unchanged flags.
    if (currentComposer.p(dirty and 1, (0x92493 and dirty) != 599186)) {
        val cs = currentComposer.t(ThemeLocals.LocalThemeColors) as ThemeColors
        val rememberedScope = currentComposer.y()
        val empty = i_2.Empty
        val coroutineScope =
            (if (rememberedScope == empty) D0_2.h(currentComposer.m(), currentComposer) else rememberedScope) as G_2
        val rememberedVisible = currentComposer.y()
        val visible = (if (rememberedVisible == empty) {
            mutableStateOf(true).also { currentComposer.q(it) }
        } else rememberedVisible) as k0_2<*>
        val timeStampChanged = currentComposer.e(aiChat.timeStamp)
        val rememberedDate = currentComposer.y()
        // Keyed only on the timestamp, so a different context alone keeps the earlier localized
        // string.
        val createdAt = (if (timeStampChanged || rememberedDate == empty) {
            val formatted: String? = SimpleDateFormat("dd/MM/yy hh:mm a").format(Date(aiChat.timeStamp))
            mutableStateOf(
                formatted?.let {
                    DateLocalizer.localize(
                        context,
                        it
                    )
                }
            ).also { currentComposer.q(it) }
        } else rememberedDate) as k0_2<*>

        val colorChanged = currentComposer.L(aiChat.colorRandom)
        val rememberedChatColor = currentComposer.y()
        val aiChatColorType = (if (colorChanged || rememberedChatColor == empty) {
            v_2.k(
                if (!mainColor) aiChat.colorRandom?.let { RandomColorExt.toColor(it) }
                    ?: cs.accent else cs.primary, currentComposer
            )
        } else rememberedChatColor) as k0_2<*>

        val state = stateHolder.value
        val surface = cs.surface
        val colorRandom = aiChat.colorRandom
        val stateChanged = currentComposer.L(state)
        val containerKeysChanged = currentComposer.e(surface) or stateChanged or currentComposer.L(colorRandom)
        val rememberedContainer = currentComposer.y()
        val containerColor = (if (containerKeysChanged || rememberedContainer == empty) {
            v_2.k(
                if (stateHolder.value.eventSignal && stateHolder.value.eventList.contains(
                        aiChat.id.toString()
                    )
                ) {
                    if (mainColor) s_2.c(cs.onSurface, 0.5f) else s_2.c(cs.onSurface, 0.1f)
                } else if (mainColor) cs.surfaceContainer else s_2.c(cs.onSurface, 0.03f), currentComposer
            )
        } else rememberedContainer) as k0_2<*>

        // Same per-pass RemoveItem rule as in the primary variant.
        if (stateHolder.value.deleteStatusAnimation && stateHolder.value.eventList.contains(aiChat.id.toString())) {
            eventSystemViewModdel.onEvent(FocsEvent.RemoveItem(aiChat.id.toString()))
        }
        val rememberedInteraction = currentComposer.y()
        val interactionSource =
            (if (rememberedInteraction == empty) q0_2.i(currentComposer) else rememberedInteraction) as MutableInteractionSource
        val rememberedBotOffset = currentComposer.y()
        val botOffset =
            (if (rememberedBotOffset == empty) q0_2.i(currentComposer) else rememberedBotOffset) as MutableInteractionSource
        // The lambda key differs from the primary variant's, and AIChatListItemContent takes the
        // same fourteen arguments in the same order as AIChatItem does there.
        d_2.b(
            visible.value as Boolean,
            null,
            N_2.c(n_2.d(500, 0, null, 6), 14).b(N_2.d(null, 3)),
            N_2.j(n_2.d(500, 0, null, 6), 14).b(N_2.e(null, 3)),
            null, N_2.lambda(
                2036995894, AIChatListItemContent(
                    cs,
                    interactionSource,
                    eventSystemViewModdel,
                    stateHolder,
                    aiChat,
                    context,
                    containerColor,
                    botOffset,
                    coroutineScope,
                    aiChatViewModel,
                    modalSheetState,
                    mainColor,
                    aiChatColorType,
                    createdAt
                ), currentComposer
            ), currentComposer, 200064, 18
        )
    } else currentComposer.E()
    // As in the primary variant, the original changed is passed on, here to
    // AIChatSheetSecondaryRerun.
    currentComposer.W()?.d = AIChatSheetSecondaryRerun(
        aiChat,
        context,
        modalSheetState,
        mainColor,
        stateHolder,
        eventSystemViewModdel,
        aiChatViewModel,
        changed
    )
}
