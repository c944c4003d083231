package app.ui.actions

import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import app.blocker.ui5.ResetFlagAfterDelay
import app.chat.events.AiChatEvent
import app.countries.styledText
import app.chat.events.FilesViewModel
import app.activity2.FocsProcessorSplashScreen
import androidx.compose.ui.text.font.FontWeight
import app.icons.IconResource
import app.icons.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * first and second are untyped and mean different things per kind, sometimes with swapped roles:
 * kind 0 keeps a String in first, while the icon kind keeps ThemeColors in second.
 */
class ScreenEffectLambda(private val kind: Int, private val first: Any?, private val second: Any?): Function2<Any?, Any?, Any?> {

    /**
     * Always produces kind 0, whatever the first argument is.
     */
    constructor(ignoredKind: Int, second: MutableState<Boolean>, first: String) : this(0, first, second)

    /**
     * Produces kind 2, the styled-text renderer.
     */
    constructor(second: MutableState<String>, first: ThemeColors) : this(2, first, second)

    /**
     * Kinds 1 and 4 watch a lifecycle (p2 is the event); the others draw, called by the runtime
     * with its composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (kind == 1 || kind == 4) observe(p2) else (content as (Any?, Any?) -> Any?).invoke(p1, p2)

    /**
     * Built at construction, after kind, first and second are set, so Content reads them on each
     * composition.
     */
    private val content: @Composable () -> Unit = { Content() }

    private fun observe(p2: Any?): Any? { return when (kind) {
1 -> { val permissionLauncher = first as CoroutineScope
val isPermissionGranted = second as MutableState<Boolean>

            when (p2 as Lifecycle.Event) {
                Lifecycle.Event.ON_RESUME -> {
                    // On resume, a coroutine in the given scope runs ResetFlagAfterDelay with the
                    // flag.
                    permissionLauncher.launch(block = ResetFlagAfterDelay(isPermissionGranted))
                }

                else -> {
                    // Any other event sets the flag to true at once.
                    isPermissionGranted.value = true
                }
            }
        Unit }

4 -> { val feedback = second as List<com.veldelix.focs.feature_focs.domain.model.todo.Todo>
        val menuViewModel = first as FilesViewModel

        when (p2 as Lifecycle.Event) {
            Lifecycle.Event.ON_RESUME -> menuViewModel.onEvent(AiChatEvent.OnResumeTodo(feedback))
            // Pause sends the same OnResumeTodo event as resume, so the view model receives the
            // list at both points.
            Lifecycle.Event.ON_PAUSE -> menuViewModel.onEvent(AiChatEvent.OnResumeTodo(feedback))
            else -> {}
        }
        Unit }
else -> Unit } }

    /**
     * invoke never routes kinds 1 and 4 here; any kind not 0, 2 or 3 draws the icon, with first as
     * its content description.
     */
    @Composable
    private fun Content() { when (kind) { 0 -> { val context = second as MutableState<Boolean>
        val permissions = first as String

        showPermissionList(permissions, context)
        Unit }

2 -> { val functionList = second as MutableState<String>
        val iconColors = first as ThemeColors

// The text is read from the state during composition, so a change to functionList.value redraws
// it.
styledText(modifier = Modifier.wrapContentSize(), text = functionList.value, fontSize = 20, fontWeight = FontWeight.Bold, textColor = iconColors.contentColor, alignment = TextAlign.Start)
        Unit }

3 -> { FocsProcessorSplashScreen(first as String, second as String)
        Unit }

else -> { val text = first as String
        val iconColors = second as ThemeColors

Icon(painterResource(IconResource.LeftOk.resId), text, tint = iconColors.contentColor)
        Unit } } } }
