/*
 * Renders the top bar of the projects screen, with a title, search, a premium button and an
 * overflow dropdown menu, from a ProjectState held by ProjectListViewModel. Each recomposition
 * reads state.value and rebuilds the menu items and visible controls from it, while user actions
 * go back to the view model (search, import, update, file picking). Premium status comes from two
 * places: a flag cached in encrypted preferences, read once, and the signed-in user's subscription
 * fields. The search field and the title row swap places based on isSearchOpen, and focus and
 * keyboard handling follow that flag.
 */
package app.settings

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.menu.DropdownMenuModel
import app.files.ImportFileContract
import app.icons.ActionIcon
import app.icons.ThemeColors
import app.settings.PremiumDialog as SubscriptionDialog
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.components.AppText
import app.countries.styledTextField as SearchTextField
import app.ui.dimens.responsiveBorder
import app.ui.modifier.responsiveHeight
import app.ui.dimens.responsiveHeightIn
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveWidth
import app.ui.dropdown.AppDropdownMenu
import app.settings.DropdownMenuContent
import app.account.ui.AccountScreen
import app.util.rememberActivity
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

/**
 * Composes the bar. The caller owns isLoggedIn, showcaseState and showcaseItems, and this function
 * writes into them. showcaseItems gets the menu icon's layout position. visible only controls
 * whether the showcase hint next to the title is shown.
 */
