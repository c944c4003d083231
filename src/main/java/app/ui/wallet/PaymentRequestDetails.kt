/*
 * Renders the read-only details of one payment request as a vertical column. It shows a header
 * with the formatted request date, the FCoin and BTC amounts read from the two MutableState
 * strings, the request status, and a rejection reason when there is one. The date and reason come
 * from the PaymentRequest passed in. The status comes from the payment request held in
 * EarningsCenterState, so these can come from different objects. Each state's value is read inside
 * invoke, so a change to the amounts or the screen state recomposes this block.
 */
package app.ui.wallet

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.earnings.viewmodel.EarningsCenterState
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.util2.DeviceAppUtils.Companion.formatRelativeDate as localizeText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds only the inputs. invoke() is composable, so an instance is called like a composable
 * function from inside another composable.
 */
class PaymentRequestDetails(
	private val request: PaymentRequest,
	private val colors: ThemeColors,
	private val fCoinAmount: MutableState<String>,
	private val btcAmount: MutableState<String>,
	private val uiState: State<EarningsCenterState>,
	private val activity: Activity,
) {
	@Composable
	operator fun invoke() {
		Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
			Spacer(modifier = Modifier.scaledHeight(30f))

			// The localized request date is only rebuilt when the request time changes.
			val date =
				remember(request.timestamp?.toDate()?.time) {
					// The pattern gives day/month/two-digit year and a 12-hour clock with an AM/PM
					// marker, in the default locale and time zone. A null timestamp falls back to
					// 0 milliseconds, so a header is still drawn.
					val formatted = SimpleDateFormat("dd/MM/yy hh:mm a")
						.format(Date(request.timestamp?.toDate()?.time ?: 0))
					mutableStateOf(localizeText(activity, formatted))
				}

			// If the remembered state holds null, the placeholder is filled with an empty string.
			val text =
				stringResource(
					R.string.fcoin_needed,
					date.value ?: "",
				)
			// The header is limited to a single line.
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text,
				fontSize = 18,
				fontWeight = FontWeight.Bold,
				color = colors.title,
				textAlign = TextAlign.Start,
				maxLines = 1,
			)

			Spacer(modifier = Modifier.scaledHeight(20f))

			val text2 = "FCoin"
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text2,
				fontSize = 15,
				fontWeight = FontWeight.Normal,
				color = colors.secondaryText,
				textAlign = TextAlign.Start,
			)

			Spacer(modifier = Modifier.scaledHeight(5f))

			val text3 = fCoinAmount.value
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text3,
				fontSize = 18,
				fontWeight = FontWeight.Normal,
				color = colors.text,
				textAlign = TextAlign.Start,
			)

			Spacer(modifier = Modifier.scaledHeight(20f))

			val text4 = "BTC"
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text4,
				fontSize = 15,
				fontWeight = FontWeight.Normal,
				color = colors.secondaryText,
				textAlign = TextAlign.Start,
			)

			Spacer(modifier = Modifier.scaledHeight(5f))

			val text5 = btcAmount.value
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text5,
				fontSize = 18,
				fontWeight = FontWeight.Normal,
				color = colors.text,
				textAlign = TextAlign.Start,
			)

			Spacer(modifier = Modifier.scaledHeight(20f))

			val text7 = stringResource(R.string.status)
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text7,
				fontSize = 15,
				fontWeight = FontWeight.Normal,
				color = colors.secondaryText,
				textAlign = TextAlign.Start,
			)

			Spacer(modifier = Modifier.scaledHeight(5f))

			// Only the exact string "pending" shows the pending text. Any other status, and a
			// missing payment request in the state, both show the rejected text.
			val text8 =
				if (uiState.value.paymentRequests?.status ==
					"pending"
				) {
					stringResource(R.string.pending)
				} else {
					stringResource(R.string.rejected)
				}
			// The colour follows the same test, so every non-pending case, null included, is drawn
			// in the error colour.
			AppText(
				modifier = Modifier.wrapContentSize(),
				text = text8,
				fontSize = 18,
				fontWeight = FontWeight.Normal,
				color =
					if (uiState.value.paymentRequests?.status == "pending") {
						colors.text
					} else {
						colors.error
					},
				textAlign = TextAlign.Start,
			)

			val rejection = request.reasonForRejection

			// The reason section appears only when the request carries a non-empty reason and the
			// state's status is not "pending". While the status is pending, any reason stays
			// hidden.
			if (!rejection.isNullOrEmpty() &&
				uiState.value.paymentRequests
					?.status != "pending"
			) {
				Spacer(modifier = Modifier.scaledHeight(20f))

				val text9 =
					stringResource(R.string.rejection_reason)
				AppText(
					modifier = Modifier.wrapContentSize(),
					text = text9,
					fontSize = 15,
					fontWeight = FontWeight.Normal,
					color = colors.secondaryText,
					textAlign = TextAlign.Start,
				)

				Spacer(modifier = Modifier.scaledHeight(5f))

				AppText(
					modifier = Modifier.wrapContentSize(),
					text = request.reasonForRejection ?: "",
					fontSize = 18,
					fontWeight = FontWeight.Normal,
					color =
						if (uiState.value.paymentRequests?.status == "pending") {
							colors.text
						} else {
							colors.error
						},
					textAlign = TextAlign.Start,
				)
			}

			// This bottom padding closes the column whether or not the reason section was drawn.
			Spacer(modifier = Modifier.scaledHeight(25f))
		}
	}
}
