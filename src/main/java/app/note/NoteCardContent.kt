/*
 * Draws the inside of a note card when called with a scope, a composer and changed bits. A
 * clipped, clickable Box holds a rounded canvas background and a column. The column shows the
 * title, the body preview, the project label row and the options button. A long press enters
 * selection mode and adds the note, while a tap goes through openOrToggle, which toggles selection
 * or opens the editor. Colours and the preview text arrive as MutableStates from the caller and
 * are read while composing, so their current values decide what is drawn.
 */
package app.note

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.modifiers.scaledHeightIn
import app.notes.viewmodel.NoteEditorViewModel
import app.ui.shape.TabShape
import androidx.compose.runtime.MutableState
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import app.ui.components.AppText
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.ui.modifier.ModifierFactory
import noteoptions.NoteOptionsButton
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Color

/**
 * Content of the animated note card: rounded background, title, body preview,
 * project label and the options button.
 */
class NoteCardContent(
    val themeColors: ThemeColors,
    val interactionSource: MutableInteractionSource,
    val eventSystemViewModel: EventSystemViewModel,
    val note: Note,
    val uiState: MutableState<*>,
    val context: Context,
    val backgroundColor: Long,
    val cornerRadius: Float,
    val modalSheetState: SheetState,
    val noteViewModel: NoteEditorViewModel,
    val pinned: Boolean,
    val projectColor: MutableState<*>,
    val bodyPreview: MutableState<*>,
    val accentColor: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The scope argument passes through untouched. The body lambda is cast to (Composer, Int) and
     * called with the given composer, so it composes in the caller's group.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val modifierCompanion = Modifier
        // Clipping to TabShape comes before combinedClickable, so the ripple stays inside the tab
        // outline. A long press sends OpenEventSignal and then AddItem for this note's id.
        val body: @Composable () -> Unit = {
        val clipped = ModifierFactory.responsivePadding(
                modifierCompanion.scaledHeightIn(100f, 450f),
                15f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62
            ).clip(TabShape.shape)
        val viewModel = eventSystemViewModel
        val note = this.note
        val state = uiState
        val context = this.context
        val clickable = clipped.combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(color = themeColors.ripple()),
            onLongClick = {
                viewModel.onEvent(FocsEvent.OpenEventSignal)
                viewModel.onEvent(FocsEvent.AddItem(note.id.toString()))
            },
            onClick = { openOrToggle(state.value as EventSystemState, viewModel, note, context) }
        ).wrapContentHeight()

        // Outer box
        Box(clickable) {

        // Rounded background filling the box
        val matchParent = Modifier.matchParentSize()
        val color = backgroundColor
        val radius = cornerRadius
        // The canvas uses matchParentSize, so it takes the Box's measured size without changing
        // it. The background colour arrives as a packed Long and is drawn with cornerRadius in dp.
        Canvas(matchParent, RoundedBackgroundDrawer(color, radius) as DrawScope.() -> Unit)

        // Column holding the texts and the bottom row
        val columnBase = modifierCompanion.wrapContentHeight()
        val padding8 = 8f
        val padding10 = 10f
        val padding5 = 5f
        val columnModifier = ModifierFactory.responsivePadding(
            columnBase, padding8, 0.0f, padding5, padding10, 0.0f, 0.0f, composer, 50
        )
        Column(columnModifier, Arrangement.Top, Alignment.Start) {

        // Inner column with title and body preview
        Column(modifierCompanion.wrapContentHeight(), Arrangement.Top, Alignment.CenterHorizontally) {
        val nameLength = note.notName.length
        val pinned = this@NoteCardContent.pinned
        val projectColor = this@NoteCardContent.projectColor
        val start = Alignment.CenterVertically
        // The title row is composed only when notName is non-empty, so untitled notes start with
        // the preview.
        if (nameLength > 0) {
            val notName = note.notName
            val nameModifier = ModifierFactory.responsivePadding(
                Modifier.fillMaxWidth().wrapContentHeight(start), padding10, padding5, padding10, padding10, 0.0f, 0.0f, composer, 48
            )
            // Title uses the project color only for notes that belong to a project
            val nameColor = if (pinned) {
                // Pinned is tested first, so a pinned note keeps the text colour even inside a
                // project. Here a projectID of "" or of the literal string "null" counts as no
                // project.
                themeColors.text()
            } else if (note.projectID != "" && note.projectID != "null") {
                projectColor.value as Color
            } else {
                themeColors.text()
            }
            AppText(nameModifier, notName, 16, FontWeight.SemiBold, nameColor)
        }
        // The check uses the raw notBody, but the text drawn is the value of bodyPreview.
        if (note.notBody.length > 0) {
            val preview = bodyPreview.value as String
            val bodyModifier = ModifierFactory.responsivePadding(
                Modifier.fillMaxWidth().wrapContentHeight(start), padding5, padding5, padding10, padding10, 0.0f, 0.0f, composer, 48
            )
            val bodyColor = themeColors.text()
            AppText(bodyModifier, preview, 15, FontWeight.Normal, bodyColor)
        }
        }

        // Bottom row with the project label
        val fill = Modifier.fillMaxWidth()
        val rowModifier = ModifierFactory.symmetricPadding(fill.wrapContentHeight(), padding8, 0.0f, composer, 54, 6)
        Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
        val projectNameChanged = composer.changed(note.projectName) or composer.changed(note.projectID)
        // This reads the next remembered slot at this point, so the remember calls in this lambda
        // must keep their order.
        var projectLabel = composer.rememberedValue()
        // The label is keyed on projectName and projectID.
        if (projectNameChanged || projectLabel === Composer.Empty) {
            // Long project names are shortened to 13 characters
            projectLabel = mutableStateOf(
                if (note.projectID != "") {
                    // A 13-character name is kept whole. A 14-character one becomes its first 13
                    // characters plus "..", which is 15 in all. A note without a projectID gets an
                    // empty label.
                    if (note.projectName.length < 14) {
                        note.projectName
                    } else {
                        note.projectName.subSequence(0, 13).toString() + ".."
                    }
                } else {
                    ""
                }
            )
            composer.updateRememberedValue(projectLabel)
        }
        val projectText = (projectLabel as MutableState<*>).value as String
        // weight(1f, fill = true) gives the label the row width left over after any siblings.
        // maxLines = 1 keeps the row one line high.
        val labelModifier = ModifierFactory.responsivePadding(
            Modifier.weight(1.0f, true).wrapContentHeight().then(fill),
            0.0f, 0.0f, 0.0f, 1f, 0.0f, 0.0f, composer, 55
        )
        // The label always uses the project colour, including for pinned notes, where that colour
        // is the theme highlight.
        val labelColor = projectColor.value as Color
        AppText(labelModifier, projectText, 14, FontWeight.Bold, labelColor, maxLines = 1)
        }
        val iconColor = accentColor.value as Color
        val buttonModifier = ModifierFactory.scaledSize(modifierCompanion, 25f, composer)
        // The options button sits below the label row in the outer column, takes the accent as its
        // icon colour and has a size of 25.
        NoteOptionsButton(iconColor, modalSheetState, buttonModifier, note, noteViewModel, pinned)
        }
        }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
        // Unit is returned to satisfy the (Any?, Any?, Any?) -> Any? signature.
        return Unit
    }

    /** A tap toggles the note's selection in selection mode; otherwise it opens the note in the editor. */
    private fun openOrToggle(state: EventSystemState, viewModel: EventSystemViewModel, note: Note, context: Context) {
        // While a transaction is active, taps do nothing.
        if (state.transactionActive) return
        val id = note.id.toString()
        if (state.eventSignal) {
            viewModel.onEvent(FocsEvent.OpenEventSignal)
            // In selection mode, OpenEventSignal is sent first. Then the id is removed if it was
            // already listed, or added if not, so repeated taps toggle it.
            viewModel.onEvent(if (state.eventList.contains(id)) FocsEvent.RemoveItem(id) else FocsEvent.AddItem(id))
        } else {
            // The editor is started with direction "OLD" and the whole note as an extra. putExtra
            // needs Note to be Serializable or Parcelable for this overload.
            context.startActivity(
                Intent(context, EditNoteActivity::class.java).putExtra("direction", "OLD").putExtra("note", note)
            )
        }
    }
}
