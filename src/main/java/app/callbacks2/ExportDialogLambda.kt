/*
 * Supplies two pieces of UI glue. The first builds a composable block: a checkbox row whose
 * sentence marks the terms-of-use and privacy-policy phrases as underlined, clickable spans. The
 * second is a callable object that a time picker can invoke with an hour and minute. It sends the
 * padded "HH:mm" text to the scheduler view model, hides the picker and restores focus.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veldelix.focs.R
import app.components.ProjectCheckbox
import app.icons.ThemeColors
import app.plans.viewmodel.PlanIntent as SchedulerEvent
import app.plans.viewmodel.PlansViewModel as SchedulerViewModel
import app.scheduler.restoreFocus
import app.terms.LinkClickAction
import app.terms.TermsCheckAction
import app.util.CommonUtils
import app.util.padSingleDigit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusRequester

/** Checkbox row with the linked terms-of-use and privacy-policy text, framed by spacers. */
fun termsAgreementContent(
    context: Context,
    accepted: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    colors: ThemeColors
): @Composable () -> Unit = {
    Spacer(Modifier.height(20.dp))
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click action is remembered only against the context, so the same TermsCheckAction
        // object is reused across recompositions. It holds the two MutableState objects, not their
        // values. The border switches to the error colour whenever showError is true.
        ProjectCheckbox(
            accepted.value,
            "",
            onClick = remember(context) { TermsCheckAction(accepted, showError, context) },
            borderColor = if (showError.value) colors.errorColor else colors.outlineColor,
            checkedColor = colors.accentColor,
            fontSize = 14,
            size = 22.dp,
            horizontalArrangement = Arrangement.Center
        )
        val termsOfUse: String = stringResource(R.string.terms_of_use)
        val privacyPolicy: String = stringResource(R.string.privacy_policy)
        // Both link phrases are passed as format arguments, so the finished sentence is expected
        // to contain each of them verbatim; the span ranges below depend on that.
        val agreement: String = stringResource(R.string.terms_agreement, termsOfUse, privacyPolicy)
        val builder = AnnotatedString.Builder()
        // Each span runs from the first occurrence of its phrase to start plus length, with an
        // exclusive end. For example, a 12-character phrase found at index 20 covers 20 until 32.
        val termsStart = agreement.indexOf(termsOfUse)
        val termsEnd = termsOfUse.length + termsStart
        val privacyStart = agreement.indexOf(privacyPolicy)
        val privacyEnd = privacyPolicy.length + privacyStart
        builder.append(agreement)
        builder.addStyle(
            SpanStyle(color = colors.accentColor, textDecoration = TextDecoration.Underline), termsStart, termsEnd
        )
        // Tag and item are the same string, so a click handler can identify the touched link from
        // either one.
        builder.addStringAnnotation("terms_of_use", "terms_of_use", termsStart, termsEnd)
        builder.addStyle(
            SpanStyle(color = colors.accentColor, textDecoration = TextDecoration.Underline), privacyStart, privacyEnd
        )
        builder.addStringAnnotation("privacy_policy", "privacy_policy", privacyStart, privacyEnd)
        val annotatedText: AnnotatedString = builder.toAnnotatedString()
        ClickableText(
            text = annotatedText,
            modifier = Modifier.wrapContentWidth(),
            style = TextStyle(color = colors.textColor, fontSize = 18.sp),
            onClick = remember(annotatedText, context, termsOfUse, privacyPolicy) {
                // Rebuilt only when the annotated text, context or either phrase changes, so a
                // language change yields a handler matching the new ranges.
                LinkClickAction(annotatedText, context, termsOfUse, privacyPolicy)
            }
        )
    }
    Spacer(Modifier.height(15.dp))
}

/**
 * Time-picker confirm callback, usable wherever an (Int, Int) -> Unit is expected. It carries the
 * view model, the picker's visibility flag, and the scope and requester it needs to hand focus
 * back afterwards.
 */
class ExportDialogLambda(
    private val viewModel: SchedulerViewModel,
    private val showTimePicker: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val requester: FocusRequester
) : (Int, Int) -> Unit {

    /**
     * Each part is padded separately, so per the helper below, invoke(9, 5) sends
     * UpdateTime("09:05"). The picker is hidden before focus is restored in a new coroutine, so
     * the restore runs after this call returns.
     */
    override fun invoke(hour: Int, minute: Int) {
        viewModel.onEvent(
            SchedulerEvent.UpdateTime(CommonUtils.padTime(hour.toString()) + ":" + CommonUtils.padTime(minute.toString()))
        )
        showTimePicker.value = false
        scope.launch { restoreFocus(requester) }
    }
}

/** Two-digit clock field: "7" becomes "07". */
internal fun CommonUtils.padTime(text: String): String = text.padSingleDigit()
