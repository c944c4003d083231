/*
 * Collects a free-text feedback message for account deletion and reports it to FileImportViewModel
 * as events. FeedBackDialog remembers the message state and passes it, through
 * FeedBackDialogContent with selector 0, to FeedBackTextField, whose edits write back into that
 * same state. Confirm sends the current text. Dismiss clears both feedback flags. Once the view
 * model reports completion, an effect opens WebViewActivity and then resets the flags.
 */
package app.callbacks2

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AppTextField as CustomTextField
import app.countries.styledText as LinkText
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.dialog.ProjectDialog
import app.effects.ContextEffect
import app.icons.LocalThemeColors
import app.resources.AppUtils
import app.serial.DividerComposable
import app.ui.modifier.adaptiveBorder
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptiveSymmetricPadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity

@Composable
@JvmName("FeedBackTextField")
fun FeedBackTextField(
	feedBackMessage:
	MutableState<TextFieldValue>, color: Color) {
	val currentContext = LocalContext.current
	ContextEffect(currentContext)

	// Remembered across recompositions and false until the field first gains focus.
	// FeedBackInputHandler mode 0 overwrites it on every focus change, and the border colour above
	// reads it.
	val isInFocus = remember { mutableStateOf(false) }

	val themeColors = LocalThemeColors.current

	Column(
		modifier = Modifier.adaptiveSymmetricPadding(10.dp),
	) {
		LinkText(
			text = AppUtils.localizedString(2131886383),
			fontSize = 17,
			fontWeight = FontWeight.SemiBold,
			color = themeColors.textColor,
			textAlign = TextAlign.Start,
		)
		DividerComposable(Modifier.adaptiveHeight(10.dp))
		// The border takes the given color while the field has focus
		Box(
			modifier = Modifier.fillMaxWidth()
				.adaptiveHeight(80.dp)
				.adaptiveBorder(1.dp, if (isInFocus.value) color else themeColors.hintColor, RoundedCornerShape(5)),
		) {
			// Every edit is written straight into the caller's state with no length or newline
			// filter. FeedBackInputHandler is accepted as the focus callback because it is a
			// Function1 that receives the FocusState.
			CustomTextField(
				value = feedBackMessage.value,
				onValueChange = { feedBackMessage.value = it },
				modifier = Modifier.adaptiveSymmetricPadding(10.dp)
					.onFocusChanged(FeedBackInputHandler(0, isInFocus)),
				textColor = themeColors.textColor,
				fontSize = 17,
				maxLines = 4,
				contentAlignment = Alignment.TopStart,
				placeholder = AppUtils.localizedString(2131886822),
				placeholderColor = themeColors.hintColor,
				placeholderFontSize = 17,
			)
		}
		DividerComposable(Modifier.adaptiveHeight(10.dp))
	}
}

@Composable
fun FeedBackDialog(
	viewModel: FileImportViewModel,
	uiState: State<DataControlState>,
	isDarkMode: Boolean,
) {
	val compThemColors = LocalThemeColors.current

	val context = LocalContext.current
	// This is the single holder of the typed text. The text field edits it, and onConfirm reads
	// it, so both always see the same value.
	val feedBackMessage =
		remember {
			mutableStateOf(
				TextFieldValue(),)
		}
	// Resolved during composition so that the effect below can put it into the intent as the
	// "title" extra.
	val feedback = AppUtils.localizedString(2131886388)

	// Opens the account deletion request page once the state asks for it
	LaunchedEffect(uiState.value.deleteAccountFeedBackCompleted) {
		// The effect restarts each time the flag changes. This check skips the run in which the
		// flag turns false again, so the page opens once per false-to-true change.
		if (uiState.value.deleteAccountFeedBackCompleted) {
			withContext(Dispatchers.Main) {
				// The signal flag is cleared before the activity starts. The completed flag is
				// cleared only after startActivity returns.
				viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackSignal(false))
				val intent = Intent(context, WebViewActivity::class.java)
				intent.putExtra("title", feedback)
				intent.putExtra("url", "https://www.app.example/account-deletion-request/")
				context.startActivity(intent)
				viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackCompletedSignal(false))
			}
		}
	}

	// Only the plain text is sent, so selection and composition data are dropped. The content
	// lambda is rebuilt on each recomposition but still points at the same remembered message
	// state.
	ProjectDialog(
		title = AppUtils.localizedString(2131886388),
		dismissText = AppUtils.localizedString(2131886242),
		onConfirm = { viewModel.onEvent(FileImportEvent.DeleteAccountFeedBack(feedBackMessage.value.text)) },
		onDismiss = { viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackSignal(false)); viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackCompletedSignal(false)) },
		isLoading = uiState.value.deleteAccountFeedBackProcessing,
		confirmText = AppUtils.localizedString(2131886388),
		showConfirmButton = true,
		confirmButtonColor = compThemColors.accentColor,
		isDark = isDarkMode,
		showDismissButton = true,
		content = FeedBackDialogContent(0, feedBackMessage, compThemColors),
	)
}
