package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.bottomsheet.AccessController
import app.components.AppTextField
import app.home.state.HomeViewModel
import app.icons.ThemeColors
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/**
 * The insert/edit project form of [InsertProjectBottomSheet]: the name, the category (typed, or
 * picked from [list]), the colour swatches and the submit button, which takes
 * [actionButtonValidator] as its colour and shows progress while [isLoading].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InsertWithNameText(
    nameText: MutableState<TextFieldValue>,
    cat: MutableState<TextFieldValue>,
    nameFocus: FocusRequester,
    nameFFocus: FocusRequester,
    nameInteraction: MutableInteractionSource,
    catInteraction: MutableInteractionSource,
    list: List<String>,
    actionColor: MutableState<Color>,
    theme: ThemeColors,
    homeViewModel: HomeViewModel,
    onKeyEvent: (KeyEvent) -> Boolean,
    onNext: () -> Unit,
    submit: () -> Unit,
    modalBottomSheetState: AccessController,
    colorSetter: MutableState<RandomColor?>,
    actionButtonValidator: Color,
    isLoading: Boolean,
) {
    Column(
        Modifier.fillMaxWidth().background(theme.background, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .onKeyEvent(onKeyEvent).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppTextField(
            value = nameText.value, onValueChange = { nameText.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(nameFocus).padding(horizontal = 10.dp, vertical = 8.dp),
            textColor = theme.textColor(), fontSize = 18, singleLine = true,
            placeholder = stringResource(R.string.project_name_hint), placeholderColor = theme.hintColor,
            interactionSource = nameInteraction, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { onNext() }),
            borderWidth = 1.dp, borderColor = actionColor.value, cornerRadius = 10.dp,
        )
        AppTextField(
            value = cat.value, onValueChange = { cat.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(nameFFocus).padding(horizontal = 10.dp, vertical = 8.dp),
            textColor = theme.textColor(), fontSize = 16, singleLine = true,
            placeholder = stringResource(R.string.project_category_hint), placeholderColor = theme.hintColor,
            interactionSource = catInteraction, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submit() }),
            borderWidth = 1.dp, borderColor = actionColor.value, cornerRadius = 10.dp,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(list) { tag ->
                Text(
                    tag,
                    Modifier.clip(RoundedCornerShape(8.dp))
                        .background(if (cat.value.text == tag) actionColor.value else theme.surface)
                        .clickable { cat.value = TextFieldValue(tag) }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = theme.textColor(),
                )
            }
        }
        // The picker's swatch column fills the height it is given: bounded, so the submit button keeps its room.
        InsertProjectColorPicker(actionColor, colorSetter as MutableState<RandomColor>, Modifier.fillMaxWidth().height(160.dp))
        Box(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(actionButtonValidator)
                .clickable(enabled = !isLoading, onClick = submit).padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = theme.textColor())
            else Text(stringResource(R.string.save), color = theme.textColor())
        }
    }
}