@Composable
fun SettingsContent(
    navControllerGlobal: NavHostController,
    state: State<ProjectState>,
    title: String,
    isLoggedIn: MutableState<Boolean>,
    showcaseState: MutableState<Boolean>,
    viewModel: ProjectListViewModel,
    visible: Boolean,
    showcaseItems: MutableState<List<ShowcaseItem>>
) {
    val context = LocalContext.current
    val activity: Activity? = rememberActivity(context)
    val colors = ThemeColors.current
    // Plain remember rather than rememberSaveable, and kept outside the search branch, so typed
    // text survives closing and reopening search within one composition but not a configuration
    // change.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Back closes the open search field
    if (state.value.isSearchOpen) {
        // The handler exists only while search is open, because it leaves composition when the if
        // turns false. It runs the same three steps as the close icon: clear the view-model flag,
        // release focus and hide the keyboard.
        BackHandler {
            viewModel.closeSearch()
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
    }

    // Keyed on isSearchOpen, so it reruns each time the flag flips. Focus is requested only on the
    // open transition. The effect runs after composition, so the text field carrying
    // focusRequester is already attached by then.
    LaunchedEffect(state.value.isSearchOpen) {
        if (state.value.isSearchOpen) {
            focusRequester.requestFocus()
        }
    }

    // Premium flag cached locally in encrypted preferences
    val localPremium = remember {
        // remember has no keys, so this block runs once per composition instance. The preferences
        // are opened and read only on first composition, not when they change later.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val storedPremium = prefs.getBoolean("is_premium", false)
        prefs.getString("user_email", null)
        // The cached flag counts only when no one is signed in at first composition. For example,
        // stored true and isSignedIn false gives true. Stored true with isSignedIn true gives
        // false. Later sign-in changes do not recompute this value.
        mutableStateOf(storedPremium && !state.value.isSignedIn)
    }
    // Recomputed whenever the user object changes. With no user it falls back to the cached local
    // flag. Otherwise either zenithSubscription or lifetime being exactly true makes it true, and
    // null fields count as false.
    val isPremium = remember(state.value.user) {
        mutableStateOf(
            if (state.value.user == null) {
                localPremium.value
            } else {
                state.value.user?.zenithSubscription == true || state.value.user?.lifetime == true
            }
        )
    }

    // Saveable, so the menu's open state survives configuration changes such as rotation.
    val menuExpanded = rememberSaveable { mutableStateOf(false) }

    // Dialog state for premium prompts
    val showPremiumDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true. It receives the MutableState itself so
    // it can clear the flag to close.
    if (showPremiumDialog.value) {
        SubscriptionDialog(isLoggedIn.value, showPremiumDialog)
    }

    // Registered during composition so it survives recompositions. Whatever the contract returns
    // is handed straight to the view model.
    val fileLauncher = rememberLauncherForActivityResult(ImportFileContract()) { result ->
        viewModel.onFileImported(result)
    }

    // Build dropdown items
    val dropdownItems = ArrayList<DropdownMenuModel>()

    // Items are added in display order and the list is rebuilt from scratch on every
    // recomposition, so an item's position depends on how many conditional items come before it.
    // This header item and the next one supply custom content instead of an onClick.
    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131886821),
            icon = ActionIcon.Settings.id,
            content = { AccountMenuHeader(state, navControllerGlobal, menuExpanded) }
        )
    )
    dropdownItems.add(DropdownMenuModel(content = { AccountScreen(navControllerGlobal, viewModel.uiState, menuExpanded) }))

    val user = state.value.user
    // The coin balance item needs all three conditions: a user object, isSignedIn true and a
    // non-null account. The user is captured in a local val so the lambda uses a non-null value.
    if (user != null) {
        if (state.value.isSignedIn && state.value.account != null) {
            dropdownItems.add(
                DropdownMenuModel(
                    label = stringResource(2131886552),
                    icon = ActionIcon.FCoin.id,
                    content = { CoinBalance(user) }
                )
            )
        }
    }

    // Update item, shown when an update is available
    if (state.value.hasUpdate && state.value.showUpdate) {
        // The label joins a localized string with the version. For example, a latestVersion of 3.2
        // gives "<label> (v3.2)". context.getString is used because the string is built inside a
        // plain expression before being passed in.
        val updateLabel = "${context.getString(2131887394)} (v${state.value.latestVersion})"
        // The same hasUpdate and showUpdate pair also draws the badge on the menu button below, so
        // the badge and this item appear together.
        dropdownItems.add(
            DropdownMenuModel(
                label = updateLabel,
                icon = ActionIcon.Update.id,
                enabled = true,
                onClick = {
                    menuExpanded.value = false
                    viewModel.startUpdate(activity, state.value)
                }
            )
        )
    }

    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131886656),
            icon = ActionIcon.Import.id,
            onClick = {
                menuExpanded.value = false
                viewModel.openImport()
            }
        )
    )

    // Tells the view model the file manager is opening, then starts the system picker. The result
    // comes back through fileLauncher to onFileImported.
    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131886555),
            icon = ActionIcon.FileManager.id,
            onClick = {
                menuExpanded.value = false
                viewModel.openFileManager()
                fileLauncher.launch(Unit)
            }
        )
    )

    // The trash, archive and app-settings entries leave menuExpanded unchanged, unlike the update,
    // import and file manager entries, which close the menu first.
    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131887379),
            icon = ActionIcon.Trash.id,
            onClick = { openTrash(context) }
        )
    )

    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131886181),
            icon = ActionIcon.Archive.id,
            onClick = { openArchive(context) }
        )
    )

    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131887210),
            icon = ActionIcon.Settings2.id,
            onClick = { openAppSettings(context) }
        )
    )

    dropdownItems.add(
        DropdownMenuModel(
            label = stringResource(2131886601),
            icon = ActionIcon.Settings.id,
            content = { MenuFooter() }
        )
    )

    // Called with the current login value on every recomposition, so any window changes follow
    // isLoggedIn.
    WindowAppearanceEffect(isLoggedIn.value)

    // The empty column takes 8 of 9.5 weight units, which pushes the dropdown anchor box into the
    // last 1.5 units on the right, roughly 16% of the width.
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(modifier = Modifier.weight(8f)) {}
        Box(modifier = Modifier.weight(1.5f).responsivePadding(bottom = 10f)) {
            // Settings dropdown menu
            AppDropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
                modifier = Modifier
                    .wrapContentHeight()
                    .background(colors.menuBackground)
                    .wrapContentWidth(),
                elevation = 10f,
                content = { DropdownMenuContent(dropdownItems, colors) }
            )
        }
    }

    // Reruns whenever the user object changes. It passes the activity, which may be null if none
    // is found, and the state snapshot taken when the effect starts.
    LaunchedEffect(state.value.user) {
        refreshUserState(activity, state.value)
    }

    Row(
        modifier = Modifier
            .responsiveHeight(55)
            .responsivePadding(start = 10f, bottom = 15f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Closed search shows the title, the search icon, the optional premium button and the menu
        // button. Open search replaces all of them with the text field and a close icon.
        if (!state.value.isSearchOpen) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(5.dp))
                    .wrapContentHeight()
                    .responsivePadding(horizontal = 5f)
                    .responsivePadding(end = 18f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = title,
                    fontSize = 22,
                    fontWeight = FontWeight.Bold,
                    color = colors.textColor,
                    textAlign = TextAlign.Start
                )
                // The hint is shown when visible is false and animates in and out as that flag
                // changes.
                AnimatedVisibility(visible = !visible) {
                    ShowcaseHint(showcaseState, colors, context)
                }
            }
            // Tapping only asks the view model to open search. The bar switches once isSearchOpen
            // comes back true, and the LaunchedEffect above then focuses the field.
            Icon(
                painter = painterResource(ActionIcon.Search.id),
                contentDescription = stringResource(2131887174),
                modifier = Modifier
                    .responsiveSize(30f)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colors.rippleColor),
                        onClick = { viewModel.openSearch() }
                    )
                    .responsivePadding(horizontal = 2f),
                tint = colors.textColor
            )
            Spacer(modifier = Modifier.responsiveWidth(15f))

            // Premium button, shown while the user has no subscription
            if ((state.value.user == null ||
                    (state.value.user?.zenithSubscription == false && state.value.user?.lifetime == false)) &&
                !localPremium.value
            ) {
                Column(
                    modifier = Modifier
                        .responsiveHeightIn(30, 100)
                        .wrapContentWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val borderBrush = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd))
                    // Modifier order matters here. The padding before the border puts space
                    // outside the gradient outline. clip comes before clickable so the ripple
                    // stays inside the rounded shape. The trailing paddings then pad the text
                    // inside the outline.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .responsivePadding(start = 10f, top = 10f)
                            .responsiveBorder(1, borderBrush, RoundedCornerShape(5.dp))
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.Transparent)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = colors.rippleColor),
                                onClick = { openPremiumScreen(context, state.value) }
                            )
                            .responsivePadding(horizontal = 5f)
                            .responsivePadding(end = 4f, bottom = 4f),
                        contentAlignment = Alignment.Center
                    ) {
                        AppText(
                            text = stringResource(2131886612),
                            fontSize = 16,
                            fontWeight = FontWeight.SemiBold,
                            color = colors.gradientStart,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                Spacer(modifier = Modifier.responsiveWidth(15f))
            }

            // Tapping toggles the saveable menuExpanded flag. The dropdown above reads it and also
            // clears it when dismissed.
            Box(
                modifier = Modifier
                    .responsiveSize(40f)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colors.rippleColor),
                        onClick = { menuExpanded.value = !menuExpanded.value }
                    )
                    .responsivePadding(horizontal = 5f),
                contentAlignment = Alignment.Center
            ) {
                // Same premium test as the button above. Non-premium users get the plain menu icon
                // and premium users get the premium variant. Both use Color.Unspecified, so the
                // painter's own colors are kept.
                if ((state.value.user == null ||
                        (state.value.user?.zenithSubscription == false && state.value.user?.lifetime == false)) &&
                    !localPremium.value
                ) {
                    // onGloballyPositioned fires after each layout that moves this icon, so the
                    // showcase target is re-registered with fresh coordinates every time. The two
                    // icon branches register the same way, so the target exists whichever icon is
                    // shown.
                    Icon(
                        painter = painterResource(ActionIcon.Menu.id),
                        contentDescription = stringResource(2131886987),
                        modifier = Modifier
                            .responsiveSize(30f)
                            .onGloballyPositioned { coordinates ->
                                registerShowcaseTarget(showcaseItems, context, coordinates)
                            },
                        tint = Color.Unspecified
                    )
                } else {
                    Icon(
                        painter = painterResource(ActionIcon.MenuPremium.id),
                        contentDescription = stringResource(2131886987),
                        modifier = Modifier
                            .responsiveSize(30f)
                            .onGloballyPositioned { coordinates ->
                                registerShowcaseTarget(showcaseItems, context, coordinates)
                            },
                        tint = Color.Unspecified
                    )
                }

                // Badge marking an available update
                if (state.value.hasUpdate && state.value.showUpdate) {
                    // An empty Spacer drawn as a filled circle, pinned to the top-end corner of
                    // the 40-size box through align.
                    Spacer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colors.badgeColor)
                            .responsiveSize(15f)
                            .align(Alignment.TopEnd)
                            .responsivePadding(start = 15f, bottom = 10f)
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .responsivePadding(end = 18f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each keystroke updates the local field value, keeping cursor and selection, and
                // sends only the plain text to the view model's search. The focusRequester links
                // this field to the focus effect and to the back and close handlers.
                SearchTextField(
                    value = searchQuery.value,
                    onValueChange = { newValue ->
                        searchQuery.value = newValue
                        viewModel.search(newValue.text)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(colors.searchBackground)
                        .focusRequester(focusRequester),
                    textColor = colors.textColor,
                    fontSize = 18,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    placeholder = stringResource(2131887174),
                    placeholderColor = colors.hintColor,
                    placeholderFontSize = 18
                )
                // Uses the same close sequence as the BackHandler, so closing by icon or by back
                // leaves the same focus and keyboard state. The query text is kept in searchQuery.
                Icon(
                    painter = painterResource(ActionIcon.Close.id),
                    contentDescription = stringResource(2131886262),
                    modifier = Modifier
                        .responsiveSize(30f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = colors.rippleColor),
                            onClick = {
                                viewModel.closeSearch()
                                focusRequester.freeFocus()
                                keyboardController?.hide()
                            }
                        )
                        .responsivePadding(horizontal = 2f),
                    tint = colors.textColor
                )
            }
        }
    }
}
