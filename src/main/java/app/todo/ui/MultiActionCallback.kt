/*
 * Bundles several two-argument UI actions into one function object, with the branch picked by
 * caseIndex. firstArg and secondArg are cast per branch to states, view models, contexts or
 * callbacks. Most branches mutate Compose state, send an event, navigate or start an activity,
 * then return Unit; case 0 instead returns a selected string. Mismatched argument types throw
 * ClassCastException at invoke time.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import app.blocker.edit.SwitchedMapper
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.compose.animation.StringFormatter
import dialogs.DismissHost
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import ai.chat.viewmodel.AIChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class MultiActionCallback(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : Function0<Any?> {

    /**
     * The upcast to Any? makes overload resolution pick the primary constructor, so this one
     * delegates instead of calling itself.
     */
    constructor(caseIndex: Int, firstArg: MutableState<*>, secondArg: Any?) :
            this(caseIndex, firstArg as Any?, secondArg)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val base = firstArg as MutableState<String?>
                val selectedSim = secondArg as MutableState<String?>

                // base wins unless it is null or empty. For example, base "" with selectedSim "B"
                // yields "B". The result can still be null if selectedSim holds null.
                val activeSim = (if (base.value.isNullOrEmpty()) selectedSim else base).value

                return activeSim
            }

            1 -> {
                val focusManager = secondArg as () -> Unit
                val searchQueryState = firstArg as MutableState<TextFieldValue>

                // The focus callback runs before the query is cleared, and the reset also puts the
                // cursor back at position 0.
                focusManager.invoke()
                searchQueryState.value = TextFieldValue("")

                return kotlin.Unit
            }

            2 -> {
                val vm = firstArg as GBlockerViewModel
                val stateRunLimit = secondArg as State<BlockerState>

                // Sends the inverse of the current flag, so a true runLimit requests false.
                vm.handleEvent(BlockerAction.ChangeRunLimit(!stateRunLimit.value.runLimit))
                return kotlin.Unit
            }

            3 -> {
                val scope = firstArg as CoroutineScope
                val pagerState = secondArg as PagerState

                // launch returns at once, so invoke completes before the animated scroll to page 0
                // finishes.
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }
                return kotlin.Unit
            }

            4 -> {
                val stateObserver = secondArg as State<AIChatState>
                val clickTrack = firstArg as MutableState<Boolean>

                // Only sets the flag to true, and only when the state is editable. Nothing here
                // ever resets it.
                if (stateObserver.value.editable) {
                    clickTrack.value = true
                }
                return kotlin.Unit
            }

            5 -> {
                val ctx = firstArg as Activity
                val title = secondArg as String

                // ctx must be an Activity. The title and fixed URL travel as extras for the web
                // view screen.
                val intent = Intent(ctx, WebViewActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", "https://terms.example/terms-of-use/")

                ctx.startActivity(intent)
                return kotlin.Unit
            }

            6 -> {
                val horizontalAnimation = secondArg as DismissHost
                val activeTabState = firstArg as MutableState<Boolean>

                // The tab flag is cleared even when no dismiss handler is set.
                horizontalAnimation.onDismiss?.invoke()
                activeTabState.value = false
                return kotlin.Unit
            }

            7 -> {
                val activeTabState = firstArg as MutableState<String>
                // A non-String secondArg throws here before any state changes.
                activeTabState.value = secondArg as String
                return kotlin.Unit
            }

            8 -> {
                val entry = firstArg as State<NavBackStackEntry?>
                val navController = secondArg as NavHostController
                val route = entry.value?.destination?.route

                // Skips navigation when "plans" is already current, which avoids stacking a
                // duplicate. A null entry or destination gives a null route and does navigate. The
                // options builder is configured through SwitchedMapper(5).
                if (route != "plans") {
                    navController.navigate("plans") { SwitchedMapper(5)(this) }
                }
                return kotlin.Unit
            }

            else -> {
                // Handles index 9 and any other unmatched value. The market screen starts first,
                // then the pending intent is cleared, then the insufficient-coin dialog is hidden.
                val safeContext = firstArg as Context
                val vm = secondArg as TodoListViewModel

                StringFormatter.startActivity(safeContext, FCoinMarketActivity::class.java)
                vm.onAction(TodoViewAction.FCoinMarketIntentClean)
                vm.onAction(TodoViewAction.InsufficientFCoinDialogSignal(false))
                return kotlin.Unit
            }
        }
    }
}
