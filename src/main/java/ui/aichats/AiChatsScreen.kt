/*
 * Draws the header row of the AI chats screen, which swaps between a title view and a search view
 * depending on chatsUiState.value.isSearchActive. This composable only reads that state and sends
 * every change through the view model: the search icon calls openSearch, each edit calls
 * onSearchQueryChanged, and the close icon or back press calls closeSearch. Opening search moves
 * focus into the text field through a shared FocusRequester. Closing search frees that focus and
 * hides the soft keyboard.
 */
package ui.aichats

import androidx.compose.ui.text.font.FontWeight
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import app.countries.styledText
import app.countries.styledTextField
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils

/**
 * chatsUiState is never written here, so the header only switches views when the view model
 * updates it; isFirstResponse hides the response line beneath the title.
 */
@Composable
fun showAiChats(
    chatsUiState: MutableState<AIChatState>, title: String, response: MutableState<String>,
    isFirstResponse: Boolean,
    viewModel: AIChatsViewModel

) {
    val textColor = ThemeLocals.current
    // The field's text and cursor live in this remembered value, not in the view model, so the
    // typed query stays while this composable remains in composition, even across close and
    // reopen.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester instance stays attached to the text field across
    // recompositions; requestFocus only works once it is attached to a composed node.
    val focusRequester = remember { FocusRequester() }

    // While the search field is open, back closes it instead of leaving the screen
    if (chatsUiState.value.isSearchActive) {
        // Registered only while search is active, so once isSearchActive turns false, back goes to
        // the next handler again; the three steps match the close icon.
        BackHandler {
            viewModel.closeSearch()
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
    }
    // Keyed on the flag, so the effect runs again on each change; it runs after composition, when
    // the text field carrying focusRequester is already in the tree. A change to false does
    // nothing here.
    LaunchedEffect(chatsUiState.value.isSearchActive) {
        if (chatsUiState.value.isSearchActive) {
            focusRequester.requestFocus()
        }
    }
    Row(
        modifier = Modifier
            .responsiveHeight(55f)
            .fillMaxWidth()
            .responsivePadding(start = 10f, end = 18f, bottom = 10f)
            .responsiveSymmetricPadding(5f),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Exactly one of the two rows is composed, so the text field and its focusRequester exist
        // only while search is active.
        if (!chatsUiState.value.isSearchActive) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight on this inner row takes all spare width, which pushes the search icon
                // to the end of the header.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    styledText(
                        text = title,
                        fontSize = 22,
                        fontWeight = FontWeight.SemiBold,
                        color = textColor.textPrimary,
                        textAlign = TextAlign.Start
                    )
                    // Fades the response text in and out, and keeps it hidden while
                    // isFirstResponse is true.
                    AnimatedVisibility(visible = !isFirstResponse) {
                        styledText(
                            text = response.value,
                            color = textColor.textSecondary
                        )
                    }
                }
                // A tap only asks the view model to open search; the header switches once the
                // state it returns has isSearchActive set.
                Icon(
                    painter = painterResource(IconResource.Search.resId),
                    contentDescription = AppUtils.getStringResource(2131887174),
                    modifier = Modifier
                        .responsiveSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = textColor.ripple),
                            onClick = { viewModel.openSearch() }
                        )
                        .responsiveSymmetricPadding(2f),
                    tint = textColor.textPrimary
                )
            }

        } else {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each edit first stores the full TextFieldValue locally, to keep the cursor and
                // selection, then sends only the plain text to the view model.
                styledTextField(
                    value = searchText.value,
                    onValueChange = {
                        searchText.value = it
                        viewModel.onSearchQueryChanged(it.text)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(textColor.inputBackground, RectangleShape)
                        .focusRequester(focusRequester),
                    textColor = textColor.textPrimary,
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    placeholder = AppUtils.getStringResource(2131887174),
                    placeholderColor = textColor.hint,
                    placeholderFontSize = 18
                )
                // Runs the same close, unfocus and hide-keyboard steps as the back handler, so
                // both exits leave the field in the same state.
                Icon(
                    painter = painterResource(IconResource.Close.resId),
                    contentDescription = AppUtils.getStringResource(2131886262),
                    modifier = Modifier
                        .responsiveSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = textColor.ripple),
                            onClick = {
                                viewModel.closeSearch()
                                focusRequester.freeFocus()
                                keyboardController?.hide()
                            }
                        )
                        .responsiveSymmetricPadding(2f),
                    tint = textColor.textPrimary
                )
            }
        }

    }
}
