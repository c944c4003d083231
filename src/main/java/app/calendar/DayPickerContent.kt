/*
 * Draws the body of one of two dialogs, chosen by an integer kind that only the two public
 * constructors set: 0 for the first-day picker and 1 for a chat list. Both constructors go through
 * one private constructor whose untyped fields hold different objects for each kind. Content casts
 * those fields back to the types that kind's constructor stored. The picker lists day labels with
 * radio buttons bound to a shared index state. The chat list shows either ChatListItems in a
 * LazyColumn or a fixed message, depending on the toggle state.
 */
package app.calendar

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.FirstDayPrefs
import app.ui.components.AppText as CustomText
import app.icons.ThemeColors
import ai.chat.ui.ChatListItems
import ai.chat.viewmodel.AIChatsViewModel

/**
 * The primary constructor is private, so kind is only ever 0 or 1, and the constructor that called
 * it fixes the real type of each field.
 */
class DayPickerContent private constructor(
    private val kind: Int,
    private val colors: ThemeColors,
    private val toggle: MutableState<Boolean>,
    private val items: Any?,
    private val store: Any?,
    private val owner: Any?,
    private val selection: MutableState<*>,
) {

    /**
     * Kind 0 is the first-day picker. Here toggle is the dialog's expanded flag, items the day
     * labels, store the prefs and selection the chosen index. context lands in owner, where the
     * radio's FirstDayOfWeekAction reads it.
     */
    constructor(
        colors: ThemeColors,
        days: List<String>,
        prefs: FirstDayPrefs,
        context: Context,
        selectedIndex: MutableIntState,
        expanded: MutableState<Boolean>,
    ) : this(0, colors, expanded, days, prefs, context, selectedIndex)

    /**
     * For kind 1, isEmpty becomes toggle, selectionState goes to items, itemsState to store,
     * viewModel to owner and extraState to selection. The else branch of Content reads them back
     * in that same order.
     */
    constructor(
        colors: ThemeColors,
        isEmpty: MutableState<Boolean>,
        selectionState: MutableState<*>,
        itemsState: State<*>,
        viewModel: AIChatsViewModel,
        extraState: MutableState<*>,
    ) : this(1, colors, isEmpty, selectionState, itemsState, viewModel, extraState)

    /**
     * Any kind other than 0 takes the else branch, and only kind 1 can get there. A cast that did
     * not match what the constructor stored would throw ClassCastException during composition.
     */
    @Composable
    fun Content() {

        when (kind) {
            0 -> {
                // The list's element type is erased at runtime, so this cast cannot check it, and
                // the warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                val days = items as List<String>
                val prefs = store as FirstDayPrefs
                val selectedIndex = selection as MutableIntState
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(colors.surfaceColor(), RoundedCornerShape(10.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val text = stringResource(2131886599)

                    CustomText(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        text = text,
                        fontSize = 18,
                        color = colors.textColor()
                    )

                    // A full-width strip 0.5dp high, painted in the divider color, draws the line
                    // under the title.
                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth()
                            .background(colors.dividerColor(), RectangleShape)
                    )

                    // Each row's index is its position in the list, the same number held in
                    // selectedIndex. A row's radio is on only when the two match, so an index
                    // inside the list turns on exactly one row.
                    days.forEachIndexed { index, day ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 15.dp, bottom = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The weights split the width left after the fixed 8dp spacer in a 6
                            // to 1 ratio. For example, a row with 358dp of content width after the
                            // 15dp end padding leaves 350dp, which gives 300dp to the label and
                            // 50dp to the radio.
                            CustomText(
                                modifier = Modifier.weight(6f),
                                text = day,
                                fontSize = 16,
                                fontWeight = FontWeight.Medium,
                                color = colors.textColor(),
                                textAlign = TextAlign.Start
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            // This first updates the shown selection, then saves index + 1, so
                            // stored values run from 1 to 7, reschedules the weekly reset on that
                            // day, and last clears the expanded flag, which removes the hosting Dialog.
                            RadioButton(
                                selected = selectedIndex.intValue == index,
                                onClick = FirstDayOfWeekAction(index, prefs, owner as Context, selectedIndex, toggle) as () -> Unit,
                                modifier = Modifier.weight(1f),
                                colors = RadioButtonDefaults.colors(
                                    colors.accentColor(),
                                    colors.inactiveColor(),
                                    colors.inactiveColor()
                                )
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                }
            }


            else -> {
                val selectionState = items as MutableState<*>
                val itemsState = store as State<*>
                val viewModel = owner as AIChatsViewModel
                // Clipping before the background keeps content inside the rounded corners.
                // heightIn keeps the card between 100dp and 500dp, so a long list scrolls inside
                // the LazyColumn instead of growing the dialog.
                Column(
                    modifier = Modifier
                        .padding(end = 10.dp, bottom = 10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .heightIn(min = 100.dp, max = 500.dp)
                        .background(colors.surfaceColor(), RoundedCornerShape(10.dp)),
                ) {
                    val text = stringResource(2131887298)

                    CustomText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 10.dp),
                        text = text,
                        fontSize = 20,
                        fontWeight = FontWeight.Bold,
                        color = colors.textColor(),
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth()
                            .background(colors.dividerColor(), RectangleShape)
                    )

                    // This matches on false. The first branch runs when toggle.value is false,
                    // that is when isEmpty is not set, and shows the list. When isEmpty is true,
                    // the else branch shows the fixed message.
                    when (false) {
                        toggle.value -> {
                            // ChatListItems builds the list body from the selection state, the
                            // items state, the view model and the extra state held in selection.
                            LazyColumn(
                                modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                                content = ChatListItems(selectionState, itemsState, viewModel, selection)
                            )
                        }
                        else -> {
                            // A fixed 150dp box keeps the empty dialog at a steady size within the
                            // column's 100dp to 500dp bounds, with the message centered in it.
                            Box(
                                modifier = Modifier.height(150.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                val text2 = stringResource(2131886931)
                                CustomText(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 5.dp),
                                    text = text2,
                                    fontSize = 16,
                                    fontWeight = FontWeight.Normal,
                                    color = colors.textColor(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
