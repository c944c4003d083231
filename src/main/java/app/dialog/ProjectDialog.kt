package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * The app's dialog: a title, a message, a confirm and a dismiss button, an optional progress line
 * and content below the message. Its callers name the same parts under many names; the first 36
 * parameters are the positional form that Java callers and the restart lambda pass.
 */
@Composable
fun ProjectDialog(
    title: String? = null, message: String? = null, onConfirm: (() -> Any?)? = null, onDismiss: (() -> Any?)? = null,
    onThirdConfirm: (() -> Any?)? = null, onFocus: (() -> Any?)? = null, onSecondaryAction: (() -> Any?)? = null,
    enabled: Boolean = true, singleButton: Boolean = false, scrollable: Boolean = false, isLoading: Boolean = false,
    checked: Boolean = false, expanded: Boolean = false, confirmText: String? = null, showCancel: Boolean = false,
    extend: Boolean = false, dismissOnBack: Boolean = true, hasContent: Boolean = false, titleSize: Int = 20,
    color: Color = Color.Unspecified, selected: Boolean = false, isVisible: Boolean = true, horizontalAlignment: Any? = null,
    showProgress: Boolean = false, bordered: Boolean = false, clip: Boolean = false, maxLines: Int = 0,
    lineSpacing: Number = 0, paddingTop: Number = 0, progressMaxValue: Number = 0, paddingEnd: Number = 0,
    progressValue: Number = 0, cornerSize: Number = 0, rippleEnabled: Boolean = false, showDismissButton: Boolean = false,
    content: (@Composable () -> Unit)? = null,
    body: Any? = null, textContent: Any? = null, text: Any? = null, subtitle: Any? = null, supportingText: Any? = null,
    emptyListDescription: Any? = null, textToShow: Any? = null, setTextPrefix: Any? = null, titleText: Any? = null,
    confirmButtonText: Any? = null, buttonLabel: Any? = null, confirmButtonLabel: Any? = null, dismissText: Any? = null,
    dismissButtonLabel: Any? = null, onPositiveButtonClick: Any? = null, primaryAction: Any? = null,
    onPositiveButtonEvent: Any? = null, onConfirmAction: Any? = null, onNegativeButtonClick: Any? = null,
    dismissEvent: Any? = null, onNegativeButtonEvent: Any? = null, onDismissAction: Any? = null,
    enabledButton: Any? = null, isConfirmEnabled: Any? = null, hasConfirmButton: Any? = null, isConfirmVisible: Any? = null,
    showConfirmButton: Any? = null, isTextMessage: Any? = null, loadingButton: Any? = null, eventProcessing: Any? = null,
    isAutomationFixing: Any? = null, isProgress: Any? = null, showProgressBar: Any? = null,
    isDialogEnableDisableChooser: Any? = null, disableDismiss: Any? = null, dismissable: Any? = null,
    isDismissible: Any? = null, dismissOnClickOutside: Any? = null, showClose: Any? = null, visible: Any? = null,
    visibilityWindow: Any? = null, currentSize: Any? = null, maxSize: Any? = null, tasksProcessed: Any? = null,
    totalNoteProcessed: Any? = null, currentTaskSize: Any? = null, totalTasks: Any? = null, currentCount: Any? = null,
    currentCountMax: Any? = null, valueCurrentProgress: Any? = null, valueTextFileProgress: Any? = null,
    currentProgress: Any? = null, maxProgress: Any? = null, progress: Any? = null, secondaryProgress: Any? = null,
    containerColor: Any? = null, fillColor: Any? = null, mainBackColor: Any? = null, confirmButtonColor: Any? = null,
    titleFontSize: Any? = null, amountColors: Any? = null, spacing: Any? = null, showTitle: Any? = null,
    textAlign: Any? = null, currentCountMaxTarget: Any? = null, cornerRadius: Any? = null, hangingPointer: Any? = null,
    isTextFieldValue: Any? = null, dialogBackgroundColor: Any? = null, isColorFromTheme: Any? = null,
    showContent: Any? = null, horizontalPadding: Any? = null, verticalPadding: Any? = null,
    isBackgroundTransparent: Any? = null, isBottomButton: Any? = null, hasNoteDialog: Any? = null, isDark: Any? = null,
    eventSystemViewModel: Any? = null, eventSystemItem: Any? = null, padding: Any? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    if (!isVisible || visible.asFlag(true) == false || visibilityWindow.asFlag(true) == false) return
    val busy = isLoading || showProgress || isProgress.asFlag(false) || showProgressBar.asFlag(false) ||
        loadingButton.asFlag(false) || isDialogEnableDisableChooser.asFlag(false) || isAutomationFixing.asFlag(false)
    DialogBody(
        title = title ?: titleText.asText(),
        message = message ?: listOf(body, textContent, text, subtitle, supportingText, emptyListDescription, textToShow, setTextPrefix).firstNotNullOfOrNull { it.asText() },
        confirmText = confirmText ?: listOf(confirmButtonText, buttonLabel, confirmButtonLabel).firstNotNullOfOrNull { it.asText() },
        dismissText = listOf(dismissText, dismissButtonLabel).firstNotNullOfOrNull { it.asText() },
        onConfirm = onConfirm.asAction() ?: listOf(onPositiveButtonClick, primaryAction, onPositiveButtonEvent, onConfirmAction).firstNotNullOfOrNull { it.asAction() },
        onDismiss = onDismiss.asAction() ?: listOf(onNegativeButtonClick, dismissEvent, onNegativeButtonEvent, onDismissAction).firstNotNullOfOrNull { it.asAction() },
        confirmEnabled = enabled && listOf(enabledButton, isConfirmEnabled, hasConfirmButton, isConfirmVisible, showConfirmButton, isTextMessage).all { it.asFlag(true) },
        dismissible = !busy && dismissOnBack && !disableDismiss.asFlag(false) && listOf(dismissable, isDismissible, dismissOnClickOutside, showClose).all { it.asFlag(true) },
        showDismiss = !singleButton,
        color = color,
        titleSize = titleSize,
        busy = busy || eventProcessing.asFlag(false),
        current = listOf(currentSize, tasksProcessed, currentTaskSize, currentCount, valueCurrentProgress, currentProgress, progress).firstNotNullOfOrNull { it.asNumber() } ?: progressValue.toFloat(),
        max = listOf(maxSize, totalNoteProcessed, totalTasks, currentCountMax, valueTextFileProgress, maxProgress, secondaryProgress).firstNotNullOfOrNull { it.asNumber() } ?: progressMaxValue.toFloat(),
        content = content ?: trailingContent,
    )
}

