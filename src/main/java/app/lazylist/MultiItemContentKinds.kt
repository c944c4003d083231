package app.lazylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filemanager.FileManagerState
import app.icons.LocalThemeColors
import app.ui.components.AppText

/**
 * A list item by kind. Kind 3 is the file manager's message line: the loader's error, shown above
 * the file rows while there is one.
 */
class MultiItemContent(private val state: State<*>, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = (@Composable {
        val error = (state.value as FileManagerState).error
        if (error.isNotBlank()) {
            AppText(
                text = error,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
                color = LocalThemeColors.current.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    } as (Composer, Int) -> Unit)(p2, 0)
}
