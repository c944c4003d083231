package app.settings.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.settings2.SettingsState
import app.ui.components.AppText
import com.veldelix.focs.R

/** The signed-in account in the settings sheet: its e-mail, its name and its subscription. */
@Composable
fun SettingsOptions(colors: ThemeColors, uiState: State<SettingsState>) {
    val user = uiState.value.user
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        OptionRow(stringResource(R.string.email), user?.email ?: "", colors)
        OptionRow(stringResource(R.string.settings_user_name), user?.userName ?: "", colors)
        OptionRow(stringResource(R.string.settings_subscription), user?.subscriptionType ?: "", colors)
    }
}

@Composable
private fun OptionRow(label: String, value: String, colors: ThemeColors) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(label, Modifier, 15, FontWeight.Normal, colors.secondary)
        AppText(value, Modifier, 15, FontWeight.SemiBold, colors.text)
    }
}
