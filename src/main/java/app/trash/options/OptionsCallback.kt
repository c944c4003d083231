/*
 * Acts as a zero-argument click handler whose action is chosen by `kind`. Each branch casts the
 * four untyped constructor values to the types it needs, so callers must pass them in that
 * branch's order. A mismatch fails with a ClassCastException only when the click runs. Kind 0
 * starts the restore flow in a coroutine. Kind 1 stores agreement acceptance or shows
 * re-authentication. Any other kind opens the summary, routes to sign-up, or reports being
 * offline.
 */
package app.trash.options

import com.veldelix.focs.R
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import kotlinx.coroutines.launch
import app.compose.animation.StringFormatter.showToast
import eventsystem.EventSystemViewModel
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

/**
 * Shared click callback; [kind] selects which action runs and how the
 * four captured values are read.
 */
class OptionsCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The expected order is scope, events, state, sheet state, which is the order
                // TrashOptionsMenu uses for the restore option.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val events = second as EventSystemViewModel
                val state = third as StateHolder
                val sheetState = fourth as androidx.compose.material3.SheetState
                // Restoring suspends while the sheet hides, so the work is launched in the
                // caller's scope and this callback returns at once.
                scope.launch {
                    app.trash.options.restoreOptionCoroutine(
                        events,
                        state,
                        sheetState,
                    )
                }
            }

            1 -> {
                val signUpSuccess = first as androidx.compose.runtime.State<Boolean>
                val context = second as android.content.Context
                val reAuthenticationView = third as MutableState<Boolean>
                val isLoadingLocal = fourth as MutableState<Boolean>
                // On success the acceptance flag is saved, and both the re-authentication view and
                // the loading flag are cleared. On failure only the re-authentication view is
                // shown, and the loading flag keeps its value.
                if (signUpSuccess.value) {
                    // `apply()` updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    context.getSharedPreferences("agreement_pref", Context.MODE_PRIVATE).edit()
                        .putBoolean("has_accepted_agreement", true).apply()
                    reAuthenticationView.value = false
                    isLoadingLocal.value = false
                } else {
                    reAuthenticationView.value = true
                }
            }

            else -> {
                val state = first as State<FocsExplorerState>
                val currentSession = second as State<TextFieldValue>
                val viewModel = third as TodoDetailViewModel
                val context = fourth as Context
                // When online with a signed-in user, the summary opens. When online with no user,
                // the code listens for email verification and starts JoinActivity. When offline,
                // it asks for a network check and shows a toast.
                if (state.value.networkStatus) {
                    if (state.value.user != null) {
                        // Session text with no characters is passed on as null; any other text is
                        // passed on unchanged.
                        val currentSessionUser = currentSession.value.text.takeIf { it.isNotEmpty() }

                        viewModel.onEvent(
                            SummaryAction.SummaryPage(currentSessionUser)
                        )
                        // This is dispatched after the SummaryPage event, so the view model gets
                        // the page first and the view change second.
                        viewModel.onEvent(SummaryAction.SummaryViewChanger("summary", "normal"))
                    } else {
                        viewModel.onEvent(
                            SummaryAction.ListenEmailVerification
                        )

                        val intent = Intent(context, JoinActivity::class.java)
                        // These extras ask JoinActivity for its "signUp" view with "back" set to
                        // false.
                        intent.putExtra("view", "signUp")
                        intent.putExtra("back", false)

                        context.startActivity(intent)
                    }
                } else {
                    viewModel.onEvent(SummaryAction.CheckAndPostNetworkStatus)
                    showToast(context, R.string.no_network_notification, context, 0)
                }
            }
        }
    }
}
