/*
 * Renders the note editor's top bar. It shows the title as an editable one-line field or as
 * read-only text, a row of buttons, an overflow dropdown, an animated usage banner and a thin
 * divider. User actions reach NoteEditorViewModel as NoteIntent events, and the click lambdas read
 * uiState at click time. Two local flags coordinate the popups: dialogState opens the dropdown and
 * confirmState opens the delete confirmation, and choosing delete switches from the first to the
 * second. The bar also reports its measured height back to the view model on every layout pass.
 */
package app.notes.editor

import android.app.Activity
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.addon.AddOnOptionsItem
import app.addon.buttons.AddOnOptionsButton
import app.ui.components.AppText
import app.components.AppTextField
import app.dialog.ProjectDialog
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.ui.common.LineSpacer
import app.util.toColor
import app.ui.insets.topBarPadding
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import kotlinx.coroutines.launch

/**
 * Top bar for the note editor.
 */
@Composable
fun EditNotTopbar(
    title: MutableState<TextFieldValue>, uiState: State<NoteState>, viewModel: NoteEditorViewModel, useDefaultColor: Boolean
) {
    val themeColors = LocalThemeColors.current
    val density = LocalDensity.current
    // This scope is used only to launch the delete sequence from the confirmation dialog's confirm
    // action.
    val coroutineScope = rememberCoroutineScope()
    // When true, this flag composes the ProjectDialog at the bottom of the function, and every
    // path out of the dialog clears it.
    val confirmState = remember { mutableStateOf(false) }
    // Recomputed when the project's colorRandom, the default-color flag or the theme accent
    // changes. The theme accent is used when useDefaultColor is set or no project color exists.
    val colorValue = remember(uiState.value.projectSingle?.colorRandom, useDefaultColor, themeColors.accent) {
        val colorRandom = uiState.value.projectSingle?.colorRandom
        if (!useDefaultColor && colorRandom != null) colorRandom.toColor() else themeColors.accent
    }
    val dialogState = remember { mutableStateOf(false) }

    val addText = stringResource(2131886374)
    val addIcon = IconResource.Minus.resId
    // The minus item is active only above 14, so 14 is the lowest size it can reach. At 15 a click
    // sends 14, and the item then turns inactive.
    val showAi = uiState.value.fontSize > 14
    val addItem = AddOnOptionsItem(
        addText,
        addIcon,
        1f,
        active = showAi,
        onClick = { viewModel.onEvent(NoteIntent.ChangeFontSizeOptions(uiState.value.fontSize - 1)) }
    )
    val secondText = stringResource(2131886662)
    val secondIcon = IconResource.Plus.resId
    // The plus item is active only below 30, so it stops at 30. At 29 a click sends 30, and the
    // item then turns inactive.
    val secondActive = uiState.value.fontSize < 30
    val secondItem = AddOnOptionsItem(
        secondText,
        secondIcon,
        1f,
        active = secondActive,
        onClick = { viewModel.onEvent(NoteIntent.ChangeFontSizeOptions(uiState.value.fontSize + 1)) }
    )
    // This list is the dropdown's content and is rebuilt on every recomposition. Its two font-size
    // items come first, and the delete item is appended only for editable notes.
    val items = arrayListOf(addItem, secondItem)
    if (uiState.value.editable) {
        val deleteText = stringResource(2131887316)
        val deleteIcon = IconResource.Trash.resId
        // Clicking delete closes the dropdown before raising the confirmation, so the menu and the
        // dialog are never open together.
        val deleteItem = AddOnOptionsItem(
            deleteText,
            deleteIcon,
            1f,
            active = true,
            onClick = {
                dialogState.value = false
                confirmState.value = true
            }
        )
        items.add(deleteItem)
    }
    val optionsText = stringResource(2131886987)
    val optionsIcon = IconResource.Options.resId
    // This item does nothing but open the dropdown holding the items list.
    val optionsItem = AddOnOptionsItem(
        optionsText,
        optionsIcon,
        1f,
        active = true,
        onClick = { dialogState.value = true }
    )
    // Instead of an icon, this slot composes ProjectPanel with weight 1.5f, which gives it more
    // room than the 1f items.
    val backItem = AddOnOptionsItem(
        stringResource(2131886326), weight = 1.5f, composeStatus = true, compose = {
            ProjectPanel(uiState, viewModel, useDefaultColor)
        }
    )

    // The list is rebuilt only when noteSingle changes, so the options button appears once a note
    // is loaded. Until then only the project slot shows.
    val visibleItems = remember(uiState.value.noteSingle) {
        mutableListOf<AddOnOptionsItem>().also { list ->
            list.add(backItem)
            if (uiState.value.noteSingle != null) {
                list.add(optionsItem)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                viewModel.onEvent(NoteIntent.CollectTopBarPaddingEdit(with(density) { coordinates.size.height.toDp() }))
            }
    ) {
        Row(
            modifier = Modifier.background(themeColors.background).topBarPadding().wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Editability selects the input: an editable note gets a bold text field that
                // writes straight into the shared title state, and any other note gets plain text.
                if (uiState.value.editable) {
                    AppTextField(
                        value = title.value,
                        onValueChange = { title.value = it },
                        modifier = Modifier.responsivePadding(top = 15f, bottom = 15f, start = 20f, end = 20f).fillMaxWidth(),
                        textColor = themeColors.text,
                        fontSize = 18,
                        maxLines = 1,
                        fontWeight = FontWeight.Bold,
                        placeholderFontWeight = FontWeight.Bold,
                        placeholder = stringResource(2131887356),
                        placeholderColor = themeColors.secondaryText,
                        placeholderFontSize = 18
                    )
                } else {
                    // An empty title falls back to the same placeholder string used by the text
                    // field, drawn in secondaryText instead of text.
                    val noteText = title.value.text
                    AppText(
                        modifier = Modifier.responsivePadding(start = 20f, end = 20f).fillMaxWidth(), text = if (noteText.length == 0) {
                            stringResource(2131887356)
                        } else noteText,
                        fontSize = 18,
                        fontWeight = FontWeight.SemiBold,
                        color = if (title.value.text.length == 0) themeColors.secondaryText else themeColors.text,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Row(
                modifier = Modifier.background(themeColors.background).wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the remembered visibleItems render here. The font-size and delete items
                // appear only inside the dropdown below.
                visibleItems.forEach { addOnItem ->
                    AddOnOptionsButton(addOnItem, Modifier.wrapContentSize().responsivePadding(end = 10f))
                }
                // The theme override changes only the medium shape, which the dropdown uses, to
                // corners rounded at 8 percent. The rest of the screen keeps its shapes.
                MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(8))) {
                    DropdownMenu(
                        expanded = dialogState.value,
                        onDismissRequest = { dialogState.value = false },
                        modifier = Modifier.background(themeColors.background)
                    ) {
                        items.forEach { item ->
                            AddOnOptionsButton(item, Modifier)
                        }
                    }
                }
            }
        }
        // Shown for a positive count when the user lacks the Zenith subscription or is marked as hanging
        val showBanner = (uiState.value.usageCount > 0 && uiState.value.user?.let { !it.zenithSubscription } == true) ||
            (uiState.value.usageCount > 0 && uiState.value.user?.hanging == true)
        androidx.compose.animation.AnimatedVisibility(
            visible = showBanner,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The banner receives the same resolved color as the delete dialog, so both follow the
            // project-or-accent rule above.
            NoteLimitBanner(colorValue, uiState, useDefaultColor)
        }
        // This draws a 1-unit divider in secondaryText at 20 percent alpha under the bar and the
        // banner.
        LineSpacer(
            Modifier.responsiveHeight(1).fillMaxWidth().background(themeColors.secondaryText.copy(alpha = 0.2f))
        )
    }

    if (confirmState.value) {
        // The safe cast yields null outside an Activity context, and the result is used only as a
        // key for remembering the confirm action.
        val activity = LocalContext.current as? Activity
        val dialogTitle = stringResource(2131886382)
        val dialogMessage = stringResource(2131886242)
        val confirmText = stringResource(2131886184)
        // Remembering the lambda keeps its identity stable across recompositions, so ProjectDialog
        // sees a new callback only when one of these keys changes.
        val onConfirm: () -> Unit = remember(coroutineScope, viewModel, uiState, activity) {
            {
                coroutineScope.launch {
                    // DeleteSignal is sent first. The loaded note is then flagged as cleaned in
                    // place and submitted through Update. If no note is loaded, only DeleteSignal
                    // is sent before the dialog closes.
                    viewModel.onEvent(NoteIntent.DeleteSignal())
                    uiState.value.noteSingle?.cleaned = true
                    val noteSingle = uiState.value.noteSingle
                    if (noteSingle != null) {
                        viewModel.onEvent(NoteIntent.Update(noteSingle))
                    }
                    // The dialog is cleared inside the coroutine, so it stays open until the
                    // intents above have been sent.
                    confirmState.value = false
                }
            }
        }
        // Dismissing the dialog only clears the flag and sends no intent, so the note is left
        // untouched.
        ProjectDialog(
            title = dialogTitle,
            message = dialogMessage,
            onConfirm = onConfirm,
            onDismiss = { confirmState.value = false },
            confirmText = confirmText,
            color = colorValue
        )
    }
}
