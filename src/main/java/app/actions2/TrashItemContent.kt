/*
 * Composes one trash row: an outer clickable box, a rounded coloured background, a column holding
 * either a placeholder icon or a card chosen by the item's type, and the item menu placed over the
 * box. The click action, long-click action and background drawer are kept across runs and rebuilt
 * only when their inputs report a change. Every layout node goes through the same sequence of
 * composer calls, and nodes close in reverse order of opening: icon box, then column, then outer
 * box.
 */
package app.actions2

import A.E_2
import A.q0_2
import C.y_2
import Ri.K_2
import X.X0_2
import X.o1_2
import X.v0_2
import actions.TrashActions
import adaptive.adaptivePadding
import adaptive.adaptiveSize
import adaptive.adaptiveWidth
import android.content.Context
import c0.k0_2
import c0.t0_2
import clickactions.TrashClickAction
import longclickactions.TrashLongClickAction
import menu.trashItemMenu
import model.Trash
import shapes.AppShapes
import theme.AppColors
import theme.AppIcons
import v0.s_2
import trash.state.TrashViewModel

/**
 * detailViewModel supplies the theme colours, and onEvent is the TrashViewModel that the click
 * actions receive.
 */
class TrashItemContent(
    val detailViewModel: AppColors,
    val listState: G.i_2,
    val onEvent: TrashViewModel,
    val item: Trash,
    val selectionState: t0_2,
    val context: Context,
    val color: Long,
    val dotSize: Float,
    val sheetState: X0_2,
    val onAction: TrashActions,
    val readOnly: Boolean,
    val accentColor: k0_2
) : (E_2, c0.i_2, Int) -> Unit {
    override operator fun invoke(scope: E_2, composer: c0.i_2, changed: Int) {
        val density = 50f
        // Starting point for every modifier chain in this row.
        val listModifier = androidx.compose.ui.d_2.a_2.a
        // Row modifier: adaptive width and left padding first, then the item shape from AppShapes.
        val baseModifier = K_2.e(
            adaptivePadding(adaptiveWidth(listModifier, density, 450f, composer, 12), 15f, 0f, 0f, 0f, 0f, 0f, composer, 62),
            AppShapes.itemShape
        )

        val borderColors = detailViewModel
        // Built from the theme ripple colour and passed to the click modifier together with
        // listState.
        val border = o1_2.a(0f, 2, borderColors.ripple, true)
        val sheet = onEvent
        val sheetChanged = composer.A(sheet)
        val itemRef = item
        val clickChanged = sheetChanged or composer.A(itemRef)
        var clickValue = composer.y()
        val empty = c0.i_2.a_2.a
        // The click action is rebuilt only when the sheet or item check reports a change, or when
        // the slot still holds the empty marker. Otherwise the stored TrashClickAction is reused,
        // so the modifier keeps the same callback.
        if (clickChanged || clickValue === empty) {
            clickValue = TrashClickAction(4, sheet, itemRef)
            composer.q(clickValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickValue as () -> Unit
        val dividerScope = selectionState
        val longClickChanged = composer.L(dividerScope) or composer.A(sheet) or composer.A(itemRef)
        val ctx = context
        val longClickInputsChanged = longClickChanged or composer.A(ctx)
        var longClickValue = composer.y()
        // The long click follows the same reuse rule, with the selection state and context added
        // to the inputs because TrashLongClickAction takes all four.
        if (longClickInputsChanged || longClickValue === empty) {
            val longClick = TrashLongClickAction(dividerScope, sheet, itemRef, ctx, 2)
            composer.q(longClick)
            longClickValue = longClick
        }
        @Suppress("UNCHECKED_CAST")
        val onLongClick = longClickValue as () -> Unit
        // The border and both callbacks go on top of baseModifier, and the result is wrapped once
        // more before it reaches the outer box.
        val boxModifier = androidx.compose.foundation.layout.f_2.q(
            androidx.compose.foundation.e_2.c(baseModifier, listState, border, false, onClick, onLongClick, 444),
            null,
            3
        )

        // Outer box node
        val boxPolicy = I.f_2.d(o0.c_2.a_2.a, false)
        val boxHash = composer.H()
        val boxLocals = composer.n()
        val boxNodeModifier = androidx.compose.ui.c_2.c(boxModifier, composer)
        val createNode = N0.g_2.a_2.b_4
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        // When composer.g() is true a node is built from createNode, otherwise composer.o() runs
        // instead. The four setters below then run in this order for this node and again for the
        // column and the icon box.
        if (composer.g()) {
            composer.j(createNode)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, boxLocals)
        val setHash = N0.g_2.a_2.f
        // The hash is written only on the create path or when the stored value differs from
        // boxHash.
        if (composer.g() || composer.y() != boxHash) {
            q0_2.q(boxHash, composer, boxHash, setHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, boxNodeModifier)

        // Coloured background drawn across the whole box
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val backgroundModifier = boxScope.b(listModifier)
        val dotColor = color
        // The drawer is rebuilt only when color or dotSize reports a change. From showTrashSheet
        // these are the computed background colour and 8, so the row gets a background with 8dp
        // corners.
        val colorChanged = composer.e(dotColor)
        val size = dotSize
        val drawerChanged = colorChanged or composer.c(size)
        var drawerValue = composer.y()
        if (drawerChanged || drawerValue === empty) {
            drawerValue = ColorDotDrawer(dotColor, size)
            composer.q(drawerValue)
        }
        @Suppress("UNCHECKED_CAST")
        y_2.a(backgroundModifier, drawerValue as (x0.d_2) -> Unit, composer, 0)

        // Column holding the item content
        val columnModifier = adaptivePadding(listModifier, 0f, 20f, 0f, 0f, 0f, 0f, composer, 61)
        val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
        val columnHash = composer.H()
        val columnLocals = composer.n()
        val columnNodeModifier = androidx.compose.ui.c_2.c(columnModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(createNode)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
        Ae.e_2.J(setLocals, composer, columnLocals)
        if (composer.g() || composer.y() != columnHash) {
            q0_2.q(columnHash, composer, columnHash, setHash)
        }
        Ae.e_2.J(setModifier, composer, columnNodeModifier)
        // A placeholder entry shows a 25-sized box holding the placeholder icon, tinted with the
        // accent colour and described by a string resource, instead of a card.
        val placeholder = itemRef.isPlaceholder
        val actions = onAction
        if (placeholder) {
            // Each branch calls composer.M with its own number and balances it with composer.F
            // before leaving, so the nesting is the same whichever path runs.
            composer.M(-242581588)
            val iconBoxModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.a, 25f)
            val iconBoxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
            val iconBoxHash = composer.H()
            val iconBoxLocals = composer.n()
            val iconBoxNodeModifier = androidx.compose.ui.c_2.c(iconBoxModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
            }
            composer.D()
            if (composer.g()) {
                composer.j(createNode)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, iconBoxPolicy)
            Ae.e_2.J(setLocals, composer, iconBoxLocals)
            if (composer.g() || composer.y() != iconBoxHash) {
                q0_2.q(iconBoxHash, composer, iconBoxHash, setHash)
            }
            Ae.e_2.J(setModifier, composer, iconBoxNodeModifier)
            val iconModifier = adaptiveSize(listModifier, density, composer, 54)
            v0_2.a(
                T0.b_2.a(AppIcons.Trash.Placeholder.resId, 0, composer),
                Bh.c_2.F(2131886580, composer),
                iconModifier,
                borderColors.accent,
                composer,
                0,
                0
            )
            // Closes the icon box node first, then the group opened for the placeholder branch.
            composer.r()
            composer.F()
        } else {
            composer.M(-241832659)
            val type = itemRef.type
            val isReadOnly = readOnly
            val cardColor = accentColor
            // One card per kind of trashed item
            when (type) {
                "aiChat" -> {
                    // A card is drawn only when the payload for that type is non-null. A missing
                    // payload still opens and closes an inner group, so the nesting does not
                    // change.
                    composer.M(-1531789639)
                    val chat = itemRef.aiChat
                    if (chat == null) {
                        composer.M(-240793354)
                    } else {
                        composer.M(-240793353)
                        // accentColor is read here, so the card gets the item colour current at
                        // this run. The project card below takes no colour.
                        aiChatTrashItem(chat, (cardColor.getValue() as s_2).a, isReadOnly, borderColors, composer, 0)
                    }
                    composer.F()
                    composer.F()
                }
                "project" -> {
                    composer.M(-1531820077)
                    val project = itemRef.project
                    if (project == null) {
                        composer.M(-241735971)
                    } else {
                        composer.M(-241735970)
                        projectTrashItem(project, borderColors, isReadOnly, composer, 0)
                    }
                    composer.F()
                    composer.F()
                }
                "note" -> {
                    composer.M(-1531812683)
                    val note = itemRef.note
                    if (note == null) {
                        composer.M(-241509640)
                    } else {
                        composer.M(-241509639)
                        noteTrashItem(note, (cardColor.getValue() as s_2).a, isReadOnly, borderColors, composer, 0)
                    }
                    composer.F()
                    composer.F()
                }
                "plan" -> {
                    composer.M(-1531797163)
                    val plan = itemRef.plan
                    if (plan == null) {
                        composer.M(-241028520)
                    } else {
                        composer.M(-241028519)
                        planTrashItem(plan, (cardColor.getValue() as s_2).a, isReadOnly, borderColors, composer, 0)
                    }
                    composer.F()
                    composer.F()
                }
                "files" -> {
                    composer.M(-1531805177)
                    val files = itemRef.files
                    if (files == null) {
                        composer.M(-241275993)
                    } else {
                        composer.M(-241275992)
                        // Only the files card also receives the TrashActions.
                        filesTrashItem(files, (cardColor.getValue() as s_2).a, isReadOnly, borderColors, actions, composer, 0)
                    }
                    composer.F()
                    composer.F()
                }
                else -> {
                    // An unknown type draws nothing but still balances its group.
                    composer.M(-256976593)
                    composer.F()
                }
            }
            // Closes the group opened for the non-placeholder branch.
            composer.F()
        }
        // Closes the content column, so the menu below sits beside the column inside the outer box
        // rather than in it.
        composer.r()

        val spacer = 5f
        // The menu is aligned inside the outer box, with paddings of 2 and 5, and receives the
        // sheet state and actions.
        trashItemMenu(
            itemRef,
            boxScope.a(adaptivePadding(listModifier, 2f, spacer, 0f, spacer, 0f, 0f, composer, 52), o0.c_2.a_2.g),
            sheetState,
            actions,
            composer,
            512
        )

        // Closes the outer box opened near the top of invoke.
        composer.r()
    }
}
