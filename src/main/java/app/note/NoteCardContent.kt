package app.note

import A.q0_2
import C.y_2
import Fi.q_2
import I.Q_2
import I.n_2
import X.X0_2
import X.o1_2
import android.content.Context
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f_2
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.ui.DeferredAction
import app.ui.NoteClickAction
import app.ui.shape.TabShape
import c0.k0_2
import c0.t0_2
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.ui.components.AppText
import eventsystem.EventSystemViewModel
import app.ui.modifier.ModifierFactory
import noteoptions.NoteOptionsButton
import v0.s_2

/**
 * Content of the animated note card: rounded background, title, body preview,
 * project label and the options button.
 */
class NoteCardContent(
    val themeColors: ThemeColors,
    val interactionSource: G.i_2,
    val eventSystemViewModel: EventSystemViewModel,
    val note: Note,
    val uiState: t0_2,
    val context: Context,
    val backgroundColor: Long,
    val cornerRadius: Float,
    val modalSheetState: X0_2,
    val noteViewModel: NoteEditorViewModel,
    val pinned: Boolean,
    val projectColor: k0_2,
    val bodyPreview: k0_2,
    val accentColor: k0_2
) : q_2 {

    /**
     * The composer argument is cast unchecked. Every node opened below with D() is closed by
     * exactly one r(), in reverse order.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as c0.i_2
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        val clipped = Ri.K_2.e(
            ModifierFactory.responsivePadding(
                ModifierFactory.heightRange(modifierCompanion, 100f, 450f, composer, 12),
                15f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62
            ),
            TabShape.cardShape
        )
        val ripple = o1_2.a(0.0f, 2, themeColors.ripple(), true)
        val viewModel = eventSystemViewModel
        val viewModelChanged = composer.A(viewModel)
        val note = this.note
        val clickChanged = viewModelChanged or composer.A(note)
        var onClick = composer.y()
        val empty = c0.i_2.a_2.a
        // The cached click action is reused until viewModel or note changes. It is also built when
        // the slot still holds the empty marker on first composition, so its identity stays stable
        // across recompositions.
        if (clickChanged || onClick === empty) {
            onClick = NoteClickAction(4, viewModel, note)
            composer.q(onClick)
        }
        val onClickAction = onClick as Fi.a_2
        val state = uiState
        // The long-click action is rebuilt when any of state, viewModel, note or context changes.
        // It captures all four.
        val stateChanged = composer.L(state) or composer.A(viewModel) or composer.A(note)
        val context = this.context
        val longClickChanged = stateChanged or composer.A(context)
        var onLongClick = composer.y()
        if (longClickChanged || onLongClick === empty) {
            onLongClick = DeferredAction(state, viewModel, note, context, 2)
            composer.q(onLongClick)
        }
        val onLongClickAction = onLongClick as Fi.a_2
        val clickable = f_2.q(
            e_2.c(clipped, interactionSource, ripple, false, onClickAction, onLongClickAction, 444),
            null,
            3
        )

        // Outer box
        val boxPolicy = I.f_2.d(o0.c_2.a_2.a, false)
        val boxKeyHash = composer.H()
        val boxLocals = composer.n()
        val boxModifier = androidx.compose.ui.c_2.c(clickable, composer)
        val nodeFactory = N0.g_2.a_2.b_4
        // A null from l() stops composition with a NullPointerException before any node is
        // started. The same guard repeats for every node below.
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, boxLocals)
        val setKeyHash = N0.g_2.a_2.f
        // The key hash is written only on insertion or when the stored value differs. This avoids
        // a write on every recomposition.
        if (composer.g() || composer.y() != boxKeyHash) {
            q0_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, boxModifier)

        // Rounded background filling the box
        val matchParent = androidx.compose.foundation.layout.b_2.a.b(modifierCompanion)
        val color = backgroundColor
        val colorChanged = composer.e(color)
        val radius = cornerRadius
        val drawChanged = colorChanged or composer.c(radius)
        var onDraw = composer.y()
        // The draw callback is rebuilt only when color or radius changes. Otherwise the cached
        // RoundedBackgroundDrawer is passed again.
        if (drawChanged || onDraw === empty) {
            onDraw = RoundedBackgroundDrawer(color, radius)
            composer.q(onDraw)
        }
        y_2.a(matchParent, onDraw as Fi.l_2, composer, 0)

        // Column holding the texts and the bottom row
        val columnBase = f_2.r(modifierCompanion, null, 3)
        val padding8 = 8f
        val padding10 = 10f
        val padding5 = 5f
        val columnModifier = ModifierFactory.responsivePadding(
            columnBase, padding8, 0.0f, padding5, padding10, 0.0f, 0.0f, composer, 50
        )
        val vertical = I.b_2.c
        val columnPolicy = n_2.a(vertical, o0.c_2.a_2.m, composer, 0)
        val columnKeyHash = composer.H()
        val columnLocals = composer.n()
        val columnNodeModifier = androidx.compose.ui.c_2.c(columnModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
        Ae.e_2.J(setLocals, composer, columnLocals)
        if (composer.g() || composer.y() != columnKeyHash) {
            q0_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, columnNodeModifier)

        // Inner column with title and body preview
        val textColumnBase = f_2.q(modifierCompanion, null, 3)
        val textColumnPolicy = n_2.a(vertical, o0.c_2.a_2.n, composer, 48)
        val textColumnKeyHash = composer.H()
        val textColumnLocals = composer.n()
        val textColumnModifier = androidx.compose.ui.c_2.c(textColumnBase, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, textColumnPolicy)
        Ae.e_2.J(setLocals, composer, textColumnLocals)
        if (composer.g() || composer.y() != textColumnKeyHash) {
            q0_2.q(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, textColumnModifier)
        val nameLength = note.notName.length
        val pinned = this.pinned
        val projectColor = this.projectColor
        val start = o0.c_2.a_2.k
        // The title appears only for a non-empty name. Both branches open a group with M and close
        // it with F, with a different key for the empty branch, so the composer stays balanced
        // either way.
        if (nameLength > 0) {
            composer.M(802700750)
            val notName = note.notName
            val nameModifier = ModifierFactory.responsivePadding(
                f_2.q(f_2.a, start, 2), padding10, padding5, padding10, padding10, 0.0f, 0.0f, composer, 48
            )
            // Title uses the project color only for notes that belong to a project
            val nameColor = if (pinned) {
                themeColors.text()
            } else if (note.projectID != "" && note.projectID != "null") {
                (projectColor.value as s_2).a
            } else {
                themeColors.text()
            }
            AppText(nameModifier, notName, null, 16, c1.B_2.o, nameColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16260)
            composer.F()
        } else {
            composer.M(794104078)
            composer.F()
        }
        // Whether the body shows depends on the raw notBody length. The text shown is the preview
        // computed in NoteCard. The group opened in either branch is closed after the if/else.
        if (note.notBody.length > 0) {
            composer.M(803729950)
            val preview = bodyPreview.value as String
            val bodyModifier = ModifierFactory.responsivePadding(
                f_2.q(f_2.a, start, 2), padding5, padding5, padding10, padding10, 0.0f, 0.0f, composer, 48
            )
            val bodyColor = themeColors.text()
            AppText(bodyModifier, preview, null, 15, c1.B_2.g, bodyColor, 5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16260)
        } else {
            composer.M(794104078)
        }
        composer.F()
        // This closes the inner text column opened before the title.
        composer.r()

        // Bottom row with the project label
        val fill = f_2.a
        val rowModifier = ModifierFactory.symmetricPadding(f_2.q(fill, null, 3), padding8, 0.0f, composer, 54, 6)
        val rowPolicy = Q_2.a(I.b_2.a, start, composer, 48)
        val rowKeyHash = composer.H()
        val rowLocals = composer.n()
        val rowNodeModifier = androidx.compose.ui.c_2.c(rowModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeFactory)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
        Ae.e_2.J(setLocals, composer, rowLocals)
        if (composer.g() || composer.y() != rowKeyHash) {
            q0_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Ae.e_2.J(setModifier, composer, rowNodeModifier)
        val projectNameChanged = composer.L(note.projectName)
        var projectLabel = composer.y()
        // The label is keyed only on projectName. A change to projectID alone keeps the cached
        // label.
        if (projectNameChanged || projectLabel === empty) {
            // Long project names are shortened to 13 characters
            projectLabel = F0.d_2.J(
                if (note.projectID != "") {
                    // A name of up to 13 characters stays as it is. A 20-character name becomes
                    // its first 13 characters plus "..", 15 in all.
                    if (note.projectName.length < 14) {
                        note.projectName
                    } else {
                        note.projectName.subSequence(0, 13).toString() + ".."
                    }
                } else {
                    ""
                }
            )
            composer.q(projectLabel)
        }
        val projectText = (projectLabel as k0_2).value as String
        if (!(1.0f > 0.0)) {
            J.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0 with fill gives the label the row width left over after the other children.
        val labelModifier = ModifierFactory.responsivePadding(
            f_2.q(LayoutWeightElement(1.0f, true), null, 3).m(fill),
            0.0f, 0.0f, 0.0f, 1f, 0.0f, 0.0f, composer, 55
        )
        val labelColor = (projectColor.value as s_2).a
        AppText(labelModifier, projectText, null, 14, c1.B_2.j, labelColor, 5, 1, null, 0, false, 0L, null, composer, 27648, 0, 16132)
        // This closes the row. The options button that follows is placed in the outer column after
        // it, and the next two r() calls close the column and then the box.
        composer.r()
        val iconColor = (accentColor.value as s_2).a
        val buttonModifier = ModifierFactory.responsiveSize(modifierCompanion, 25f, composer)
        NoteOptionsButton(512, iconColor, modalSheetState, buttonModifier, composer, note, noteViewModel, pinned)
        composer.r()
        composer.r()
        return ri.F_2.a
    }
}
