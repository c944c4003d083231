/*
 * Shows a restricted-account dialog for the given sku. Confirm runs OpenSubscriptionOrTermsAction
 * with that sku and the current context, and cancel only calls the caller's callback. The
 * isRejected flag sets both the inner button colour and the warning styling. The body is one
 * styled terms-link text.
 */
@file:JvmName("RatingDialog")

package app.projects.dialog

import com.veldelix.focs.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.animation.StringFormatter
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.dialog.ProjectDialog

@Composable
fun showDialog(sku: String, isRejected: Boolean, cancel: () -> Unit) {
    val theme = ThemeLocals.LocalThemeColors.current
    // The context is read here during composition because the onConfirm lambda runs later, where
    // LocalContext can't be read.
    val context = LocalContext.current

    // For example, when isRejected is true the accent colour is used, and isWarning below is also
    // true. When it is false, the default colour is used.
    val layoutType = if (isRejected) theme.accentColor() else theme.defaultColor()

    ProjectDialog.show(
        title = AppUtils.getStringResource(R.string.account_restricted),
        onConfirm = { OpenSubscriptionOrTermsAction(sku, context).invoke() },
        onCancel = { cancel() },
        isConfirmEnabled = true,
        textField1Value = AppUtils.getStringResource(R.string.view_subscription),
        showCloseButton = true,
        useDualLines = true,
        dialogWeight = 20,
        innerButton = layoutType,
        isWarning = isRejected,
        isFilled = true,
        content = { Column { Text(text = StringFormatter.styledStringResource(R.string.restricted_account_terms_link), style = StringFormatter.createTextStyle(theme.textColor())) } }
    )
}
