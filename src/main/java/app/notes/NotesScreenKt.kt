/*
 * Draws the notes screen's top bar in one of two modes chosen by isSearchActive in NotesUiState: a
 * title row with menu and search icons, or a search field with a close icon. The view model owns
 * the mode, and this code only sends OnToggleSearchState and reacts to the new state. Opening
 * search focuses the field through a FocusRequester once the field is composed. Both ways out of
 * search, the back gesture and the close icon, hide the keyboard and free focus before toggling.
 * Typed text is kept locally, and each edit is forwarded to the view model as
 * OnNoteSearchValueChanged.
 */
package app.notes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.ui.components.AppText
import components.NoteSearchBar
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledHorizontalPadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import notesvm.NotesUiState
import notesvm.NotesViewModel
import notesvm.OnNoteSearchValueChanged
import notesvm.OnToggleSearchState
import theme.AppIcons
import theme.LocalColors

@Composable
fun NotesScreen(
    noteState: MutableState<NotesUiState>,
    title: String,
    menuState: MutableState<Boolean>,
    isLoading: Boolean, notesViewModel: NotesViewModel
) {
    val textColor = LocalColors.current
    // Holds the query for the search field. It is remembered here and not inside the search
    // branch, so the text survives closing and reopening search while this screen stays composed.
    val titleState = remember { mutableStateOf(TextFieldValue("")) }
    // This can be null when no keyboard controller is available, which is why it is reached
    // through ?. calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchRequester = remember { FocusRequester() }

    // The handler is registered only while searching, so outside search mode back presses go to
    // whatever handles them further up.
    if (noteState.value.isSearchActive) {
        // back closes the search mode
        BackHandler {
            keyboardController?.hide()
            searchRequester.freeFocus()
            notesViewModel.obtainEvent(OnToggleSearchState)
        }
    }

    // Focus is requested from an effect, which runs after composition, so the search bar carrying
    // focusRequester(searchRequester) is already attached when requestFocus is called. Leaving
    // search needs no action here.
    LaunchedEffect(noteState.value.isSearchActive) {
        if (noteState.value.isSearchActive) {
            searchRequester.requestFocus()
        }
    }

    Row(
        modifier = Modifier
            .scaledHeight(55)
            .fillMaxWidth()
            .scaledPadding(10f, 0f, 18f, 10f, 0f, 0f)
            .scaledHorizontalPadding(5),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (noteState.value.isSearchActive.not()) {
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // The inner weighted row fills the space left beside the search icon, so the title
                // and menu icon sit at the start and the search icon is pushed to the end.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {

                    AppText(
                        text = title,
                        fontSize = 22,
                        fontWeight = FontWeight.SemiBold,
                        color = textColor.onSurface,
                        maxLines = 5
                    )

                    // The menu icon is hidden, with animation, while isLoading is true. Tapping it
                    // flips menuState rather than setting it, so each tap opens or closes the
                    // menu.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isLoading.not()
                    ) {
                        Icon(
                            painter = painterResource(id = AppIcons.CompassMenu.drawableId),
                            contentDescription = stringResource(R.string.nav_menu),
                            modifier = Modifier.clickable { menuState.value = !menuState.value },
                            tint = textColor.onSurface
                        )
                    }
                }

                // clip comes before clickable in the modifier chain, so the bounded ripple is
                // drawn inside the 10 dp rounded corners.
                Icon(
                    painter = painterResource(id = AppIcons.VeryCustomIconIsSearchEnabled.drawableId),
                    contentDescription = stringResource(R.string.search_bar),
                    modifier = Modifier
                        .scaledSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = textColor.rippleColor),
                            onClick = {
                                notesViewModel.obtainEvent(OnToggleSearchState)
                            }
                        )
                        .scaledHorizontalPadding(2),
                    tint = textColor.onSurface
                )
            }
        } else {
            //show search bar item
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {

                // The full TextFieldValue is stored locally so the cursor and selection survive
                // recomposition, while only its plain text goes to the view model on each edit.
                NoteSearchBar(
                    value = titleState.value,
                    onValueChange = {
                        titleState.value = it
                        notesViewModel.obtainEvent(OnNoteSearchValueChanged(it.text))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(textColor.surfaceSolid)
                        .focusRequester(searchRequester),
                    textColor = textColor.onSurface,
                    fontSize = 18,
                    fontWeight = FontWeight.Thin,
                    maxLines = 5,
                    placeholder = stringResource(R.string.search_bar),
                    placeholderColor = textColor.hintColor,
                    placeholderFontSize = 18
                )

                // Closes search the same way as the back handler: it hides the keyboard, releases
                // focus and then toggles the mode in the view model.
                Icon(
                    painter = painterResource(id = AppIcons.KeyboardArrowRight.drawableId),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .scaledSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = textColor.rippleColor),
                            onClick = {
                                keyboardController?.hide()
                                searchRequester.freeFocus()
                                notesViewModel.obtainEvent(OnToggleSearchState)
                            }
                        )
                        .scaledHorizontalPadding(2),
                    tint = textColor.onSurface
                )
            }
        }
    }
}