object ProjectDialog {
    /** The positional form (see the top-level ProjectDialog). */
    @JvmStatic
    @JvmName("ProjectDialogContent")
    @Composable
    fun ProjectDialogContent(
        title: String?, message: String?, onConfirm: (() -> Any?)?, onDismiss: (() -> Any?)?, onThirdConfirm: (() -> Any?)?,
        onFocus: (() -> Any?)?, onSecondaryAction: (() -> Any?)?, enabled: Boolean, singleButton: Boolean, scrollable: Boolean,
        isLoading: Boolean, checked: Boolean, expanded: Boolean, confirmText: String?, showCancel: Boolean, extend: Boolean,
        dismissOnBack: Boolean, hasContent: Boolean, titleSize: Int, color: Color, selected: Boolean, isVisible: Boolean,
        horizontalAlignment: Any?, showProgress: Boolean, bordered: Boolean, clip: Boolean, maxLines: Int, lineSpacing: Number,
        paddingTop: Number, progressMaxValue: Number, paddingEnd: Number, progressValue: Number, cornerSize: Number,
        rippleEnabled: Boolean, showDismissButton: Boolean, content: (@Composable () -> Unit)? = null,
    ) = ProjectDialog(title, message, onConfirm, onDismiss, onThirdConfirm, onFocus, onSecondaryAction, enabled, singleButton,
        scrollable, isLoading, checked, expanded, confirmText, showCancel, extend, dismissOnBack, hasContent, titleSize, color,
        selected, isVisible, horizontalAlignment, showProgress, bordered, clip, maxLines, lineSpacing, paddingTop,
        progressMaxValue, paddingEnd, progressValue, cornerSize, rippleEnabled, showDismissButton, content)

