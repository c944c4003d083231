package feature.settings.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.calendar.DismissHost
import app.calendar.SettingsItem
import app.calendar.showFirstDayPicker
import app.datacontrol2.DataControl
import app.icons.IconResource
import app.settings2.SettingsEvent
import app.icons.ThemeLocals
import app.selravio.ui.ThemedContentLambda
import app.settings.ContactOptionsScreen
import app.settings.ui.LanguagePicker
import app.settings.ui.SettingsContent
import app.settings.ui.SignOutDialog
import app.settings.ui.SettingsSheetContent
import app.settings2.SettingsState
import app.settings2.SettingsViewModel
import app.ui.components.AppText
import app.ui.modifier.screenPadding
import com.veldelix.focs.R

/** The settings list: theme (writes [isDark]), language, first day of the week, font size, data control, signing out, contact; the data-control view in its place. */
@Composable
fun DialogContent(isDark: MutableState<Boolean>, viewModel: SettingsViewModel, uiState: State<SettingsState>) {
    val context = LocalContext.current
    if (uiState.value.view == "data_control") return DataControl(uiState)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        ThemedContentLambda(1, context, isDark).invoke(currentComposer, 0)
        LanguagePicker()
        showFirstDayPicker()
        SettingsContent(false)
        SettingsItem(DismissHost(stringResource(R.string.data_control_menu_item), IconResource.SettingsDataControl.resId, enabled = true,
            onSelect = { viewModel.onEvent(SettingsEvent.ChangeView()) }))
        if (uiState.value.user != null) {
            val signOut = remember { mutableStateOf(false) }
            SettingsItem(DismissHost(stringResource(R.string.sign_out_menu_item), IconResource.SettingsSignOut.resId, enabled = true,
                onSelect = { signOut.value = true }))
            if (signOut.value) SignOutDialog(viewModel, signOut, uiState)
            val account = remember { mutableStateOf(false) }
            SettingsItem(DismissHost(stringResource(R.string.settings_account), IconResource.SettingsEmail.resId, enabled = true,
                onSelect = { account.value = true }))
            if (account.value) SettingsSheetContent(true, uiState, account)
        }
        ContactOptionsScreen.Content()
    }
}

/** The settings view's fixed parts. */
object SettingsViewSingletons {
    val topBar: @Composable () -> Unit = {
        AppText(stringResource(R.string.settings), Modifier.screenPadding(), 22, FontWeight.Bold, ThemeLocals.LocalColors.current.text)
    }
}
