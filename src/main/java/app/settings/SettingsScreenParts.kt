package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.menu.DropdownMenuModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.ui.actions.SettingsAction
import app.ui.components.AppText
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.views.ArchiveActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashActivity
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity

/** The names the projects top bar reads the project list state under. */
val ProjectState.isSearchOpen: Boolean get() = searchSignal
val ProjectState.isSignedIn: Boolean get() = user != null
val ProjectState.account: User? get() = user
val ProjectState.hasUpdate: Boolean get() = updateAvailable
val ProjectState.showUpdate: Boolean get() = appUpdateInfo != null
val ProjectState.latestVersion: String get() = versionUpdate.orEmpty()

fun ProjectListViewModel.openSearch() = onEvent(UiEvent.SearchSignal(true))
fun ProjectListViewModel.search(text: String) = onEvent(UiEvent.SearchText(text))
fun ProjectListViewModel.closeSearch() {
    onEvent(UiEvent.SearchText(""))
    onEvent(UiEvent.SearchSignal(false))
}
fun ProjectListViewModel.openImport() = onEvent(UiEvent.ImportSignal(true))
fun ProjectListViewModel.openFileManager() = onEvent(UiEvent.ImportMethodChange("device"))
fun ProjectListViewModel.onFileImported(uri: Uri?) {
    if (uri != null) onEvent(UiEvent.ImportFileManagerStart(uri))
}
fun ProjectListViewModel.startUpdate(activity: Activity?, state: ProjectState) {
    val info = state.appUpdateInfo
    if (activity != null && info != null) onEvent(UiEvent.StartUpdateFlow(activity, info))
}

fun Modifier.responsivePadding(horizontal: Float): Modifier = responsiveSymmetricPadding(horizontal)

fun openTrash(context: Context) = context.startActivity(Intent(context, TrashActivity::class.java))
fun openArchive(context: Context) = context.startActivity(Intent(context, ArchiveActivity::class.java))
fun openAppSettings(context: Context) = context.startActivity(Intent(context, PermissionSettingsActivity::class.java))
fun openPremiumScreen(context: Context, state: ProjectState) =
    context.startActivity(Intent(context, SubscriptionActivity::class.java).putExtra("uid", state.user?.uid))

/** Adds the menu icon to the showcase once for its coordinates. */
fun registerShowcaseTarget(items: MutableState<List<ShowcaseItem>>, context: Context, coordinates: LayoutCoordinates) {
    ThemeWidgetCallback(items, context, 0).invoke(coordinates)
}

/** Caches the signed-in user's premium flag and email where the top bar reads it before sign-in. */
fun refreshUserState(activity: Activity?, state: ProjectState) {
    val user = state.user ?: return
    val context = activity ?: return
    EncryptedSharedPreferences.create(
        "premium_preferences",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    ).edit().putBoolean("is_premium", user.zenithSubscription || user.lifetime).putString("user_email", user.email).apply()
}

/** Dark status-bar icons on a light theme, light ones while a dialog dims the screen. */
@Composable
fun WindowAppearanceEffect(dialogShown: Boolean) {
    val view = LocalView.current
    val dark = LocalThemeColors.current.isDark
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !dark && !dialogShown
    }
}

@Composable
fun ColumnScope.DropdownMenuContent(items: List<DropdownMenuModel>, colors: ThemeColors) {
    items.forEach { item ->
        val content = item.content
        if (content != null) content()
        else DropdownMenuItem(
            text = { AppText(item.label, fontSize = 16, color = colors.textColor) },
            onClick = item.onClick,
            leadingIcon = { Icon(painterResource(item.icon), null, Modifier.responsiveSize(24f), tint = colors.textColor) },
            enabled = item.enabled
        )
    }
}

/** The signed-in account at the top of the menu; a tap opens the settings screen (SettingsActivity). [navController] is the caller's, kept for its call. */
@Composable
fun AccountMenuHeader(state: State<ProjectState>, navController: NavHostController, menuExpanded: MutableState<Boolean>) {
    val colors = LocalThemeColors.current
    val context = LocalContext.current
    val user = state.value.user
    Row(
        Modifier.clickable {
            menuExpanded.value = false
            SettingsAction(context, 1).invoke()
        }.responsivePadding(start = 12f, top = 8f, end = 12f, bottom = 8f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.icon_settings2), null, Modifier.responsiveSize(24f), tint = colors.textColor)
        AppText(
            user?.let { it.userName.ifEmpty { it.email } } ?: stringResource(R.string.settings_menu_item),
            Modifier.responsivePadding(start = 10f), 16, FontWeight.SemiBold, colors.textColor
        )
    }
}

/** The app's version at the foot of the menu. */
@Composable
fun MenuFooter() {
    val view = LocalView.current
    val version = view.context.packageManager.getPackageInfo(view.context.packageName, 0).versionName.orEmpty()
    AppText("v$version", Modifier.responsivePadding(start = 12f, top = 6f, bottom = 6f), 12, color = LocalThemeColors.current.hintColor)
}

/** The arrow beside the title that opens or closes the folder menu. */
@Composable
fun ShowcaseHint(menuOpen: MutableState<Boolean>, colors: ThemeColors, context: Context) {
    Icon(
        painterResource(R.drawable.baseline_menu_open_white_24),
        context.getString(R.string.options_icon_desc),
        Modifier.responsiveSize(24f).clickable { menuOpen.value = !menuOpen.value }.responsivePadding(start = 6f),
        tint = colors.textColor
    )
}

/** Offers the subscription screen; [shown] closes the dialog. [enabled] is the caller's flag, kept for its call. */
@Composable
fun PremiumDialog(enabled: Boolean, shown: MutableState<Boolean>) {
    val context = LocalView.current.context
    AlertDialog(
        onDismissRequest = { shown.value = false },
        title = { AppText(stringResource(R.string.upgrade_to_premium)) },
        text = { AppText(stringResource(R.string.subscription_info)) },
        confirmButton = {
            TextButton(onClick = {
                shown.value = false
                context.startActivity(Intent(context, SubscriptionActivity::class.java))
            }) { AppText(stringResource(R.string.subscribe)) }
        },
        dismissButton = { TextButton(onClick = { shown.value = false }) { AppText(stringResource(R.string.close)) } }
    )
}
