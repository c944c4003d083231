/*
 * Packs three unrelated callbacks into one single-argument function object, and kind picks which
 * one runs. Up to three captured values are kept untyped in first, second and third. Each
 * secondary constructor fixes the kind and the order of those values, and invoke casts them back
 * to the types its branch expects, so the constructor used must match the branch that later runs.
 * Kind 1 turns a Float into hour and minute states, kind 2 fills a LazyListScope, and any other
 * kind sends a selection action to the event-system view model.
 */
package app.blocking.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.selection.SelectionActions

class LazyListLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val hourState = first as MutableIntState
            val minuteState = second as MutableIntState
            @Suppress("UNCHECKED_CAST")
            val blocklistState = third as MutableState<List<String>>
            val newValue = p1 as Float
            val blocklist = blocklistState.value

            // With an empty blocklist the call leaves both states untouched and still returns
            // Unit.
            if (blocklist.isNotEmpty()) {
                // newValue holds hours, its fractional part the minutes
                val hoursPart = newValue.toInt()
                // For example, 1.5 gives hoursPart 1 and minutesPart (90 % 60) = 30, so 1:30; 24.5
                // gives 24 and 30, which falls into the cap branch below.
                val minutesPart = (newValue * 60 % 60).toInt()

                // Anything beyond 24:00 is capped at 24:00
                if (hoursPart < 24 || (hoursPart == 24 && minutesPart == 0)) {
                    hourState.intValue = hoursPart
                    minuteState.intValue = minutesPart
                } else {
                    hourState.intValue = 24
                    minuteState.intValue = 0
                }
            }
            Unit
        }
        2 -> {
            val folders = first as IntRange
            val scope = p1 as LazyListScope

            // One row for each value in folders: 0..4 gives five rows, and an empty range gives
            // none, leaving only the spacer. With key null, rows are keyed by position.
            scope.items(folders.count(), key = null, contentType = { null }) { _ ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp)
                ) {
                    Text(
                        text = "", fontSize = MaterialTheme.typography.bodySmall.fontSize,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
            }

            // Trailing space after the items
            scope.item {
                Spacer(modifier = Modifier.height(150.dp))
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val selectAllState = first as State<EventSystemState>
            val eventSystem = second as EventSystemViewModel
            @Suppress("UNCHECKED_CAST")
            val selectedItems = third as ArrayList<String>
            // When selectAllSignal is clear, the collected selectedItems go to
            // SelectionActions.submit; when it is set, a single RemoveItemAll event is sent and
            // selectedItems is not read.
            if (!selectAllState.value.selectAllSignal) {
                SelectionActions.submit(selectedItems, eventSystem)
            } else {
                eventSystem.onEvent(FocsEvent.RemoveItemAll)
            }
            Unit
        }
    }

    /**
     * The values are stored as first = state, second = viewModel, third = other, the order the
     * else branch reads them; kind must be neither 1 nor 2 for that branch to run.
     */
    constructor(
        kind: Int,
        viewModel: ViewModel,
        state: State<*>,
        other: Any?,
    ) : this(kind, first = state, second = viewModel, third = other)

    constructor(
        folders: IntRange,
        selectedColor: MutableState<*>,
        chosenColor: MutableState<*>,
    ) : this(2, first = folders, second = chosenColor, third = selectedColor)

    /**
     * Builds kind 1; blocklistState must hold a List<String> for the cast in invoke to succeed.
     */
    constructor(
        hourState: MutableIntState,
        minuteState: MutableIntState,
        blocklistState: MutableState<*>,
    ) : this(1, first = hourState, second = minuteState, third = blocklistState)
}
