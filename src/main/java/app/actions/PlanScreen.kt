/*
 * Draws the header of the plans screen and keeps search focus and the soft keyboard in step with
 * the view model's search state. Opening and closing search go out as `PlanIntent` events. The
 * header reads the result back from `uiState.value.searchSignal`, which decides whether the title
 * row or the search field is drawn. `focusRequester` and `keyboardController` are shared by the
 * back handler, the effect and the close icon, so all three act on the same field. Typed text is
 * held locally in `query` and also sent to the view model on each edit.
 */
@file:JvmName("PlanScreen")
package app.actions

import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.icons.LocalThemeColors
import app.ui.components.AppText
import app.ui.components.AppTextField
import app.ui.modifier.scaledEdgePadding
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.icons.IconResource
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple

/**
 * Header row for the plans screen. uiState.value.searchSignal switches between the title with a
 * search icon and the search field with a close icon. Both icons change the search state through
 * vm rather than writing uiState here.
 */
@Composable
fun showPlans(
    uiState: MutableState<PlanState>,
    theme: String,
    searchText: MutableState<String>,
    searchSignal: Boolean,
    vm: PlansViewModel
) {

    // Every colour used below, for text, icon tint, ripple, search background and hint, comes from
    // this composition local.
    val colors = LocalThemeColors.current

    // Holds the whole field value, including cursor and selection, across recompositions. It is
    // separate from the view model's search text, and only the effect below resets it.
    val query = remember { mutableStateOf(TextFieldValue("")) }

    // This can be null, which is why every use goes through `?.`.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so that the text field, the effect, the back handler and the close action all see
    // one instance. A new instance per recomposition would no longer be attached to the field.
    val focusRequester = remember { FocusRequester() }


    // While the search field is open, back closes it
    if (uiState.value.searchSignal) {

        // Registered only while searchSignal is true, so back reaches other handlers the rest of the
        // time. It runs the same steps as the close icon, PlanClickAction kind 0.
        BackHandler {

            vm.handleEvent(PlanIntent.SearchText(""))
            vm.handleEvent(PlanIntent.SearchSignal(false))

            focusRequester.freeFocus()
            keyboardController?.hide()

        }
    }

    // Keyed on searchSignal, so it reruns on every toggle. Effects run after composition, so by then
    // the text field carrying focusRequester is attached and requestFocus has a target. Closing
    // search (back or the close icon) clears query.
    LaunchedEffect(uiState.value.searchSignal) {

        if (uiState.value.searchSignal) {

            focusRequester.requestFocus()

        } else query.value = TextFieldValue("")
    }


    Row(
        modifier = Modifier
            .scaledHeight(55)
            .fillMaxWidth()
            .scaledEdgePadding(start = 10f, end = 18f, bottom = 10f)
            .scaledPadding(horizontal = 5f),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This branch tests `uiState`'s flag, while the `AnimatedVisibility` below tests the
        // separate `searchSignal` parameter.
        if (!uiState.value.searchSignal) {

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The weighted inner row takes the width left after the 30-sized search icon, so
                // the icon stays pinned at the end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    AppText(
                        text = theme,
                        fontSize = 22,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.textColor,
                        textAlign = TextAlign.Start
                    )

                    // The `searchText` label shows next to the title only while the `searchSignal`
                    // parameter is false, and it animates in and out as that parameter changes.
                    AnimatedVisibility(visible = !searchSignal) {

                        AppText(
                            text = searchText.value.toString(),
                            color = colors.textColor
                        )

                    }
                }

                // Tapping this only sends SearchSignal(true); the text field is shown once uiState
                // reports searchSignal.
                Icon(
                    painter = painterResource(IconResource.Search.resId),
                    contentDescription = stringResource(2131887174),
                    modifier = Modifier
                        .scaledSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { vm.handleEvent(PlanIntent.SearchSignal(true)) }
                        )
                        .scaledPadding(horizontal = 2f),
                    tint = colors.textColor
                )

            }

        } else {

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each keystroke keeps the full value locally and sends only its text as a
                // `SearchText` intent. Typing "ab" therefore sends "a" and then "ab".
                AppTextField(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        vm.handleEvent(PlanIntent.SearchText(it.text))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(colors.searchBackground, RectangleShape)
                        .focusRequester(focusRequester),
                    textColor = colors.textColor,
                    fontSize = 18,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    placeholder = stringResource(2131887174),
                    placeholderColor = colors.hintColor,
                    placeholderSize = 18
                )

                // Its click handler is `PlanClickAction` kind 0. That clears the search text,
                // sends `SearchSignal(false)`, frees focus and hides the keyboard, the same steps
                // as the back handler.
                Icon(
                    painter = painterResource(IconResource.Close.resId),
                    contentDescription = stringResource(2131886262),
                    modifier = Modifier
                        .scaledSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = remember(vm, keyboardController) {
                                // The action is rebuilt only when `vm` or `keyboardController`
                                // changes. `focusRequester` is not a key, but it is itself
                                // remembered, so the captured instance stays valid.
                                PlanClickAction(vm, 0, focusRequester, keyboardController)
                            }
                        )
                        .scaledPadding(horizontal = 2f),
                    tint = colors.textColor
                )

            }

        }

    }


}
