/*
 * Handles one click for two screens, picked by the constructor used: mode 0 checks network,
 * sign-in, subscription and form input before asking the file import view model to export a file,
 * and mode 1 finishes the intro agreement by saving flags and navigating on. Every field is stored
 * loosely typed and holds different objects per mode, so invoke casts each back to the type its
 * constructor gave it. Because the object is the click lambda itself, each call rereads the
 * current state values rather than values taken at construction.
 */
package app.callbacks2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.blocker2.BlockerQueryFunction
import app.compose.animation.StringFormatter
import app.compose.ComposeNodeUpdater
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.intro.IntroEvent
import app.intro.IntroUiState
import intro.viewmodel.IntroViewModel
import app.intro.LoadingStateUpdater
import app.navigation.routes2.ScreenViewState
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import java.io.Serializable
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by the file export action (mode 0) and the agreement confirmation (mode 1).
 */
class AgreementActionHandler : () -> Unit {
    /**
     * Mode 0: the password text field; mode 1: whether the agreement is ticked, read as a Boolean.
     */
    private val agreedState: MutableState<*>
    private val userState: State<*>
    private val context: Context
    private val navigator: Any
    /**
     * Mode 0: the flag marking the file name field as in error; mode 1: the IntroViewModel.
     */
    private val viewModelState: Any
    /**
     * Mode 0: the flag marking the password field as in error; mode 1: the CoroutineScope used for
     * the loading update.
     */
    private val coroutineScope: Any
    /**
     * Mode 0: the file name text field; mode 1: a Boolean state handed to LoadingStateUpdater.
     */
    private val errorState: MutableState<*>
    /**
     * Mode 0: the FileImportViewModel that receives events; mode 1: the LazyListState of the intro
     * list.
     */
    private val eventChannel: Any
    /**
     * Mode 0: a Pair whose Boolean first element decides, when offline, whether export is tried;
     * mode 1: the list handed to LoadingStateUpdater.
     */
    private val result: Serializable
    private val mode: Int

    /**
     * Parameters land in fields by the per-mode mapping above, not by matching names.
     */
    constructor(userState: State<DataControlState>, navigator: ActivityResultLauncher<String>, agreedState: MutableState<TextFieldValue>, errorState: MutableState<TextFieldValue>, viewModel: FileImportViewModel, context: Context, viewModelState: MutableState<Boolean>, coroutineScope: MutableState<Boolean>, result: Pair<*, *>) {
        mode = 0; this.userState = userState; this.navigator = navigator; this.agreedState = agreedState; this.errorState = errorState; this.eventChannel = viewModel; this.context = context; this.viewModelState = viewModelState; this.coroutineScope = coroutineScope; this.result = result
    }

