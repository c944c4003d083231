/*
 * Builds the project options bottom-sheet menu. It reads premium and subscription status, and from
 * the current project state it works out the pin label, the row colour and whether the project is
 * in the blocker list. Each action is wrapped in a DismissHost, and the list is filtered by
 * editability and ownership, then shown in a LazyColumn that slides in from below. Derived values
 * are remembered and keyed on what they read, so they are rebuilt only when that key changes.
 * Every row is drawn by ProjectOptionsList with one shared colour state.
 */
package app.menu.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.veldelix.focs.R
import home.actions.CallbackInvokeAllAction
import app.menu.ui.ProjectSheetEditAction as ProjectMenuEditAction
import app.home.state.HomeViewModel
import app.options.DismissHost
import app.pinning.PinOptionAction
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.resources.AppUtils
import chatui.RandomColorExt.toColor as DividerComposable
import app.sheet.BackPressAction
import app.icons.IconResource
import app.icons.LocalThemeColors as LocalCrashShieldUtils
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun ProjectOptionsMenu(
    state: State<ProjectState>,
    modalSheetState: ModalBottomSheetState,
    homeViewModel: HomeViewModel,
    viewModel: ProjectListViewModel,
    holder: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
) {
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    val crashShield = LocalCrashShieldUtils.current
    // Premium status cached in encrypted preferences.
    val premiumPrefs = remember {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        val isPremium = prefs.getBoolean("is_premium", false)
        val email = prefs.getString("user_email", null)
        mutableStateOf(isPremium to email)
    }
    // Pair of the stored premium flag and stored email, passed unchanged to both premium actions.
    val premium = premiumPrefs.value
    val premiumState = remember {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        val isPremium = prefs.getBoolean("is_premium", false)
        prefs.getString("user_email", null)
        // Counts as premium only if the flag is set and the state's succes collection is empty;
        // with no keys this is worked out once, while the menu stays in composition.
        mutableStateOf(isPremium && state.value.succes.isEmpty())
    }
    val user = state.value.user
    // A signed-in user is judged by the subscription or lifetime flag; with no user, the stored
    // premium result is used. Keying on user recomputes this on sign-in or sign-out.
    val subscribed = remember(user) {
        mutableStateOf(
            if (user == null) {
                premiumState.value
            } else {
                user.zenithSubscription || user.lifetime
            }
        )
    }

    // An unpinned project shows the pin label and a pinned one shows the unpin label; keyed on the
    // pin flag, so toggling it swaps the text.
    val pinText = remember(state.value.projectLive.pin) {
        mutableStateOf(
            context.getString(
                if (!state.value.projectLive.pin) R.string.project_pin else R.string.project_unpin
            )
        )
    }

    val colorRandom = state.value.projectLive.colorRandom
    // The project's own colorRandom wins when present; otherwise a random theme colour is picked.
    // Keying on colorRandom keeps that random pick fixed instead of drawing a new one on each
    // recomposition.
    val colorState = remember(colorRandom) {
        mutableStateOf(if (colorRandom != null) DividerComposable(colorRandom) else crashShield.randomColor())
    }

    // Blocker entries hold string ids, so the project id is turned into a string before comparing.
    val inList = remember(state.value.projectLive) {
        mutableStateOf(
            state.value.blockerList.any { it.id == state.value.projectLive.id.toString() }
        )
    }

    val editOption = DismissHost(
        title = AppUtils.getStringResource(R.string.project_edit),
        icon = IconResource.Edit.icon.resId,
        onClick = remember(scope, modalSheetState, viewModel, homeViewModel) {
            ProjectMenuEditAction(scope, modalSheetState, viewModel, homeViewModel, 1)
        },
    )

    val premiumOption = DismissHost(
        title = AppUtils.getStringResource(2131886515),
        locked = !subscribed.value,
        icon = IconResource.Premium.icon.resId,
        onClick = remember(state, scope, modalSheetState, viewModel, context, premium) {
            PremiumOptionAction(state, context, premium, scope, viewModel, modalSheetState)
        },
    )

    val ownerPremiumOption = DismissHost(
        title = AppUtils.getStringResource(2131886434),
        locked = !subscribed.value,
        icon = IconResource.Encrypted.resId,
        onClick = remember(state, scope, modalSheetState, viewModel, context, premium) {
            OwnerPremiumOptionAction(state, context, premium, scope, viewModel, modalSheetState)
        },
    )

    val blockerOption = DismissHost(
        title = AppUtils.getStringResource(2131886382),
        icon = IconResource.Trash.icon.resId,
        onClick = remember(inList, scope, eventSystemViewModel, state, modalSheetState, context) {
            BlockerOptionAction(scope, context, inList, eventSystemViewModel, state, modalSheetState)
        },
    )

    val pinOption = DismissHost(
        title = pinText.value,
        icon = IconResource.Pin.icon.resId,
        onClick = remember(scope, state, viewModel, modalSheetState) {
            PinOptionAction(2, state, scope, viewModel, modalSheetState)
        },
    )

    val blockerHolderOption = DismissHost(
        title = AppUtils.getStringResource(2131886181),
        icon = IconResource.Archive.icon.resId,
        onClick = remember(inList, scope, eventSystemViewModel, state, holder, modalSheetState, context) {
            BlockerHolderOptionAction(scope, context, inList, eventSystemViewModel, state, holder, modalSheetState)
        },
    )

    // Options that change the project are limited by editability and ownership.
    val project = state.value.projectLive
    // False when nobody is signed in, even for a project with no owner.
    val isOwner = user != null && project.owner == user.uid
    // listOfNotNull drops each option whose takeUnless test is true. Example: a non-editable
    // project owned by uid "b", viewed by uid "a": isOwner is false, so the owner-premium, premium
    // and edit options are all dropped, leaving blocker, pin and blocker-holder. The last three
    // are never filtered.
    val options = listOfNotNull(
        ownerPremiumOption.takeUnless {
            (!project.editable && !isOwner) || (project.owner != user?.uid && project.owner != null)
        },
        premiumOption.takeUnless {
            (!project.editable || project.encrypted) && !isOwner && project.owner != null
        },
        editOption.takeUnless { !project.editable && !isOwner },
        blockerOption,
        pinOption,
        blockerHolderOption,
    )

    // The back handler exists only while the sheet is visible, so back presses behave normally
    // once it is hidden.
    if (modalSheetState.isVisible) {
        BackHandler(
            enabled = true,
            onBack = remember(scope, modalSheetState) { BackPressAction(5, scope, modalSheetState) },
        )
    }

    // Starts false so that AnimatedVisibility sees a change and runs the enter slide; starting
    // true would show the list with no animation.
    val visible = remember { mutableStateOf(false) }
    // Starts the entrance animation once the menu enters composition.
    LaunchedEffect(Unit) {
        visible.value = true
    }

    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        LazyColumn {
            // Each row gets a fresh ProjectOptionsList holding the whole filtered list and the
            // shared colour state, and it picks its entry by index.
            items(options.size) { index ->
                ProjectOptionsList(options, colorState)(this, index)
            }
        }
    }
}
