/*
 * Renders a title row with a lock or unlock icon on the right. Its left side is an editable text
 * field while the state is not active, and a read-only text of the same value once it is. The text
 * lives in local state seeded from the incoming title, and tapping the icon reports that text
 * upward through onSaved. A caller-owned empty-name flag turns the placeholder to the error colour
 * and draws an error underline; this composable reads that flag but never writes it.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.blocker9.NBlockerState
import app.ui.components.AppText
import app.components.AppTextField
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveSymmetricPadding
import app.icons.IconResource
import app.icons.ThemeColors
import app.serial.DividerComposable

@Composable
fun NoteTitleField(colors: ThemeColors, uiState: State<NBlockerState>, blockerNameIsEmpty: MutableState<Boolean>, onSaved: (String) -> Unit) {

    // Keyed to nothing, so the title in uiState is read only on first composition; later changes
    // to nBlockerTitleSingle do not replace what the user has typed.
    var textValue by remember {
        mutableStateOf(TextFieldValue(uiState.value.nBlockerTitleSingle))
    }
    // Remembered so the icon's ripple press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Icon tint follows whether a title has been typed
    val textColor = remember(textValue.text, uiState.value.nBlockerSingle) {
        mutableStateOf(
            if (textValue.text.isEmpty()) {
                colors.disabled
            } else {
                colors.primary
            }
        )
    }

    Column(
        modifier = Modifier.background(colors.background).fillMaxWidth().wrapContentHeight()
    ) {
        Row(
            modifier = Modifier.background(colors.background).wrapContentHeight()
                .adaptivePadding(start = 10.dp, top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Editing is offered only while the state is not active. Once active, the same local
            // text is shown read-only, and switching back brings the field back with its content
            // intact because textValue lives outside this branch.
            if (!uiState.value.active) {
                Column(
                    modifier = Modifier.wrapContentHeight().weight(1f).adaptivePadding(start = 10.dp)
                ) {
                    AppTextField(
                        value = textValue,
                        onValueChange = { textValue = it },
                        modifier = Modifier.wrapContentHeight().fillMaxWidth()
                            .adaptivePadding(horizontal = 5.dp, vertical = 5.dp),
                        textColor = colors.text,
                        fontSize = 20,
                        leadingIcon = null,
                        placeholder = stringResource(id = R.string.create_label),
                        placeholderColor = if (blockerNameIsEmpty.value) colors.error else colors.hint,
                        placeholderFontSize = 20,
                        placeholderPadding = 0
                    )
                    // The 7dp background-coloured divider acts as a gap, so the 1dp error-coloured
                    // line sits below the field instead of touching it.
                    if (blockerNameIsEmpty.value) {
                        DividerComposable(
                            Modifier.adaptiveHeight(7.dp).fillMaxWidth().background(colors.background)
                        )
                        DividerComposable(
                            Modifier.adaptiveHeight(1.dp).fillMaxWidth().background(colors.error)
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier.weight(1f).wrapContentHeight()
                        .adaptiveSymmetricPadding(horizontal = 5.dp)
                        .adaptivePadding(start = 5.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    // Long titles wrap up to five lines inside the weighted box, while the icon
                    // keeps its fixed 50dp size.
                    AppText(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        text = textValue.text,
                        fontSize = 20,
                        color = colors.text,
                        maxLines = 5
                    )
                }
            }
            // A tap sends the current text to onSaved in both states, even when it is empty; this
            // composable does no emptiness check before calling it.
            Icon(
                painter = painterResource(
                    if (uiState.value.active) IconResource.UnLock.resId else IconResource.Lock.resId
                ),
                contentDescription = stringResource(id = R.string.vault),
                modifier = Modifier.adaptiveSize(50.dp)
                    .adaptiveSymmetricPadding(horizontal = 5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = colors.ripple),
                        onClick = { onSaved(textValue.text) }
                    ),
                tint = textColor.value
            )
        }
    }
}
