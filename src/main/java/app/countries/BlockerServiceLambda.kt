/*
 * Packs three unrelated callbacks behind one Function1, and each instance runs the body chosen by
 * kind when it is built. Kind 0 is a tap handler that maps an Offset to a URL annotation in
 * laid-out text. Kind 1 builds navigation content transforms and tracks a z-index for each entry.
 * Kind 2 is a start-blocker handler that checks a name and the state before it launches a save.
 * Each public constructor fixes kind and packs its arguments into the same seven untyped slots,
 * and invoke casts them back, so what a slot holds depends on kind.
 */
package app.countries

import android.content.Context
import android.content.Intent
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.compose.animation.StringFormatter
import app.rules.ui.StateUpdater
import app.ui.blocker.SaveNBlockerAction
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// One class for three callbacks; kind selects which one an instance runs.
public final class BlockerServiceLambda : Function1<Any?, Any?> {
    /**
     * The public constructors set this to 0, 1 or 2; invoke has branches for 0 and 1 and sends
     * every other value to the blocker branch.
     */
    private val kind: Int
    /**
     * These slots hold different things for each kind; for example name holds the fallback URL for
     * kind 0, the visible entries for kind 1 and the Intent for kind 2. If a constructor reorders
     * them, the casts in invoke must change to match, or they throw ClassCastException.
     */
    private val scope: Any?
    private val loading: MutableState<Boolean>
    private val selectedState: Any?
    private val text: Any?
    private val onClick: Any?
    private val name: Any?
    private val context: Any?

    private constructor(kind: Int, scope: Any?, loading: MutableState<Boolean>, selectedState: Any?, text: Any?, onClick: Any?, name: Any?, context: Any?) {
        this.kind = kind
        this.scope = scope
        this.loading = loading
        this.selectedState = selectedState
        this.text = text
        this.onClick = onClick
        this.name = name
        this.context = context
    }

    /**
     * Kind 0: textLayout goes into selectedState, fallbackUrl into name and toggleState into
     * context, and the instance is then used as an Offset callback.
     */
    public constructor(
        scope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        textLayout: MutableState<TextLayoutResult?>,
        text: AnnotatedString,
        onClick: Function1<String, Unit>,
        fallbackUrl: String?,
        toggleState: MutableState<Boolean>
    ) : this(
        0,
        scope,
        isLoading,
        textLayout,
        text,
        onClick,
        fallbackUrl,
        toggleState
    )

    /**
     * Kind 1: zIndices goes into scope, inPredictiveBack into loading, composeNavigator into
     * selectedState, sizeTransform into text, enter into onClick, visibleEntries into name and
     * exit into context.
     */
    public constructor(
        zIndices: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        enter: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>,
        exit: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>,
        sizeTransform: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, SizeTransform?>,
        visibleEntries: State<List<NavBackStackEntry>>,
        inPredictiveBack: MutableState<Boolean>
    ) : this(
        1,
        zIndices,
        inPredictiveBack,
        composeNavigator,
        sizeTransform,
        enter,
        visibleEntries,
        exit
    )

    /**
     * Kind 2: state goes into selectedState, viewModel into text, foregroundService into onClick
     * and intent into name; the argument order differs from the slot order.
     */
    public constructor(
        state: State<NBlockerState>,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        context: Context,
        viewModel: BlockerViewModel,
        foregroundService: ForegroundService,
        intent: Intent
    ) : this(
        2,
        scope,
        loading,
        state,
        viewModel,
        foregroundService,
        intent,
        context
    )

