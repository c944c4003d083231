/*
 * Maps a selector, a state and theme colours to a composable dialog body. Selector 0 treats the
 * state as editable feedback text and shows FeedBackTextField with the accent colour. Any other
 * selector reads the state's value as ScreenState and centres its projectName in bold. The caller
 * must pair each selector with a matching state type.
 */
package app.callbacks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText as LinkText
import app.icons.ThemeColors
import app.serial.DividerComposable
import app.todo.viewmodel.TodoState as ScreenState
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding

// Builds one of two dialog bodies: 0 is the feedback input, anything else a centered title row.
val FeedBackDialogContent : (Int, State<*>, ThemeColors) -> @Composable () -> Unit =
{ FIRST_ARG, SECOND_ARG, THIRD_ARG ->
  {
    // The branch is chosen when the returned lambda is composed, not when FeedBackDialogContent is
    // called.
    when(FIRST_ARG)
	{
		0 ->   {
			// Because of erasure, this cast only checks for MutableState. A state of the wrong
			// element type fails later, where its value is used.
			val feedBackMessage = SECOND_ARG as MutableState<TextFieldValue>
			val color = THIRD_ARG.accentColor

			FeedBackTextField(feedBackMessage, color)
		}
        else -> {
            // The state's value is read inside composition, so its changes recompose this row. A
            // value that is not a ScreenState throws ClassCastException.
            Column(
                modifier = Modifier.adaptivePadding(10.dp, 10.dp, 15.dp, 15.dp, 0.dp, 0.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    DividerComposable(Modifier.adaptiveHeight(5.dp))
					LinkText(
                        modifier = Modifier.adaptivePadding(0.dp, 0.dp, 5.dp, 5.dp, 0.dp, 0.dp).wrapContentSize(),
                        text = (SECOND_ARG.value as ScreenState).projectName,
                        fontSize = 15,
                        fontWeight = FontWeight.Bold,
                        color = THIRD_ARG.textColor,
                        textAlign = TextAlign.Center,
						)
                    DividerComposable(Modifier.adaptiveHeight(5.dp))
                }
            )
        }
    }
  }
}
