/*
 * Composes one note card directly against the Compose runtime. It opens a restart group, folds the
 * changed arguments into a dirty mask, and then either rebuilds the card or skips to the group
 * end. A rebuild reads theme colours, keeps visibility, accent, project colour, preview and
 * interaction source in remembered slots, and derives selection and background from the
 * event-system state. It hands all of this to NoteCardContent inside AnimatedVisibility. Closing
 * the group registers a NoteContent built from the same arguments as the recompose block.
 */
package app.note

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.SheetState
import android.content.Context
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import androidx.compose.runtime.MutableState
import app.colors.toColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.FocsEvent as EventSystemEvent
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import textformat.stripFormatting
import androidx.compose.ui.graphics.Color

/**
 * The composer and the caller's changed bits are passed in explicitly, so this must run inside an
 * active composition with the composer at the position this group belongs to.
 */
fun NoteCard(
    note: Note,
    context: Context,
    modalSheetState: SheetState,
    uiState: MutableState<*>,
    eventSystemViewModdel: EventSystemViewModel,
    noteViewModel: NoteEditorViewModel,
    pinned: Boolean,
    width: Float,
    height: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Both branches below must reach the matching endRestartGroup, or the slot table falls out of
    // step.
    val restartComposer = composer.startRestartGroup(-87756098)
    // Each argument adds the higher of two bits when Compose reports it changed, and the lower
    // otherwise: note adds 4 or 2, context 32 or 16, up to pinned at 1048576 or 524288. The
    // constant at the end sets fixed bits instead of comparing width and height.
    val dirty = changed or (if (restartComposer.changedInstance(note)) 4 else 2) or (if (restartComposer.changedInstance(context)) 32 else 16) or
        (if (restartComposer.changedInstance(modalSheetState)) 256 else 128) or
        (if (restartComposer.changed(uiState)) 2048 else 1024) or
        (if (restartComposer.changedInstance(eventSystemViewModdel)) 16384 else 8192) or
        (if (restartComposer.changedInstance(noteViewModel)) 131072 else 65536) or
        (if (restartComposer.changed(pinned)) 1048576 else 524288) or 0xc00000
    // On an executed pass the recompose block gets width 8 and height 25. On a skipped pass it
    // gets the incoming width and height.
    val resolvedWidth: Float
    var resolvedHeight = height
    // The body runs when the masked dirty bits differ from the all-unchanged pattern, with the
    // lowest dirty bit passed as the flags. Otherwise the earlier output is kept.
    if (restartComposer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        val cornerDp = 8f
        resolvedHeight = 25f
        val themeColors = restartComposer.consume(ThemeLocals.localColors) as ThemeColors
        // Remembered slots are read in a fixed order: visibility, accent, project colour, preview,
        // interaction source. Adding or reordering one shifts every later read.
        var visibleState = restartComposer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (visibleState === empty) {
            visibleState = mutableStateOf(true)
            restartComposer.updateRememberedValue(visibleState)
        }
        val visible = visibleState as MutableState<*>
        // A note is selected only while eventSignal is on and its id, as a string, is in
        // eventList.
        val isSelected = (uiState.value as EventSystemState).eventSignal &&
            (uiState.value as EventSystemState).eventList.contains(note.id.toString())
        val colorRandomChanged = restartComposer.changed(note.colorRandom)
        var accent = restartComposer.rememberedValue()
        // The accent state is rebuilt from the theme accent on first composition or whenever
        // colorRandom changes.
        if (colorRandomChanged || accent === empty) {
            accent = mutableStateOf(themeColors.accent()).also { restartComposer.updateRememberedValue(it) }
        }
        val accentState = accent as MutableState<*>
        val textColor = themeColors.text()
        val projectID = note.projectID
        val colorRandom = note.colorRandom
        val projectColorChanged = restartComposer.changed(textColor.value) or restartComposer.changed(projectID) or restartComposer.changed(colorRandom) or restartComposer.changed(pinned)
        var project = restartComposer.rememberedValue()
        if (projectColorChanged || project === empty) {
            val color: Color
            // Pinned takes precedence. Otherwise a non-empty projectID uses colorRandom through
            // toColor. A null colorRandom, or no project at all, falls back to neutral at alpha
            // 0.1.
            if (pinned) {
                color = themeColors.highlight()
            } else if (note.projectID != "") {
                val noteColor = note.colorRandom
                color = noteColor?.toColor() ?: themeColors.neutral().copy(alpha = 0.1f)
            } else {
                color = themeColors.neutral().copy(alpha = 0.1f)
            }
            project = mutableStateOf(color).also { restartComposer.updateRememberedValue(it) }
        }
        val projectColorState = project as MutableState<*>
        val bodyChanged = restartComposer.changed(note.notBody)
        var preview = restartComposer.rememberedValue()
        if (bodyChanged || preview === empty) {
            // Plain-text preview of the body, cut after 59 characters
            val text: String
            // A stripped body of 60 characters is kept whole. One of 61 becomes its first 59
            // characters plus "..", which is 61 in all.
            if (stripFormatting(note.notBody).length > 60) {
                text = stripFormatting(note.notBody).subSequence(0, 59).toString() + ".."
            } else {
                text = stripFormatting(note.notBody)
            }
            preview = mutableStateOf(text)
            restartComposer.updateRememberedValue(preview)
        }
        val previewState = preview as MutableState<*>
        // Unpinned cards get 0.03, or 0.1 when selected. Pinned cards get 0.1, or 0.5 when
        // selected.
        val backgroundAlpha: Float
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
        // A pinned, unselected card takes the theme surface colour. Every other case tints the
        // accent, so a pinned, selected card gets the accent at alpha 0.5.
        val background = if (pinned && !isSelected) themeColors.surface() else (accentState.value as Color).copy(alpha = backgroundAlpha)
        val borderAlpha = if (!pinned) (if (isSelected) 0.7f else 0.5f) else if (isSelected) 1.0f else 0.6f
        (accentState.value as Color).copy(alpha = borderAlpha)
        if ((uiState.value as EventSystemState).deleteStatusAnimation &&
            (uiState.value as EventSystemState).eventList.contains(note.id.toString())
        ) {
            // This runs during composition, so it is sent on each pass while the delete flag stays
            // set and the id is still listed.
            eventSystemViewModdel.onEvent(EventSystemEvent.RemoveItem(note.id.toString()))
        }
        val source = restartComposer.rememberedValue()
        val interactionSource = (if (source === empty) MutableInteractionSource().also { restartComposer.updateRememberedValue(it) } else source) as MutableInteractionSource
        resolvedWidth = cornerDp
        // Fades and expands the card in, fades and shrinks it out
        val content = NoteCardContent(
            themeColors, interactionSource, eventSystemViewModdel, note, uiState, context, background.value.toLong(),
            cornerDp, modalSheetState, noteViewModel, pinned, projectColorState, previewState, accentState
        )
        // Both transitions fade over 1000 ms. The content gets the AnimatedVisibility scope and
        // the current composer.
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible.value as Boolean,
                enter = fadeIn(tween(1000)) + expandVertically(),
                exit = fadeOut(tween(1000)) + shrinkVertically()
            ) { content(this, currentComposer, 0) }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(restartComposer, 0)
    } else {
        // Skipping leaves the earlier card in place and moves the slot cursor past this group.
        restartComposer.skipToGroupEnd()
        resolvedWidth = width
    }
    val recomposeScope = restartComposer.endRestartGroup()
    // A null scope means there is nothing to register. Otherwise Compose runs the block given to
    // updateScope when this card must recompose.
    if (recomposeScope != null) {
        recomposeScope.updateScope(NoteContent(
            note, context, modalSheetState, uiState, eventSystemViewModdel, noteViewModel, pinned,
            resolvedWidth, resolvedHeight, changed
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