    /**
     * Returns Unit for kinds 0 and 2 and a ContentTransform for kind 1; p1 must be an Offset, an
     * AnimatedContentTransitionScope or a String respectively, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = this.scope as CoroutineScope
                val textLayout = this.selectedState as MutableState<TextLayoutResult?>
                val text = this.text as AnnotatedString
                val onClick = this.onClick as Function1<String, Unit>
                val fallbackUrl = this.name as String?
                val toggleState = this.context as MutableState<Boolean>
                val offset = p1 as Offset
                scope.launch {
                    loading.value = true
                    val value = textLayout.value
                    if (value != null) {
                        // Turns the tap position into a character index in the laid-out text; if
                        // no layout has been reported yet, only the loading flag and the delay
                        // run.
                        val charOffset = value.multiParagraph.getOffsetForPosition(offset)
                        // The toggle flips on every tap that lands while a layout exists, whether
                        // or not a URL is found there.
                        toggleState.value = !toggleState.value
                        // Start and end are both charOffset, so only URL-tagged ranges that cover
                        // that character match; if several do, the first wins.
                        val annotation = text.getStringAnnotations("URL", charOffset, charOffset).firstOrNull()
                        if (annotation != null) {
                            onClick.invoke(annotation.item)
                        } else {
                            // A tap outside every URL range goes to the fallback, and does nothing
                            // if the fallback is null.
                            fallbackUrl?.let { onClick.invoke(it) }
                        }
                    }
                    // Keep the loading flag up for a second to debounce repeated taps
                    delay(1000L)
                    loading.value = false
                }
                return Unit
            }
            1 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val zIndices = this.scope as MutableObjectFloatMap<String>
                val composeNavigator = this.selectedState as ComposeNavigator
                val visibleEntries = this.name as State<List<NavBackStackEntry>>
                // Skip the animation when the initial entry is no longer visible
                if (visibleEntries.value.contains(transitionScope.initialState)) {
                    val initialId = transitionScope.initialState.id
                    // The entry being left gets 0 the first time it is seen; if the target has the
                    // same id, it keeps this value unchanged.
                    var zIndex = zIndices.getOrPut(initialId) { 0.0f }
                    if (transitionScope.targetState.id != initialId) {
                        // If the entry being left is still on the back stack and this is not a
                        // predictive back, the move is forward and the target is drawn one higher:
                        // leaving an entry at 0 puts the target at 1. Otherwise the move is a pop
                        // and the target goes one lower, so returning from 1 lands at 0.
                        if (transitionScope.initialState in composeNavigator.backStack.value && !loading.value) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Stored under the target id, so the next transition away from that entry
                    // starts from this value.
                    zIndices[transitionScope.targetState.id] = zIndex
                    // The enter, exit and size callbacks all get the same scope, and their results
                    // are combined with the z-index worked out above.
                    return ContentTransform(
                        (this.onClick as Function1<Any?, Any?>).invoke(transitionScope) as EnterTransition,
                        (this.context as Function1<Any?, Any?>).invoke(transitionScope) as ExitTransition,
                        zIndex,
                        (this.text as Function1<Any?, Any?>).invoke(transitionScope) as SizeTransform?
                    )
                }
                // No enter or exit animation, z-index 0 and a default SizeTransform.
                return ContentTransform(EnterTransition.None, ExitTransition.None, 0.0f, SizeTransform())
            }
            else -> {
                val state = selectedState as State<NBlockerState>
                val scope = this.scope as CoroutineScope
                val context2 = this.context as Context
                val viewModel = this.text as BlockerViewModel
                val foregroundService = this.onClick as ForegroundService
                val intent = this.name as Intent
                val blockerName = p1 as String
                // Saves only when the name, the black app list and the rules title are all
                // non-empty; otherwise at most one message goes out, checked in the order name,
                // rules title, app list.
                if (blockerName.length > 0 && !state.value.blackAppListLive.isEmpty() && state.value.rulesInfoTitle.length > 0) {
                    // The save action runs in a coroutine on scope, and the StateUpdater holding
                    // loading is registered to run when that job ends, whether it completes, fails
                    // or is cancelled.
                    scope.launch { SaveNBlockerAction(state, blockerName, viewModel, foregroundService, context2, intent)() }
                        .invokeOnCompletion(StateUpdater(2, loading as MutableState<Any?>))
                } else if (blockerName.length == 0) {
                    loading.value = true
                    StringFormatter.showMessage(
                        context2,
                        R.string.BSClickOnTypeToStartBlock,
                        context2,
                        1
                    )
                } else if (state.value.rulesInfoTitle.length == 0) {
                    StringFormatter.showMessage(
                        context2,
                        R.string.BlockingRequiresAtLeastOneRule,
                        context2,
                        1
                    )
                } else if (state.value.blackAppListLive.isEmpty()) {
                    StringFormatter.showMessage(
                        context2,
                        R.string.RulesListShouldGetFilledBeforestartingablockService,
                        context2,
                        1
                    )
                }
                return Unit
            }
        }
    }
}
