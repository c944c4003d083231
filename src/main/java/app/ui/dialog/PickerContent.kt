/*
 * Lays out a dialog body with a name field, a second text field over a list of name chips, an
 * option selector, and a submit button overlaid in the top-end corner. Done on the first field
 * moves focus to the second through ActionHandler. The second field's Done key and the button both
 * run InsertProjectSubmitAction over the same caller-owned states. errorState switches the button
 * between its icon and a loading indicator. editSignal in settingsState picks the update or insert
 * icon.
 */
package app.ui.dialog

import androidx.compose.ui.platform.SoftwareKeyboardController
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottomsheet.AccessController
import app.home.state.HomeViewModel
import app.icons.AppIcons
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.components.AppText
import app.ui.components.AppTextField
import app.ui.loading.LoadingIndicator
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import kotlinx.coroutines.CoroutineScope
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import app.ui.dialog.InsertProjectSubmitAction as SubmitAction

@Composable
fun PickerContent(
    scope: CoroutineScope,
    viewModel: HomeViewModel,
    navigator: AccessController,
    focusManager: SoftwareKeyboardController?,
    state: ProjectListViewModel,
    interactionSource: MutableInteractionSource,
    theme: ThemeColors,
    settingsState: State<ProjectState>,
    activity: Activity,
    nameState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    nameInteractionSource: MutableInteractionSource,
    focusRequesterTwo: FocusRequester,
    textState: MutableState<TextFieldValue>,
    visibleState: MutableState<RandomColor?>,
    errorState: MutableState<Boolean>,
    items: ArrayList<String>,
    selectedState: MutableState<Color>,
    colorState: MutableState<Color>
) {
    // Key events anywhere in the dialog go to the key handler
    val keyHandler = remember(scope, viewModel, navigator, focusManager, state) {
        // Rebuilt only when one of these five inputs changes; it is given none of the text or
        // color states.
        DialogKeyHandler(scope, viewModel, navigator, focusManager, state)
    }
    // The scaled height of 210 is split among the three sections by weights 1, 1.3 and 1.3, about
    // 28%, 36% and 36% of the height.
    Box(
        modifier = Modifier.onKeyEvent(keyHandler).scaledHeight(210),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The end padding keeps this row out of the top-end corner, where the submit button is
            // drawn over it.
            Row(
                modifier = Modifier.weight(1f).scaledPadding(end = 60.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // "Done" on the first field moves focus to the second one
                val onNameDone = remember(scope) { ActionHandler(0, scope, focusRequesterTwo) }
                AppTextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                    textColor = theme.textColor,
                    fontSize = 18,
                    singleLine = true,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    interactionSource = nameInteractionSource,
                    placeholder = stringResource(2131887097),
                    placeholderColor = theme.hintColor,
                    placeholderFontSize = 18,
                    keyboardActions = KeyboardActions(onDone = onNameDone)
                )
            }

            Column(modifier = Modifier.weight(1.3f)) {
                // This uses the same submit path as the button, and each Done launches a new
                // InsertProjectSubmitAction.
                val onTextDone = remember(scope, settingsState, state, viewModel, activity) {
                    KeyboardAction(scope, state, activity, nameState, textState, visibleState, errorState, settingsState, viewModel)
                }
                // Weight 1 shares this column equally with the chip list below.
                AppTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .focusRequester(focusRequesterTwo)
                        .scaledPadding(top = 5.dp, end = 12.dp),
                    textColor = theme.textColor,
                    fontSize = 16,
                    singleLine = true,
                    maxLines = 1,
                    placeholder = stringResource(2131887275),
                    placeholderColor = theme.hintColor,
                    placeholderFontSize = 16,
                    keyboardActions = KeyboardActions(onDone = onTextDone)
                )
                Column(modifier = Modifier.background(theme.surfaceColor).weight(1f)) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each chip writes into textState, so tapping one fills this field and
                        // highlights the matching chip. The list shows items as given and is not
                        // filtered by the typed text.
                        items(items) { name -> NameLabel(name, textState) }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .weight(1.3f)
                    .background(theme.surfaceColor)
                    .scaledPadding(start = 5.dp, top = 10.dp, end = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Within this section the label takes weight 1 and the selector 1.5, so about 40%
                // and 60% of its height.
                AppText(
                    text = stringResource(2131887091),
                    modifier = Modifier.weight(1f),
                    fontSize = 16,
                    fontWeight = FontWeight.Black,
                    color = theme.hintColor,
                    textAlign = TextAlign.Start,
                    fontStyle = FontStyle.Normal
                )
                // visibleState, which the selector is given here, is the same state passed to both
                // submit actions.
                OptionSelector(selectedState, visibleState, Modifier.weight(1.5f))
            }
        }

        // Declared after the Column, so it is drawn above it in the Box's top-end corner.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .scaledPadding(start = 10.dp, bottom = 10.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, color = theme.rippleColor),
                    onClick = remember(scope, settingsState, state, viewModel, activity) {
                        // The onClick is the submit action instance itself, remembered on the same
                        // five keys as the keyboard action.
                        SubmitAction(scope, state, activity, nameState, textState, visibleState, errorState, settingsState, viewModel)
                    }
                )
                .scaledPadding(horizontal = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            // The two checks on errorState exclude each other, so exactly one of icon or indicator
            // shows, and the click handler stays attached in both cases.
            if (!errorState.value) {
                Icon(
                    painter = painterResource(if (settingsState.value.editSignal) AppIcons.Update.icon.resId else AppIcons.Insert.icon.resId),
                    contentDescription = stringResource(2131887169),
                    modifier = Modifier.scaledSize(30),
                    tint = colorState.value
                )
            }
            // While the flag is set a progress indicator replaces the icon
            if (errorState.value) {
                // The indicator uses the same 30 scaled size as the icon, so the button keeps its
                // size when it switches.
                Box(modifier = Modifier.scaledSize(30), contentAlignment = Alignment.Center) {
                    LoadingIndicator(color = theme.progressColor, size = 8, count = 2)
                }
            }
        }
    }
}
