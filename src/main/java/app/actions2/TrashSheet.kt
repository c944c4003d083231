/*
 * Builds one trash sheet entry. It picks the entry's background and accent colours from the
 * selection state and the item's payload colour, forwards apply-to-selected requests for this id
 * to the view model, and shows a TrashItemContent. A change mask built from the arguments decides
 * between building and skipping. Either way, a TrashSheetRestart holding the arguments is attached
 * to the returned scope when there is one.
 */
package app.actions2

import A.N_2
import A.q0_2
import C.v_2
import X.X0_2
import actions.TrashActions
import android.content.Context
import c0.k0_2
import c0.t0_2
import colors.toComposeColor
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import model.Trash
import theme.AppColors
import theme.LocalAppColors
import v0.s_2
import viewmodel.TrashEvent
import viewmodel.TrashState
import trash.state.TrashViewModel

fun showTrashSheet(
    trash: Trash,
    context: Context,
    onAction: TrashActions,
    modalSheetState: X0_2,
    selectionState: t0_2,
    onEvent: TrashViewModel,
    readOnly: Boolean,
    sheetHeight: Float,
    sheetRadius: Float,
    composer: c0.i_2,
    changed: Int
) {
    val project: Project? = trash.project
    val note: Note? = trash.note
    val aiChat: AIChat? = trash.aiChat
    val plan: Plan? = trash.plan
    val id: String = trash.id
    val sheetComposer = composer.i(-1011436673)
    // Each argument fills its own bit slot: 4 or 2 for trash, 32 or 16 for context, and so on up
    // to readOnly. 0xc00000 fills the slots for sheetHeight and sheetRadius without any check.
    val dirty = changed or (if (sheetComposer.A(trash)) 4 else 2) or (if (sheetComposer.A(context)) 32 else 16) or
        (if (sheetComposer.A(onAction)) 256 else 128) or
        (if (sheetComposer.A(modalSheetState)) 2048 else 1024) or
        (if (sheetComposer.L(selectionState)) 16384 else 8192) or
        (if (sheetComposer.A(onEvent)) 131072 else 65536) or
        (if (sheetComposer.a(readOnly)) 1048576 else 524288) or 0xc00000
    var radius = sheetRadius
    val height: Float
    // Masking with 0x492493 keeps bit 0 and the lower bit of each slot. If every check returns
    // false and changed is 0, the result equals 4793490, so the second argument is false. The skip
    // branch keeps the passed height and radius.
    if (sheetComposer.p(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // This branch fixes the height at 8 and the radius at 25 in place of the passed values,
        // and both go into the restart object.
        val defaultHeight = 8f
        radius = 25f
        var visibleValue = sheetComposer.y()
        val empty = c0.i_2.a_2.a
        // The visibility flag is created with true only while the slot is empty, and after that it
        // is only read in this function.
        if (visibleValue === empty) {
            visibleValue = F0.d_2.J(true)
            sheetComposer.q(visibleValue)
        }
        val visible = visibleValue as k0_2
        val interactionValue = sheetComposer.y()
        val interactionSource = (if (interactionValue === empty) q0_2.i(sheetComposer) else interactionValue) as G.i_2
        val colors = sheetComposer.t(LocalAppColors) as AppColors
        // An entry counts as selected only when selection mode is on and this id is in the
        // selected set.
        val isSelected = (selectionState.getValue() as TrashState).selectionMode &&
            (selectionState.getValue() as TrashState).selectedIds.contains(id)

        val planColor = plan?.colorRandom
        val chatColor = aiChat?.colorRandom
        val noteColor = note?.colorRandom
        val projectColor = project?.colorRandom
        val colorsChanged = sheetComposer.L(planColor) or sheetComposer.L(chatColor) or
            sheetComposer.L(noteColor) or sheetComposer.L(projectColor)
        var itemColorValue = sheetComposer.y()
        // The colour is recomputed only when one of the four payload colours reports a change or
        // nothing is stored yet.
        if (colorsChanged || itemColorValue === empty) {
            // First available item colour, in note, project, plan, chat order
            val itemColor: Long = if (!readOnly) {
                note?.colorRandom?.let { toComposeColor(it) }
                    ?: project?.colorRandom?.let { toComposeColor(it) }
                    ?: plan?.colorRandom?.let { toComposeColor(it) }
                    ?: aiChat?.colorRandom?.let { toComposeColor(it) }
                    ?: colors.itemDefault
            } else {
                colors.accent
            }
            itemColorValue = v_2.k(itemColor, sheetComposer)
        }
        val itemColorState = itemColorValue as k0_2
        val itemColorChanged = sheetComposer.e((itemColorState.getValue() as s_2).a)
        val surfaceValue = sheetComposer.y()
        val surfaceColorState =
            (if (itemColorChanged || surfaceValue === empty) v_2.k(colors.surface, sheetComposer) else surfaceValue) as k0_2

        // Background alpha: editable and unselected 0.03, editable and selected 0.1, read-only and
        // selected 0.5. Read-only and unselected uses readOnlyBackground instead.
        var borderAlpha = 0.5f
        var backgroundAlpha = 0.1f
        if (!readOnly) {
            if (!isSelected) {
                backgroundAlpha = 0.03f
            }
        } else if (isSelected) {
            backgroundAlpha = 0.5f
        }
        val backgroundColor = if (readOnly && !isSelected) {
            colors.readOnlyBackground
        } else {
            s_2.c((surfaceColorState.getValue() as s_2).a, backgroundAlpha)
        }
        // Border alpha: editable 0.5, or 0.7 when selected; read-only 0.6, or 1.0 when selected.
        if (!readOnly) {
            if (isSelected) {
                borderAlpha = 0.7f
            }
        } else {
            borderAlpha = if (isSelected) 1.0f else 0.6f
        }
        s_2.c((itemColorState.getValue() as s_2).a, borderAlpha)

        // ApplyToItem is sent for this id on every pass through this branch while applyToSelected
        // is set and the id is selected.
        if ((selectionState.getValue() as TrashState).applyToSelected &&
            (selectionState.getValue() as TrashState).selectedIds.contains(id)
        ) {
            onEvent.onEvent(TrashEvent.ApplyToItem(id))
        }

        // TrashItemContent gets backgroundColor as its colour and 8 as its dot size, and receives
        // itemColorState as the accent its cards read.
        androidx.compose.animation.d_2.b(
            visible.getValue() as Boolean,
            null,
            N_2.f(B.n_2.d(1000, 0, null, 6), 6).b(N_2.d(null, 3)),
            N_2.g(B.n_2.d(1000, 0, null, 6), 6).b(N_2.e(null, 3)),
            null,
            k0.c_2.b(
                635014231,
                TrashItemContent(
                    colors,
                    interactionSource,
                    onEvent,
                    trash,
                    selectionState,
                    context,
                    backgroundColor,
                    defaultHeight,
                    modalSheetState,
                    onAction,
                    readOnly,
                    itemColorState
                ),
                sheetComposer
            ),
            sheetComposer,
            200064,
            18
        )
        height = defaultHeight
    } else {
        sheetComposer.E()
        height = sheetHeight
    }
    // The restart keeps the incoming changed value, not dirty, along with the height and radius
    // chosen above: 8 and 25 after building, the passed values after a skip.
    val scope = sheetComposer.W()
    if (scope != null) {
        scope.d = TrashSheetRestart(
            trash,
            context,
            onAction,
            modalSheetState,
            selectionState,
            onEvent,
            readOnly,
            height,
            radius,
            changed
        )
    }
}
