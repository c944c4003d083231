package app.ai.chatlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.notch.NotchHeightSpacer
import app.serial.DividerComposable
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState as TodoListUiState
import app.ui.modifier.responsivePadding
import app.countries.styledText
import androidx.compose.ui.text.font.FontWeight

class ListFooterItem(
    private val todoListState: Any?,
    private val id: Int
) {
    // itemScope is a list item scope for id 0 and a grid item scope otherwise
    @Composable
    operator fun invoke(itemScope: Any) {
        when (id) {
            0 -> {
                val footerModifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .responsivePadding(start = 10.dp, end = 20.dp)

                styledText(
                    modifier = ColorAnimator.animateItem(
                        itemScope as LazyItemScope,
                        footerModifier
                    ),
                    text = stringResource(R.string.loading_more_chat_history),
                    fontSize = 15,
                    fontWeight = FontWeight.Medium,
                    color = (todoListState as ThemeColors).textColor(),
                )
            }

            else -> {
                NotchHeightSpacer(enabled = false)
                // topBarPadding is used directly as the height, with no offset added.
                DividerComposable(Modifier.height(((todoListState as State<*>).value as TodoListUiState).topBarPadding))
            }
        }
    }
}
