/*
 * Renders a sheet listing three blocker options, each with a click handler built from the shared
 * UI state, context, view model and a stored premium flag and email pair. Premium access comes
 * from the signed-in user's subscription or lifetime flags or, with no user, from an encrypted
 * preference flag that the UI state can revoke. While the state marks the focus window open, a
 * modal sheet host is composed whose dismiss callback clears that flag through the view model.
 * DropDownOptionItem draws each option as a bordered row and forwards taps to its onClick.
 */
package app.selravio.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.bottomsheet.AccessController
import app.compose.ModalBottomSheetHost
import app.ui.components.AppText
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.resources.AppUtils
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.aichat3.OptionsClickHandler
import app.blocker.rules.ActionHandler
import app.sqlite2.ItemClickHandler
import app.state3.DropdownMenuModel
import uikit.isDarkTheme as isDarkMode
import app.ui.responsive.responsiveBorder
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsiveSymmetricPadding as responsiveHorizontalPadding
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import com.veldelix.focs.R
import kotlinx.coroutines.launch

/**
 * Reads uiState.value directly in its body, so any change to the UI state recomposes the whole
 * sheet; tintPct is passed through unchanged to every row.
 */
@Composable
fun FocusSheetContent(
    uiState: State<TodoListUiState>,
    viewModel: TodoListViewModel,
    colorMode: Boolean,
    modalSheetStateFocusSheet: AccessController,
    tintPct: Long
) {
    val themeColors = LocalThemeColors.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Local mirror of the focus-window flag, written by the LaunchedEffect below and by the
    // dismiss callbacks.
    val isSheetVisible = remember {
        mutableStateOf(false)
    }
    // Keyed on nothing, so the encrypted preferences are read once while this composable stays in
    // composition; later changes to the stored flag or to premiumRevoked are not seen until it
    // re-enters.
    val hasPremium = remember {
        val encryptedPrefs =
            EncryptedSharedPreferences.create(
                "premium_preferences",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        // A missing key reads as false, so access is denied until a purchase flag has been stored.
        val isPremium = encryptedPrefs.getBoolean("is_premium", false)
        encryptedPrefs.getString("user_email", null)
        // Example: is_premium true with premiumRevoked true gives false; is_premium true with
        // premiumRevoked false gives true.
        val canAccess = isPremium && !uiState.value.premiumRevoked
        mutableStateOf(canAccess)
    }
    val user = uiState.value.user

    // Recomputed only when the user object changes; with a signed-in user the stored flag is
    // ignored.
    val projectPremiumStatus =
        remember(user) {
            mutableStateOf(
                if (uiState.value.user == null) {
                    hasPremium.value
                } else {
                    (uiState.value.user?.zenithSubscription == true ||
                            uiState.value.user?.lifetime == true)
                }
            )
        }
    val isSheetVisible_ = uiState.value.isFocusWindowOpen
    // Observe sheet visibility state changes
    LaunchedEffect(isSheetVisible_) {
        isSheetVisible.value = uiState.value.isFocusWindowOpen
    }

    // Reads the stored flag and email once; the email is null when it was never stored, and both
    // values are handed to every click handler.
    val premiumPreferencesState =
        remember {
            val encryptedPrefs =
                EncryptedSharedPreferences.create(
                    "premium_preferences",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            val isPremium = encryptedPrefs.getBoolean("is_premium", false)
            val userEmail = encryptedPrefs.getString("user_email", null)
            mutableStateOf(Pair(isPremium, userEmail))
        }
    // Destructuring a MutableState yields its current value and a setter; the value also serves as
    // a remember key for the handlers below.
    val (premiumPreferences, setPremiumPreferences) = premiumPreferencesState

    // The option object is rebuilt on every recomposition, but its handler is remembered and
    // replaced only when uiState, context, viewModel or the preference pair change; Pair compares
    // by value, so re-reading identical values keeps the same handler.
    val appBlockerOption =
        DropdownMenuModel(
            AppUtils.getStringResource(R.string.blocked_apps),
            IconResource.ProjectAppBlocker.resId,
            AppUtils.getStringResource(R.string.configure_app_blocker),
            !projectPremiumStatus.value,
            false,
            null,
            remember(uiState, context, viewModel, premiumPreferences) {
                ItemClickHandler(
                    uiState,
                    context,
                    viewModel,
                    premiumPreferences
                )
            }
        )
    // Same shape as the app blocker option, with a handler of its own type and the same remember
    // keys.
    val websiteBlockerOption =
        DropdownMenuModel(
            AppUtils.getStringResource(R.string.blocked_websites),
            IconResource.NormalAppBlocker.resId,
            AppUtils.getStringResource(R.string.configure_website_blocker),
            !projectPremiumStatus.value,
            false,
            null,
            remember(uiState, context, viewModel, premiumPreferences) {
                OptionsClickHandler(
                    uiState,
                    context,
                    viewModel,
                    premiumPreferences
                )
            }
        )
    // Third option, again locked by the negated access value and given its own handler.
    val lanreLixOption =
        DropdownMenuModel(
            AppUtils.getStringResource(R.string.notification_blocker),
            IconResource.ProjectsOptionsLanreLix.resId,
            AppUtils.getStringResource(R.string.notification_blocker_subtitle),
            !projectPremiumStatus.value,
            false,
            null,
            remember(uiState, context, viewModel, premiumPreferences) {
                ActionHandler(
                    uiState,
                    context,
                    viewModel,
                    premiumPreferences
                )
            }
        )

    // The close entry is prepared but not part of the option list
    val closeName = AppUtils.getStringResource(R.string.close)
    val closeIcon = IconResource.Close.resId
    val close = remember(coroutineScope, viewModel) {
        {
            coroutineScope.launch {
                isSheetVisible.value = false
                viewModel.changeFocusWindowStatus(TodoViewAction.ChangeFocusWindowSignal(false))
            }
        }
    }

    // Keyed on uiState.value, so the list and the options captured in it are rebuilt only when the
    // state value stops comparing equal to the previous one; options created in other
    // recompositions are discarded.
    val dropDownOptions: List<DropdownMenuModel> =
        remember(uiState.value) {
            mutableListOf<DropdownMenuModel>().apply {
                add(appBlockerOption)
                add(websiteBlockerOption)
                add(lanreLixOption)
            }
        }

    val newUser = uiState.value.isFocusWindowOpen

    // Handle dismissal while the focus window is open
    if (newUser) {
        // With a dialog already open, dismissing only clears the view-model flag and leaves the
        // sheet controller and the local mirror untouched.
        if (uiState.value.hasOpenDialog) {
            ModalBottomSheetHost(
                onDismiss = remember(viewModel) { CloseSheetEffect(viewModel) }
            )
        } else {
            // Without a dialog, dismissal clears the local mirror, then the view-model flag, then
            // hides the sheet controller, all inside one coroutine launched on the composition
            // scope.
            ModalBottomSheetHost(
                onDismiss = remember(coroutineScope, viewModel) {
                    {
                        coroutineScope.launch {
                            isSheetVisible.value = false
                            viewModel.changeFocusWindowStatus(TodoViewAction.ChangeFocusWindowSignal(false))
                            modalSheetStateFocusSheet.setVisible(false)
                        }
                    }
                }
            )
        }
    }

    // Height wraps the content, so the sheet grows with the number of options instead of filling
    // the screen.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(themeColors.background, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                modifier = Modifier
                    .responsivePadding(10.dp, 10.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = AppUtils.getStringResource(R.string.project_tools_configuration),
                fontSize = 18,
                color = themeColors.textColor,
                textAlign = TextAlign.Center
            )
            // A 0.5dp full-width strip in the border color acts as the divider under the title.
            Spacer(
                modifier = Modifier
                    .responsiveHeight(0.5.dp)
                    .fillMaxWidth()
                    .background(themeColors.borderColor, RectangleShape)
            )

            // Both branches produce the same items; the content lambda is remembered on the
            // options and tintPct so the LazyColumn receives a stable lambda between
            // recompositions.
            if (isDarkMode()) {
                LazyColumn(
                    modifier = Modifier.padding(20.dp),
                    content = remember(dropDownOptions, tintPct) { FocsListContent(dropDownOptions, tintPct) }
                )
            } else {
                LazyColumn(
                    modifier = Modifier.padding(20.dp),
                    content = remember(dropDownOptions, tintPct) { FocsListFooter(dropDownOptions, tintPct) }
                )
            }
        }
    }
}

