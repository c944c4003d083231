/*
 * Renders the header row of a blocker rule editor: a blocker name that is either editable or
 * read-only, next to a play/pause icon that submits the name. The name is held in local state
 * seeded from the blocker state. Edits flow back into that state, and a keyed color state derived
 * from the text, the hard-mode flag, the schedule lock and the rule type tints the icon. When the
 * schedule is locked, the name becomes read-only text and the icon shows pause. Otherwise a text
 * field appears, with an underline driven by the caller's empty-name flag.
 */
package app.rules.ui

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.icons.ThemeColors
import app.icons.IconResource as ThemeIcons
import app.resources.AppUtils
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.serial.DividerComposable
import app.state2.ActionButtonComposable
import app.state2.BlockerNameField

/**
 * The caller owns blockerNameIsEmpty and this composable only reads it. The caller also decides
 * what to do with the text passed to onSaved, including an empty string, since nothing is checked
 * before the callback runs.
 */
@Composable
fun RuleBlockerContent(
    colors: ThemeColors,
    uiState: State<BlockerState>,
    loopRulesEnabled: Boolean,
    useRulesEnabled: Boolean,
    blockerNameIsEmpty: MutableState<Boolean>,
    onSaved: (String) -> Unit
) {
    // Remembered without keys, so the field is seeded from blockerTitleSingle only on first
    // composition. Later changes to that value in uiState do not replace the text the user is
    // editing.
    val blockerTitle = remember {
        mutableStateOf(TextFieldValue(text = uiState.value.blockerTitleSingle))
    }

    // Kept across recompositions so the icon's ripple keeps its press state.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The title text is one of the keys, so every keystroke that changes it recomputes the tint. A
    // change in hard mode, schedule, rule type or either rule toggle also recomputes it.
    val colorState = remember(
        blockerTitle.value.text,
        uiState.value.hardMode,
        uiState.value.schedule,
        uiState.value.rulesType,
        loopRulesEnabled,
        useRulesEnabled
    ) {
        mutableStateOf(
            when {
                // An empty title outranks every other case, so the icon takes the hint color until
                // a name is typed.
                blockerTitle.value.text.isEmpty() -> colors.textHint()
                // Example: title "Work", loopRulesEnabled true, rulesType "loopRules", hardMode
                // true and a locked schedule give lockedHard. The same setup with an unlocked or
                // null schedule gives hardAccent.
                loopRulesEnabled && uiState.value.rulesType == "loopRules" && uiState.value.hardMode -> {
                    if (uiState.value.schedule?.locked == true) {
                        colors.lockedHard()
                    } else {
                        if (uiState.value.hardMode) colors.hardAccent() else colors.softAccent()
                    }
                }
                // Mirrors the loop-rules branch for the "useRules" type, gated by its own toggle.
                useRulesEnabled && uiState.value.rulesType == "useRules" && uiState.value.hardMode -> {
                    if (uiState.value.schedule?.locked == true) {
                        colors.lockedHard()
                    } else {
                        if (uiState.value.hardMode) colors.hardAccent() else colors.softAccent()
                    }
                }
                else -> {
                    // Reached when hardMode is false, the matching toggle is off, or rulesType is
                    // neither string. A locked schedule here does not produce lockedHard; for
                    // example, hardMode false gives softAccent.
                    if (uiState.value.hardMode) colors.hardAccent() else colors.softAccent()
                }
            }
        )
    }

    Column(
        modifier = Modifier
            .background(colors.surface(), shape = RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .background(colors.surface(), shape = RectangleShape)
                .wrapContentHeight()
                .scaledPadding(start = 10.dp, top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name can be edited unless the schedule is locked
            val nameEditable = remember(uiState.value.schedule?.locked) {
                // A null schedule counts as unlocked, so the name stays editable.
                mutableStateOf(uiState.value.schedule?.locked != true)
            }
            if (nameEditable.value) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                        .scaledPadding(start = 10.dp)
                ) {
                    // Each edit replaces blockerTitle, which is a key of colorState, so the icon
                    // tint updates as the user types.
                    BlockerNameField(
                        value = blockerTitle.value,
                        onValueChange = { it: TextFieldValue ->
                            blockerTitle.value = it
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .scaledPadding(horizontal = 5.dp, vertical = 5.dp),
                        textColor = colors.text(),
                        fontSize = 20,
                        hint = AppUtils.getStringResource(R.string.hint_blocker_name),
                        hintColor = if (blockerNameIsEmpty.value) {
                            // The caller-set flag turns the hint to the hard accent to mark a
                            // missing name.
                            colors.hardAccent()
                        } else {
                            colors.secondaryText()
                        },
                        hintFontSize = 20
                    )
                    // A 7 dp surface-colored gap followed by a 1 dp accent line forms the
                    // underline beneath the field. Both disappear when the flag clears.
                    if (blockerNameIsEmpty.value) {
                        DividerComposable(
                            modifier = Modifier
                                .scaledHeight(7.dp)
                                .fillMaxWidth()
                                .background(colors.surface(), shape = RectangleShape)
                        )
                        DividerComposable(
                            modifier = Modifier
                                .scaledHeight(1.dp)
                                .fillMaxWidth()
                                .background(colors.hardAccent(), shape = RectangleShape)
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .scaledSymmetricPadding(horizontal = 5.dp)
                        .scaledPadding(start = 5.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    // When locked, the title is shown as non-editable text from the same
                    // blockerTitle state, wrapping to at most five lines.
                    ActionButtonComposable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        text = blockerTitle.value.text,
                        fontSize = 20,
                        color = colors.text(),
                        maxLines = 5
                    )
                }
            }
            // Shows Pause when the schedule is locked and Play otherwise. A tap passes the current
            // title text to onSaved whether or not the name is editable, and the tint comes from
            // colorState.
            Icon(
                painter = painterResource(
                    if (uiState.value.schedule?.locked == true) {
                        ThemeIcons.Pause.resId
                    } else {
                        ThemeIcons.Play.resId
                    }
                ),
                contentDescription = AppUtils.getStringResource(R.string.resume_blocker),
                modifier = Modifier
                    .scaledSize(50.dp)
                    .scaledSymmetricPadding(horizontal = 5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = colors.border()),
                        onClick = { onSaved(blockerTitle.value.text) }
                    ),
                tint = colorState.value
            )
        }
    }
}