    /**
     * The positional form that Java callers use; the same dialog as ProjectDialogContent. Java passes the colour
     * packed, and 0 where it leaves the colour to the dialog.
     */
    @JvmStatic
    @JvmName("show")
    @Composable
    fun show(
        title: String?, message: String?, onConfirm: (() -> Any?)?, onDismiss: (() -> Any?)?, onThirdConfirm: (() -> Any?)?,
        onFocus: (() -> Any?)?, onSecondaryAction: (() -> Any?)?, enabled: Boolean, singleButton: Boolean, scrollable: Boolean,
        isLoading: Boolean, checked: Boolean, expanded: Boolean, confirmText: String?, showCancel: Boolean, extend: Boolean,
        dismissOnBack: Boolean, hasContent: Boolean, titleSize: Int, color: Color, selected: Boolean, isVisible: Boolean,
        horizontalAlignment: Any?, showProgress: Boolean, bordered: Boolean, clip: Boolean, maxLines: Int, lineSpacing: Number,
        paddingTop: Number, progressMaxValue: Number, paddingEnd: Number, progressValue: Number, cornerSize: Number,
        rippleEnabled: Boolean, showDismissButton: Boolean, content: (@Composable () -> Unit)? = null,
    ) = ProjectDialogContent(title, message, onConfirm, onDismiss, onThirdConfirm, onFocus, onSecondaryAction, enabled,
        singleButton, scrollable, isLoading, checked, expanded, confirmText, showCancel, extend, dismissOnBack, hasContent,
        titleSize, if (color.value == 0UL) Color.Unspecified else color, selected, isVisible, horizontalAlignment, showProgress, bordered, clip, maxLines, lineSpacing,
        paddingTop, progressMaxValue, paddingEnd, progressValue, cornerSize, rippleEnabled, showDismissButton, content)

    /**
     * The named form of the event, rating, import and delete dialogs. The event dialogs pass their title,
     * action button text, action and dismissal first, by position.
     */
    @Composable
    @JvmName("showNamed")
    fun show(
        title: Any? = null, actionText: Any? = null, onConfirm: Any? = null, onDismiss: Any? = null,
        confirmationTitle: Any? = null, failureTitle: Any? = null, text: Any? = null,
        message: Any? = null, description: Any? = null, confirmationDescription: Any? = null, dialogMessage: Any? = null,
        primaryDescription: Any? = null, textField1Value: Any? = null, errorMessage: Any? = null,
        eventAction: Any? = null, onDelete: Any? = null, onCancel: Any? = null,
        customCancel: Any? = null, actionButton: Any? = null, fileSystemStopEvent: Any? = null, onAnyAction: Any? = null,
        isConfirmEnabled: Any? = null, interactable: Any? = null, actionButtonVisibleState: Any? = null,
        isFullyDismissable: Any? = null, autoDismiss: Any? = null, isLoading: Any? = null, eventProcessing: Any? = null,
        isProcessing: Any? = null, showProgress: Any? = null, showingProgressBar: Any? = null, canShowProgress: Any? = null,
        showCircularProgress: Any? = null, progressIndicatorVisibility: Any? = null, backgroundTaskJobVisibility: Any? = null,
        mainBackgroundTaskFileLoading: Any? = null, currentTaskSize: Any? = null, maxTaskSize: Any? = null,
        estimatedSize: Any? = null, progressCurrent: Any? = null, progressOverallMax: Any? = null, animatedProgress: Any? = null,
        progress: Any? = null, currentReelTaskSize: Any? = null, maxReelTaskSize: Any? = null, estimatedReelSize: Any? = null,
        backgroundColor: Any? = null, primaryColor: Any? = null, showCloseButton: Any? = null, useDualLines: Any? = null,
        dialogWeight: Any? = null, innerButton: Any? = null, isWarning: Any? = null, isFilled: Any? = null, style: Any? = null,
        showIcon: Any? = null, iconColor: Any? = null, currentRating: Any? = null, ratingSize: Any? = null,
        isEditableChecked: Any? = null, isPublicChecked: Any? = null, showReportReviewButton: Any? = null,
        requestFocus: Any? = null, pauseTasksJobVisibility: Any? = null, containerFileViewModel: Any? = null,
        single: Any? = null, isDarkMode: Any? = null, eventError: Any? = null, isCompleted: Any? = null, isRetry: Any? = null,
        showDismissIcon: Any? = null, iconSize: Any? = null, isUsingPlatformColor: Any? = null,
        useAppIconAsLeadingIcon: Any? = null,
        customContent: (@Composable () -> Unit)? = null, actionContent: (@Composable () -> Unit)? = null,
        content: (@Composable () -> Unit)? = null,
    ) {
        val busy = listOf(isLoading, eventProcessing, isProcessing, showProgress, showingProgressBar, canShowProgress,
            showCircularProgress, progressIndicatorVisibility, backgroundTaskJobVisibility, mainBackgroundTaskFileLoading)
            .any { it.asFlag(false) }
        val cancel = listOf(onCancel, onDismiss, customCancel, actionButton).firstNotNullOfOrNull { it.asAction() }
        DialogBody(
            title = listOf(title, confirmationTitle, failureTitle).firstNotNullOfOrNull { it.asText() },
            message = listOf(text, message, description, confirmationDescription, dialogMessage, primaryDescription, textField1Value, errorMessage).firstNotNullOfOrNull { it.asText() },
            confirmText = actionText.asText(),
            dismissText = null,
            onConfirm = listOf(onConfirm, eventAction, onDelete).firstNotNullOfOrNull { it.asAction() },
            onDismiss = { cancel?.invoke(); onAnyAction.asAction()?.invoke() },
            confirmEnabled = listOf(isConfirmEnabled, interactable, actionButtonVisibleState).all { it.asFlag(true) },
            dismissible = !busy && isFullyDismissable.asFlag(true) != false,
            showDismiss = cancel != null,
            color = backgroundColor as? Color ?: primaryColor as? Color ?: Color.Unspecified,
            titleSize = 20,
            busy = busy,
            current = listOf(currentTaskSize, estimatedSize, progressCurrent, animatedProgress).firstNotNullOfOrNull { it.asNumber() } ?: 0f,
            max = listOf(maxTaskSize, progressOverallMax, progress).firstNotNullOfOrNull { it.asNumber() } ?: 0f,
            content = listOfNotNull(actionContent, customContent, content).takeIf { it.isNotEmpty() }?.let { parts -> @Composable { parts.forEach { it() } } },
        )
    }