/**
 * Items are keyed by their index, so remembered per-row state such as the interaction source stays
 * with a position rather than with a particular option.
 */
private fun FocsListFooter(
    dropDownOptions: List<DropdownMenuModel>,
    tintPct: Long
): LazyListScope.() -> Unit =
    {
        itemsIndexed(
            items = dropDownOptions,
            key = { index, _ -> index },
            itemContent =
                { _, item ->
                    DropDownOptionItem(
                        item,
                        tintPct
                    )
                }
        )
    }

/**
 * Builds the same indexed item list as FocsListFooter; only the dark-theme branch uses it.
 */
private fun FocsListContent(dropDownOptions: List<DropdownMenuModel>, tintPct: Long): LazyListScope.() -> Unit =
    {
        itemsIndexed(
            items = dropDownOptions,
            key = { index, _ -> index },
            itemContent =
                { _, item ->
                    DropDownOptionItem(
                        item,
                        tintPct
                    )
                }
        )
    }

/**
 * Draws one option as a rounded, bordered, clickable row holding the icon, a name and subtitle
 * column, and an optional badge.
 */
@Composable
fun DropDownOptionItem(
    dropDownOptionItem: DropdownMenuModel,
    tintPct: Long
) {
    val iconResource = dropDownOptionItem.icon
    val isSpecialAction = dropDownOptionItem.highlighted
    val themeColors = LocalThemeColors.current
    val isDarkMode = isDarkMode()

    // Both themes use the same layout in separate composition groups
    if (isDarkMode) {
        // Outer padding comes before clip and border so the spacing sits outside the outline; clip
        // precedes clickable so the ripple stays inside the rounded shape, and the inner padding
        // after clickable keeps the whole bordered box tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .responsivePadding(5.dp, 5.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(10.dp))
                .responsiveBorder(1, themeColors.borderColor, RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = themeColors.rippleColor)
                ) { dropDownOptionItem.onClick() }
                .responsivePadding(5.dp, 5.dp, 10.dp, 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The option name doubles as the content description, so accessibility services
            // announce the same text the row shows.
            Icon(
                painter = painterResource(iconResource),
                contentDescription =
                    dropDownOptionItem.name,
                modifier = Modifier.responsiveSize(40),
                tint = themeColors.textColor
            )
            // As the only weighted child, this column takes all the width left after the 40-unit
            // icon and any badge.
            Column(
                modifier = Modifier
                    .weight(6f)
                    .wrapContentHeight()
                    .responsiveHorizontalPadding(10.dp)
            ) {
                AppText(
                    modifier = Modifier,
                    text = dropDownOptionItem.name,
                    fontSize = 18,
                    fontWeight = FontWeight.W800,
                    color = themeColors.textColor
                )
                AppText(
                    modifier = Modifier.responsivePadding(5.dp),
                    text = dropDownOptionItem.subtitle,
                    fontSize = 15,
                    fontWeight = FontWeight.W500,
                    color = themeColors.textColor
                )
            }
            // The badge is composed only for highlighted options and uses the theme's badge
            // colors, clipped to 5dp corners.
            if (isSpecialAction) {
                AppText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(themeColors.badgeBackgroundColor, RectangleShape)
                        .responsiveHorizontalPadding(5.dp),
                    text = "",
                    fontSize = 15,
                    fontWeight = FontWeight.Normal,
                    color = themeColors.badgeTextColor
                )
            }
        }
    } else {
        // Light-theme row with the same modifier order as the dark branch: spacing outside the
        // border, ripple clipped to the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .responsivePadding(5.dp, 5.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(10.dp))
                .responsiveBorder(1, themeColors.borderColor, RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = themeColors.rippleColor)
                ) { dropDownOptionItem.onClick() }
                .responsivePadding(5.dp, 5.dp, 10.dp, 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same icon sizing and tint as the dark branch, described by the option name.
            Icon(
                painter = painterResource(iconResource),
                contentDescription =
                    dropDownOptionItem.name,
                modifier = Modifier.responsiveSize(40),
                tint = themeColors.textColor
            )
            // Weighted column filling the width left over by the icon and badge.
            Column(
                modifier = Modifier
                    .weight(6f)
                    .wrapContentHeight()
                    .responsiveHorizontalPadding(10.dp)
            ) {
                AppText(
                    modifier = Modifier,
                    text = dropDownOptionItem.name,
                    fontSize = 18,
                    fontWeight = FontWeight.W800,
                    color = themeColors.textColor
                )
                AppText(
                    modifier = Modifier.responsivePadding(5.dp),
                    text = dropDownOptionItem.subtitle,
                    fontSize = 15,
                    fontWeight = FontWeight.W500,
                    color = themeColors.textColor
                )
            }
            // Badge shown only for highlighted options, matching the dark branch.
            if (isSpecialAction) {
                AppText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(themeColors.badgeBackgroundColor, RectangleShape)
                        .responsiveHorizontalPadding(5.dp),
                    text = "",
                    fontSize = 15,
                    fontWeight = FontWeight.Normal,
                    color = themeColors.badgeTextColor
                )
            }
        }
    }
}
