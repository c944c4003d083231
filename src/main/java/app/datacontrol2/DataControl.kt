/*
 * Builds the data-control settings screen. It reads a premium flag from encrypted preferences and
 * lets the signed-in user's subscription override it. It checks the consent region asynchronously,
 * then builds a list of ContactItem entries and hands it to a LazyColumn. Dialog visibility comes
 * from flags in the view model's uiState, except the confirm dialog, whose flag is local. The item
 * list is rebuilt each time this composable runs, so premium, region or account changes show up on
 * the next recomposition.
 */
package app.datacontrol2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.actions.ViewModelAction
import app.callbacks2.DataControlAction
import app.callbacks2.ExportDialog
import app.callbacks2.FeedBackDialog
import app.callbacks2.ImportDialog
import app.common.ConsentFormController
import app.consent.ConsentAction
import app.datacontrol.FileImportViewModel
import app.dismiss.DismissAction
import app.handlers.ViewModelHandler
import app.calendar.DismissHost as ContactItem
import app.lists.AccountItemsContent
import app.navigation.routes2.ActivityResolver
import app.resources.AppUtils
import app.settings.ui.ShowConfirmDialog
import app.settings2.SettingsState
import app.subscription.SubscriptionRedirect as SubscriptionDialog
import app.theme.AppIcons
import app.icons.LocalThemeColors
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun DataControl(
    uiStateSettings: State<SettingsState>,
    viewModel: FileImportViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState
    val colors = LocalThemeColors.current
    // A fresh list on every recomposition, not remembered, so entries never pile up across
    // recompositions.
    val accountItems = ArrayList<ContactItem>()
    val context = LocalContext.current

    // Premium flag stored locally in encrypted preferences
    val storedPremium = remember {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val premiumPreferences = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // A missing key defaults to false, so nothing stored means non-premium.
        val isPremium = premiumPreferences.getBoolean("is_premium", false)
        premiumPreferences.getString("user_email", null)
        // The stored flag counts only while premiumRevoked is false. Because remember has no keys,
        // this is evaluated once, and a later revocation is not picked up here.
        mutableStateOf(isPremium && !uiState.value.premiumRevoked)
    }

    // Recomputed when user changes. With no user it falls back to the stored flag; otherwise it is
    // true if either zenithSubscription or lifetime is true. For example, zenithSubscription false
    // and lifetime true gives premium.
    val isPremium = remember(uiState.value.user) {
        mutableStateOf(
            if (uiState.value.user == null) {
                storedPremium.value
            } else {
                uiState.value.user?.zenithSubscription == true ||
                    uiState.value.user?.lifetime == true
            }
        )
    }

    val activity = ActivityResolver.findActivity(context)
    val consentController = remember { ConsentFormController(activity) }
    // Starts at false, so the consent item stays hidden until the region check returns true; keyed
    // on the remembered controller, the check runs once.
    val gdprRegion = produceState(false, consentController) {
        value = GdprRegionCheck(consentController).isGdprRegion()
    }

    val isDarkMode = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
            .getBoolean("is_dark", false)
    }

    // Restarts the DataControlEffect block each time refreshKey changes; LaunchedEffect cancels
    // any run still in progress first.
    LaunchedEffect(uiState.value.refreshKey, block = DataControlEffect(uiState, context, viewModel))

    val showConfirmDialog = remember { mutableStateOf(false) }

    val premiumItemTitle = AppUtils.getStringResource(2131886515)
    val premiumItemDescription = AppUtils.getStringResource(2131886517)
    // The sixth argument is the inverse of the premium state, so it flips whenever isPremium
    // changes.
    val premiumItem = ContactItem(
        premiumItemTitle,
        AppIcons.DataSettings.id,
        premiumItemDescription,
        false,
        false,
        !isPremium.value,
        ViewModelAction(viewModel, 4),
        null
    )

    val dataItemTitle = AppUtils.getStringResource(2131886656)
    val dataItemDescription = AppUtils.getStringResource(2131886653)
    val dataItem = ContactItem(
        dataItemTitle,
        AppIcons.DataStorage.id,
        dataItemDescription,
        false,
        false,
        false,
        ViewModelHandler(viewModel, 3),
        null
    )

    val accountItemTitle = AppUtils.getStringResource(2131886388)
    val accountItemDescription = AppUtils.getStringResource(2131886389)
    val accountItem = ContactItem(
        accountItemTitle,
        AppIcons.AccountData.id,
        accountItemDescription,
        false,
        false,
        false,
        DataControlAction(viewModel, 1),
        null
    )

    val consentItemTitle = AppUtils.getStringResource(2131886618)
    val consentItemDescription = AppUtils.getStringResource(2131886419)
    val consentItem = ContactItem(
        consentItemTitle,
        AppIcons.Consent.id,
        consentItemDescription,
        false,
        false,
        false,
        ConsentAction(consentController, 2),
        null
    )

    // Order is fixed: premium, then data, then consent only in the consent region, then account
    // only when an account exists and accountItemEnabled is set. For example, region true and
    // account enabled gives four rows; otherwise there can be as few as two.
    accountItems.add(premiumItem)
    accountItems.add(dataItem)
    if (gdprRegion.value) {
        accountItems.add(consentItem)
    }
    uiStateSettings.value.account?.let {
        if (uiStateSettings.value.accountItemEnabled) {
            accountItems.add(accountItem)
        }
    }

    // Each dialog is composed only while its uiState flag is true; the subscription dialog gets a
    // null ID when there is no user.
    if (uiState.value.showSubscriptionDialog)
        SubscriptionDialog(uiState.value.user?.subscriptionID, isDarkMode, DismissAction(viewModel, 3))
    if (uiState.value.showExportDialog)
        ExportDialog(uiState, viewModel, colors.dialogColor, isDarkMode)
    if (uiState.value.showImportDialog)
        ImportDialog(uiState, viewModel, colors.dialogColor, isDarkMode)

    Box(modifier = Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        // AccountItemsContent receives the list built above, so its insertion order is the
        // on-screen order.
        LazyColumn(modifier = Modifier.fillMaxSize(), content = AccountItemsContent(accountItems))
        // Visibility here is local state rather than uiState, and the state holder itself is
        // passed to the dialog.
        if (showConfirmDialog.value)
            ShowConfirmDialog(viewModel, showConfirmDialog)
        if (uiState.value.showFeedbackDialog)
            FeedBackDialog(viewModel, uiState, isDarkMode)
    }
}
