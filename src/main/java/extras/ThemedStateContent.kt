package extras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState
import app.ui.modifier.adaptivePadding
import app.ui.responsive.ResponsiveText
import com.veldelix.focs.R

/**
 * The to-do list's empty row, added while the project has no to-dos: "No tasks yet" centred in
 * the theme's text colour.
 */
class ThemedStateContent(
    val state: State<TodoState>,
    val theme: ThemeColors
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().adaptivePadding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResponsiveText(
                text = stringResource(R.string.no_tasks_yet),
                fontSize = 18,
                fontWeight = FontWeight.SemiBold,
                color = theme.textColor()
            )
        }
    }
}
