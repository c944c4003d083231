package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.blocker9.NBlockerState
import app.bottomsheet.AccessController
import app.icons.LocalThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R
import kotlinx.coroutines.launch

/** The notification blocker's rules line: the rules set so far, or a prompt; a tap opens the rules sheet. */
object Sections {
    @Composable
    fun middleSection(modifier: Modifier, state: State<NBlockerState>, sheet: AccessController) {
        val scope = rememberCoroutineScope()
        val colors = LocalThemeColors.current
        AppText(
            state.value.rulesInfoTitle.ifEmpty { stringResource(R.string.use_rules) },
            modifier.fillMaxWidth().clickable { scope.launch { sheet.show() } },
            fontSize = 16,
            color = if (state.value.rulesInfoTitle.isEmpty()) colors.hint else colors.text
        )
    }
}