    constructor(agreedState: MutableState<Boolean>, userState: State<IntroUiState>, context: Context, navigator: NavController, viewModelState: IntroViewModel, coroutineScope: CoroutineScope, errorState: MutableState<*>, eventChannel: LazyListState, dialogLauncherHolder: java.util.ArrayList<*>) {
        mode = 1; this.agreedState = agreedState; this.userState = userState; this.context = context; this.navigator = navigator; this.viewModelState = viewModelState; this.coroutineScope = coroutineScope; this.errorState = errorState; this.eventChannel = eventChannel; this.result = dialogLauncherHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val launcher = navigator as ActivityResultLauncher<String>
                val viewModel = eventChannel as FileImportViewModel
                val fileNameErrorState = viewModelState as MutableState<Boolean>
                val passwordErrorState = coroutineScope as MutableState<Boolean>
                val state = userState.value as DataControlState
                val password = (agreedState.value as TextFieldValue).text
                val fileNameInput = (errorState.value as TextFieldValue).text
                // Online: signed-out users go to sign-up, subscribed users who are not hanging may
                // export, and all others get a hanging or subscription event.
                if (state.networkStatus) {
                    val user = state.user
                    if (user != null) {
                        // Any one of the three subscription flags is enough.
                        val hasSubscription = user.apexSubscription || user.zenithSubscription || user.lifetime
                        // hanging is compared to false rather than negated, so a null value fails
                        // this test and also the check on true below, ending in the subscription
                        // intent.
                        if (hasSubscription && user.hanging == false) {
                            // A flagged file path takes priority over validation: the launcher is
                            // started with "fc" and nothing is exported.
                            if (state.errorFilePath) {
                                launcher.launch("fc"); return
                            }
                            // Reads as (encrypted export and empty password) or empty file name,
                            // since && binds tighter than ||. The file name is checked first, so
                            // with both empty only the file name error shows; each error raises
                            // its own flag and clears the other.
                            if (state.exportEncryptedSignal && password.isEmpty() || fileNameInput.isEmpty()) {
                                if (fileNameInput.isEmpty()) {
                                    StringFormatter.showToast(context, R.string.file_name_required, context, 0); fileNameErrorState.value = true; passwordErrorState.value = false
                                    return
                                }
                                if (password.isEmpty()) {
                                    StringFormatter.showToast(context, R.string.agreement_required, context, 0); passwordErrorState.value = true; fileNameErrorState.value = false
                                }
                                return
                            }
                            // Removes slashes, backslashes, ? % * : | " < > and dots, so
                            // "my.report?" becomes "myreport"; input made only of these characters
                            // yields an empty name, which is still passed on.
                            val fileName = Pattern.compile("[/\\\\?%*:|\"<>.]").matcher(fileNameInput).replaceAll("")
                            viewModel.onEvent(FileImportEvent.ExportFCFile(fileName, password))
                            return
                        }
                        if (user.hanging == true) {
                            viewModel.onEvent(FileImportEvent.HangingSignal(true))
                        } else {
                            viewModel.onEvent(FileImportEvent.SubscriptionIntent(true, false))
                        }
                    } else {
                        // With no user, opens JoinActivity with view set to signUp and back set to
                        // false.
                        val signUpIntent = ComposeNodeUpdater.createIntent(context, JoinActivity::class.java, "view", "signUp")
                        signUpIntent.putExtra("back", false); context.startActivity(signUpIntent)
                    }
                } else {
                    // Offline: the same path, validation and export steps run without user or
                    // subscription checks, gated only by the Boolean first element of the stored
                    // pair.
                    if ((result as Pair<*, *>).first as Boolean) {
                        if (state.errorFilePath) { launcher.launch("fc") }
                        else if (state.exportEncryptedSignal && password.isEmpty() || fileNameInput.isEmpty()) {
                            if (fileNameInput.isEmpty()) {
                                StringFormatter.showToast(context, R.string.file_name_required, context, 0); fileNameErrorState.value = true; passwordErrorState.value = false
                            } else if (password.isEmpty()) {
                                StringFormatter.showToast(context, R.string.agreement_required, context, 0); passwordErrorState.value = true; fileNameErrorState.value = false
                            }
                        } else {
                            val fileName = Pattern.compile("[/\\\\?%*:|\"<>.]").matcher(fileNameInput).replaceAll("")
                            viewModel.onEvent(FileImportEvent.ExportFCFile(fileName, password))
                        }
                    } else {
                        viewModel.onEvent(FileImportEvent.SubscriptionIntent(true, false))
                    }
                }
            }
            else -> {
                val navController = navigator as NavController
                val viewModel = viewModelState as IntroViewModel
                val scope = coroutineScope as CoroutineScope
                val listState = eventChannel as LazyListState
                val items = result as java.util.ArrayList<*>
                val state = userState.value as IntroUiState
                // Only a ticked agreement moves on; otherwise a coroutine runs LoadingStateUpdater
                // with the stored Boolean state, list state and list.
                if (agreedState.value as Boolean) {
                    if (state.accepted) {
                        // Always true here, since this branch was entered on the same value.
                        val accepted = agreedState.value as Boolean
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background; all three flags are written before the navigation call.
                        context.getSharedPreferences("agreement_pref", Context.MODE_PRIVATE).edit().putBoolean("has_accepted_agreement", accepted).apply()
                        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).apply()
                        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).apply()
                        // BlockerQueryFunction(5) is built and applied to the navigation options
                        // builder.
                        navController.navigate(ScreenViewState.MainComposeView.key) { BlockerQueryFunction(5)(this) }
                    } else if (state.requiresConsent) {
                        viewModel.onEvent(IntroEvent.RequestConsent)
                    } else {
                        StringFormatter.showToast(context, R.string.terms_required, context, 0)
                    }
                } else {
                    scope.launch { LoadingStateUpdater(errorState as MutableState<Boolean>, listState, items as ArrayList<app.features.DismissHost>) }
                }
            }
        }
    }
}
