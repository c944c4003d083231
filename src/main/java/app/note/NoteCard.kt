package app.note

import A.q0_2
import C.v_2
import X.X0_2
import android.content.Context
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import c0.k0_2
import c0.t0_2
import colorutil.randomColorValue
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.EventSystemEvent
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import textformat.stripFormatting
import v0.s_2

fun NoteCard(
    note: Note,
    context: Context,
    modalSheetState: X0_2,
    uiState: t0_2,
    eventSystemViewModdel: EventSystemViewModel,
    noteViewModel: NoteEditorViewModel,
    pinned: Boolean,
    width: Float,
    height: Float,
    composer: c0.i_2,
    changed: Int
) {
    val restartComposer = composer.i(-87756098)
    // Each argument adds one of two bit values, depending on whether the composer reports it as
    // changed. The fixed high bits are always set.
    val dirty = changed or (if (restartComposer.A(note)) 4 else 2) or (if (restartComposer.A(context)) 32 else 16) or
        (if (restartComposer.A(modalSheetState)) 256 else 128) or
        (if (restartComposer.L(uiState)) 2048 else 1024) or
        (if (restartComposer.A(eventSystemViewModdel)) 16384 else 8192) or
        (if (restartComposer.A(noteViewModel)) 131072 else 65536) or
        (if (restartComposer.a(pinned)) 1048576 else 524288) or 0xc00000
    val resolvedWidth: Float
    var resolvedHeight = height
    // The body runs unless p() allows skipping. When it skips, E() is called and the incoming
    // width is kept.
    if (restartComposer.p(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val cornerDp = 8f
        // Height and width are overwritten here (25 and the 8 corner value). These, not the
        // incoming values, go to the restart callback.
        resolvedHeight = 25f
        val themeColors = restartComposer.t(ThemeLocals.localColors) as ThemeColors
        var visibleState = restartComposer.y()
        val empty = c0.i_2.a_2.a
        // Visibility starts as true and is cached once. Nothing in this function changes it.
        if (visibleState === empty) {
            visibleState = F0.d_2.J(true)
            restartComposer.q(visibleState)
        }
        val visible = visibleState as k0_2
        val isSelected = (uiState.value as EventSystemState).isSelectionMode &&
            (uiState.value as EventSystemState).selectedIds.contains(note.id.toString())
        val colorRandomChanged = restartComposer.L(note.colorRandom)
        var accent = restartComposer.y()
        if (colorRandomChanged || accent === empty) {
            accent = v_2.k(themeColors.accent(), restartComposer)
        }
        val accentState = accent as k0_2
        val textColor = themeColors.text()
        val projectID = note.projectID
        val colorRandom = note.colorRandom
        val projectColorChanged = restartComposer.e(textColor) or restartComposer.L(projectID) or restartComposer.L(colorRandom)
        var project = restartComposer.y()
        // The project color is the highlight when pinned. For a note in a project it is the note's
        // random color, or neutral at 0.1 alpha if colorRandom is null. Without a project it is
        // neutral at 0.1 alpha.
        if (projectColorChanged || project === empty) {
            val color: Long
            if (pinned) {
                color = themeColors.highlight()
            } else if (note.projectID != "") {
                val noteColor = note.colorRandom
                color = if (noteColor != null) randomColorValue(noteColor) else s_2.c(themeColors.neutral(), 0.1f)
            } else {
                color = s_2.c(themeColors.neutral(), 0.1f)
            }
            project = v_2.k(color, restartComposer)
        }
        val projectColorState = project as k0_2
        val bodyChanged = restartComposer.L(note.notBody)
        var preview = restartComposer.y()
        if (bodyChanged || preview === empty) {
            // Plain-text preview of the body, cut after 59 characters
            val text: String
            // A 61-character plain body becomes its first 59 characters plus "..". At 60 or fewer
            // characters the whole stripped text goes to q0_2.m.
            if (stripFormatting(note.notBody).length > 60) {
                text = stripFormatting(note.notBody).subSequence(0, 59).toString() + ".."
            } else {
                text = q0_2.m(stripFormatting(note.notBody), "..")
            }
            preview = F0.d_2.J(text)
            restartComposer.q(preview)
        }
        val previewState = preview as k0_2
        val backgroundAlpha: Float
        // Unpinned: 0.03, or 0.1 when selected. Pinned: 0.1, or 0.5 when selected.
        if (!pinned) {
            if (!isSelected) {
                backgroundAlpha = 0.03f
            } else {
                backgroundAlpha = 0.1f
            }
        } else if (isSelected) {
            backgroundAlpha = 0.5f
        } else {
            backgroundAlpha = 0.1f
        }
        // A pinned, unselected card uses the surface color. Every other case tints the accent with
        // the alpha chosen above.
        val background = if (pinned && !isSelected) themeColors.surface() else s_2.c((accentState.value as s_2).a, backgroundAlpha)
        val borderAlpha = if (!pinned) (if (isSelected) 0.7f else 0.5f) else if (isSelected) 1.0f else 0.6f
        s_2.c((accentState.value as s_2).a, borderAlpha)
        // The event is sent from composition, so it is sent again on each recomposition while
        // selection stays confirmed and this id stays selected.
        if ((uiState.value as EventSystemState).isSelectionConfirmed &&
            (uiState.value as EventSystemState).selectedIds.contains(note.id.toString())
        ) {
            eventSystemViewModdel.onEvent(EventSystemEvent.SelectedNoteHandled(note.id.toString()))
        }
        val source = restartComposer.y()
        val interactionSource = (if (source === empty) q0_2.i(restartComposer) else source) as G.i_2
        resolvedWidth = cornerDp
        // Fades and expands the card in, fades and shrinks it out
        androidx.compose.animation.d_2.b(
            visible.value as Boolean,
            null,
            A.N_2.f(B.n_2.d(1000, 0, null, 6), 6).b(A.N_2.d(null, 3)),
            A.N_2.g(B.n_2.d(1000, 0, null, 6), 6).b(A.N_2.e(null, 3)),
            null,
            k0.c_2.b(
                886430950,
                NoteCardContent(
                    themeColors, interactionSource, eventSystemViewModdel, note, uiState, context, background,
                    cornerDp, modalSheetState, noteViewModel, pinned, projectColorState, previewState, accentState
                ),
                restartComposer
            ),
            restartComposer,
            200064,
            18
        )
    } else {
        restartComposer.E()
        resolvedWidth = width
    }
    val recomposeScope = restartComposer.W()
    if (recomposeScope != null) {
        // The restart callback receives the resolved width and height, so a restart after a full
        // run passes 8 and 25.
        recomposeScope.d = NoteCardRecompose(
            note, context, modalSheetState, uiState, eventSystemViewModdel, noteViewModel, pinned,
            resolvedWidth, resolvedHeight, changed
        )
    }
}