    /** A dialog whose title is [text] and whose body is [content]; [onClick] closes it. */
    @Composable
    fun Content(
        backgroundColor: Any? = null, text: Any? = null, textColor: Any? = null, onClick: Any? = null,
        hasProperties: Any? = null, showIcon: Any? = null, showDivider: Any? = null, textSize: Any? = null,
        enabled: Any? = null, clickable: Any? = null, alignment: Any? = null, maxLines: Any? = null,
        backgroundShape: Any? = null, elevation: Any? = null, content: (@Composable () -> Unit)? = null,
    ) = DialogBody(
        title = text.asText(), message = textColor.asText(), confirmText = null, dismissText = null, onConfirm = null,
        onDismiss = onClick.asAction(), confirmEnabled = enabled.asFlag(true) != false, dismissible = clickable.asFlag(true) != false,
        showDismiss = onClick != null, color = backgroundColor as? Color ?: Color.Unspecified,
        titleSize = (textSize as? Int) ?: 20, busy = false, current = 0f, max = 0f, content = content,
    )
}

private fun Any?.asText(): String? = (this as? CharSequence)?.toString()

private fun Any?.asFlag(default: Boolean): Boolean = this as? Boolean ?: default

private fun Any?.asNumber(): Float? = (this as? Number)?.toFloat()

private fun Any?.asAction(): (() -> Unit)? = (this as? Function0<*>)?.let { f -> { f.invoke(); Unit } }

@Composable
private fun DialogBody(
    title: String?, message: String?, confirmText: String?, dismissText: String?, onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?, confirmEnabled: Boolean, dismissible: Boolean, showDismiss: Boolean, color: Color,
    titleSize: Int, busy: Boolean, current: Float, max: Float, content: (@Composable () -> Unit)?,
) {
    AlertDialog(
        onDismissRequest = { if (dismissible) onDismiss?.invoke() },
        confirmButton = {
            if (onConfirm != null) TextButton(onClick = onConfirm, enabled = confirmEnabled && !busy) {
                Text(confirmText ?: stringResource(android.R.string.ok))
            }
        },
        dismissButton = if (showDismiss && onDismiss != null) {
            { TextButton(onClick = onDismiss, enabled = !busy) { Text(dismissText ?: stringResource(android.R.string.cancel)) } }
        } else null,
        title = if (title != null) { { Text(title, fontSize = titleSize.sp) } } else null,
        text = {
            Column(Modifier.fillMaxWidth()) {
                if (message != null) Text(message)
                if (busy && max > 0f) {
                    LinearProgressIndicator(progress = { (current / max).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
                } else if (busy) {
                    CircularProgressIndicator(Modifier.padding(top = 8.dp))
                }
                content?.invoke()
            }
        },
        containerColor = if (color == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.surface else color,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    )
}
