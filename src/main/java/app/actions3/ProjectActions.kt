/*
 * Wraps one of two click actions as a no-argument function, chosen only by the argument order of
 * the public constructor used. Both actions read the current note state at the time they are
 * invoked, not when they are built, and then send intents to the view model.
 */
package app.actions3

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import gb.openUrl
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity

// Mode 0 opens the project URL, any other mode opens the subscription screen
class ProjectActions private constructor(
    private val mode: Int,
    private val context: Context,
    private val uiState: State<NoteState>,
    private val events: NoteEditorViewModel
) : Function0<Unit> {

    /**
     * Context first selects mode 1, the subscription action.
     */
    constructor(
        context: Context,
        uiState: State<NoteState>,
        events: NoteEditorViewModel
    ) : this(1, context, uiState, events)

    /**
     * State first selects mode 0, the URL action. Swapping the first two arguments at a call site
     * silently changes the behavior.
     */
    constructor(
        uiState: State<NoteState>,
        context: Context,
        events: NoteEditorViewModel
    ) : this(0, context, uiState, events)

    override fun invoke() {
        when (mode) {
            0 -> {
                openUrl(context, uiState.value.goUrl)
                // GoUrl is sent only after openUrl has been called with the current goUrl.
                events.onEvent(NoteIntent.GoUrl())
            }

            else -> {
                val intent = Intent(context, SubscriptionActivity::class.java)
                intent.putExtra("intentSubscriptionType", uiState.value.intentSubscriptionType)
                intent.putExtra("back", uiState.value.backSubscriptionStatus)
                // Only the exact string "apex" adds the compulsoryApex extra; any other type omits
                // it.
                if (uiState.value.intentSubscriptionType == "apex") {
                    intent.putExtra("compulsoryApex", true)
                }
                context.startActivity(intent)
                // After the screen starts, three intents follow in a fixed order: the market
                // intent clean, then SubscriptionIntent, then the insufficient-coin dialog signal
                // with show = false.
                events.onEvent(NoteIntent.FCoinMarketIntentClean)
                events.onEvent(NoteIntent.SubscriptionIntent())
                events.onEvent(NoteIntent.InsufficientFCoinDialogSignal(show = false))
            }
        }
    }
}
