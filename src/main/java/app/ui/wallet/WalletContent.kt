/*
 * Renders a scrolling wallet screen. It shows a header built from the limit in the rules, the
 * user's FCoin balance, a BTC balance string, an editable BTC address field, any pending payment
 * request, and an action area aligned to the bottom. The caller owns almost all state: it passes
 * MutableState holders for the address, the loading, editable and selection flags, and the BTC
 * balance, and it supplies EarningsCenterState through uiState. This composable writes only
 * walletAddress, when the user types. Saving the address, creating a payment request and deleting
 * the pending one all go to the view model. The refresh and view-all labels only show a toast.
 */
package app.ui.wallet

import android.app.Activity
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.chip
import app.ui.components.AppText
import app.countries.plainTextField
import app.earnings.viewmodel.EarningsCenterState
import app.earnings.viewmodel.EarningsCenterViewModel
import com.veldelix.focs.R
import app.format.formatNumber as formatAmount
import java.math.BigDecimal
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSidePadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import styles.boxStyle
import styles.columnStyle
import app.icons.IconResource
import app.icons.ThemeColors

/**
 * Two loading sources are used. The isLoading parameter blocks the save and create clicks and is
 * passed to the text field, while uiState.value.isLoading drives the chip's own loading display.
 * isEditable decides whether the save icon exists at all, and isSelected picks the chip colours
 * and is forwarded to createPaymentRequest.
 */
@Composable
fun WalletContent(
    paddingValues: PaddingValues,
    colors: ThemeColors,
    isSelected: MutableState<Boolean>,
    uiState: State<EarningsCenterState>,
    btcBalance: MutableState<String>,
    walletAddress: MutableState<TextFieldValue>,
    isLoading: MutableState<Boolean>,
    isEditable: MutableState<Boolean>,
    viewModel: EarningsCenterViewModel,
    activity: Activity,
) {
    // Modifier order matters here. The background is drawn before padding(paddingValues), so it
    // also covers the inset area. The side padding comes after verticalScroll, so it pads the
    // scrolled content rather than the viewport. The Box has two children, the content Column and
    // the bottom Column. The bottom Column is placed by BottomCenter alignment, not laid out after
    // the content, so the two share the same space.
    Box(
        modifier = Modifier
            .background(colors.background, RectangleShape)
            .padding(paddingValues)
            .fillMaxSize()
            .boxStyle()
            .verticalScroll(rememberScrollState())
            .scaledSidePadding(top = 15.dp, bottom = 15.dp, start = 20.dp, end = 20.dp),
    ) {
        Column(
            modifier = Modifier
                .background(colors.background, RectangleShape)
                .fillMaxSize()
                .columnStyle(),
        ) {
            // This is keyed on the rules object, so the formatted limit is recomputed only when
            // rules changes. If rules is null, or its limit is null, formatAmount(0) is shown. The
            // state holder is never written in this file, so it acts as a cached string.
            val earningsSinceLastUpdate = remember(uiState.value.rules) {
                mutableStateOf(formatAmount(uiState.value.rules?.earningsCenterLimit ?: 0))
            }
            // The formatted limit is passed as a format argument to the
            // earnings_since_last_pay_update resource, so its position and wording come from the
            // string resource.
            AppText(
                modifier = Modifier,
                text = stringResource(R.string.earnings_since_last_pay_update, earningsSinceLastUpdate.value),
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                color = colors.textPrimary,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.scaledHeight(20.dp))

            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = "FCoin",
                fontSize = 18,
                fontWeight = FontWeight.Light,
                color = colors.textSecondary,
                textAlign = TextAlign.Start,
            )

            // The "FCoin" label above is always shown. The amount and its 5dp spacer appear only
            // when user is non-null, so the layout is shorter before the user loads.
            // animateContentSize smooths width changes, for example when the formatted amount goes
            // from 3 to 5 characters.
            val user = uiState.value.user
            if (user != null) {
                val formattedAmount = formatAmount(user.currentFCoin)
                Spacer(modifier = Modifier.scaledHeight(5.dp))
                AppText(
                    modifier = Modifier.wrapContentWidth().animateContentSize(),
                    text = formattedAmount,
                    fontSize = 50,
                    fontWeight = FontWeight.Normal,
                    color = colors.accent,
                    textAlign = TextAlign.Start,
                )
            }

            Spacer(modifier = Modifier.scaledHeight(25.dp))
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = "BTC",
                fontSize = 18,
                fontWeight = FontWeight.Light,
                color = colors.textSecondary,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.scaledHeight(5.dp))
            // SelectionContainer lets the user select and copy the BTC balance. btcBalance.value
            // is shown exactly as the caller set it, with no formatting applied here.
            SelectionContainer {
                AppText(
                    modifier = Modifier.wrapContentWidth(),
                    text = btcBalance.value,
                    fontSize = 50,
                    fontWeight = FontWeight.Normal,
                    color = colors.accent,
                    textAlign = TextAlign.Start,
                )
            }

            Spacer(modifier = Modifier.scaledHeight(25.dp))
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(R.string.bitcoin_wallet_address),
                fontSize = 18,
                fontWeight = FontWeight.Light,
                color = colors.textSecondary,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.scaledHeight(10.dp))

            // The text field takes the remaining width through weight(1f), and the save icon is
            // appended only while isEditable is true. animateContentSize animates the change when
            // the icon appears or disappears.
            Row(
                modifier = Modifier.fillMaxWidth().animateContentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onValueChange stores the whole TextFieldValue, not just its text, so the cursor
                // and selection survive recomposition. The view-model calls later read only
                // walletAddress.value.text.
                plainTextField(
                    value = walletAddress.value,
                    modifier = Modifier,
                    singleLine = true,
                    boxModifier = Modifier.weight(1f),
                    placeholder = stringResource(R.string.btc_wallet_address_placeholder),
                    cursorColor = colors.textPrimary,
                    placeholderColor = colors.textSecondary,
                    isLoading = isLoading.value,
                    color = colors.fieldBackground,
                    onValueChange = { walletAddress.value = it },
                    fontSize = 15,
                    maxLines = 1,
                    fontWeight = FontWeight.Light,
                    placeholderFontWeight = FontWeight.Light,
                    placeholderFontSize = 15,
                    cornerRadius = 10.dp,
                    topValue = 0.dp,
                    bottomValue = 0.dp,
                )

                // Save button, shown only while the address can be edited
                if (isEditable.value) {
                    // The spacer sits inside the isEditable branch, so no 10dp gap is left at the
                    // end of the row when the icon is hidden.
                    Spacer(modifier = Modifier.scaledWidth(10.dp))
                    Icon(
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(10.dp))
                            .scaledSize(35.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = colors.ripple),
                                onClick = {
                                    if (!isLoading.value) {
                                        // The click does nothing while isLoading is true.
                                        // Otherwise it forwards the current user, which may be
                                        // null, and the raw field text. Any validation of that
                                        // text is left to updateWalletAddress.
                                        viewModel.updateWalletAddress(activity, uiState.value.user, walletAddress.value.text)
                                    }
                                }
                            )
                            .scaledPadding(3.dp),
                        painter = painterResource(IconResource.Tick.resId),
                        contentDescription = stringResource(R.string.save_btc_wallet_address_content_description),
                        tint = if (isEditable.value) colors.accent else colors.textSecondary,
                    )
                }
            }

            // This is keyed on the paymentRequests object and computed even when that object is
            // null. In that case formatAmount(0) is cached, and it is simply not displayed,
            // because the block further down is skipped. fcoinAmount goes through toInt before
            // formatting, so the formatted value is always a whole number.
            val fcoinToBeRedeemed = remember(uiState.value.paymentRequests) {
                mutableStateOf(formatAmount(uiState.value.paymentRequests?.fcoinAmount?.toInt() ?: 0))
            }
            // toPlainString avoids scientific notation: an amount string of "1E-7" is shown as
            // "0.0000001". A null amount falls back to "0.0". A string that BigDecimal cannot
            // parse throws NumberFormatException during composition.
            val btcToBeRedeemed = remember(uiState.value.paymentRequests) {
                mutableStateOf(BigDecimal(uiState.value.paymentRequests?.bitcoinAmount ?: "0.0").toPlainString())
            }

            // The pending request, with its amounts and delete icon, is drawn only when
            // paymentRequests is non-null. With no request, nothing takes up space between the
            // address row and the end of the column.
            val paymentRequest = uiState.value.paymentRequests
            if (paymentRequest != null) {
                // contentAlignment centres the amount column. The delete icon sets its own TopEnd
                // alignment, pushed down by its 30dp top padding.
                Box(
                    modifier = Modifier
                        .scaledPadding(5.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .scaledSidePadding(start = 5.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Both amount lines share one SelectionContainer, so a single selection can
                    // span the FCoin and BTC lines together.
                    SelectionContainer {
                        Column {
                            AppText(
                                modifier = Modifier,
                                text = "${fcoinToBeRedeemed.value} FCoin",
                                fontSize = 15,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.textPrimary,
                                textAlign = TextAlign.Start,
                            )
                            AppText(
                                modifier = Modifier,
                                text = "${btcToBeRedeemed.value} BTC",
                                fontSize = 15,
                                fontWeight = FontWeight.SemiBold,
                                color = colors.textPrimary,
                                textAlign = TextAlign.Start,
                            )
                        }
                    }

                    // Delete action in the top end corner of the payment request
                    Column(
                        modifier = Modifier
                            .scaledSidePadding(top = 30.dp)
                            .scaledSize(30.dp)
                            .align(Alignment.TopEnd),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The delete click calls deleteBtcPaymentRequest with no arguments, and it
                        // is not wrapped in the isLoading check that the save and create actions
                        // use.
                        Icon(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(color = colors.ripple),
                                    onClick = { viewModel.deleteBtcPaymentRequest() }
                                )
                                .scaledPadding(2.dp),
                            painter = painterResource(IconResource.Close.resId),
                            contentDescription = stringResource(R.string.payment_request_info_content_description),
                            tint = colors.textPrimary,
                        )
                    }
                }
            }
        }

        // The colours follow isSelected. When it is true the gradient runs from accent to
        // accentVariant; when it is false it runs from textSecondary to textSecondaryVariant. The
        // chip's color argument repeats the buttonColor choice.
        val buttonColor = if (isSelected.value) colors.accent else colors.textSecondary
        val gradientEndColor = if (isSelected.value) colors.accentVariant else colors.textSecondaryVariant
        val gradientBrush = Brush.linearGradient(listOf(buttonColor, gradientEndColor))
        // fillMaxWidth plus BottomCenter alignment pins this column to the bottom of the Box.
        // animateContentSize smooths height changes, for example when the chip switches into or
        // out of its loading state.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .animateContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(R.string.fcoin_that_pays_for_btc_balance),
                fontSize = 14,
                fontWeight = FontWeight.Medium,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.scaledHeight(10.dp))

            // The chip's loading look comes from uiState.value.isLoading, but its click is blocked
            // by the separate isLoading parameter. If only one of the two is set, the chip can
            // look idle while clicks are ignored, or look busy while clicks still go through.
            chip(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.grab_fcoin_portion),
                textColor = colors.onAccent,
                isExpanded = true,
                color = if (isSelected.value) colors.accent else colors.textSecondary,
                brush = gradientBrush,
                fontSize = 18,
                fontWeight = FontWeight.Light,
                horizontalPadding = 0.dp,
                verticalPadding = 4.dp,
                borderWidth = 0.dp,
                isLoading = uiState.value.isLoading,
                padding = 8.dp,
                onClick = {
                    if (!isLoading.value) {
                        // The click passes the current user, the raw address text and the
                        // isSelected flag. The same address text is used by the save action, so an
                        // address that has been typed but not saved is still sent here.
                        viewModel.createPaymentRequest(activity, uiState.value.user, walletAddress.value.text, isSelected.value)
                    }
                }
            )

            Spacer(modifier = Modifier.scaledHeight(10.dp))

            Row(
                modifier = Modifier.scaledSidePadding(start = 30.dp, end = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both labels are resolved during composition because stringResource is a
                // composable call and cannot run inside the onClick lambdas. The toasts below
                // reuse these captured strings.
                val viewAllLabel = stringResource(R.string.view_all)
                val refreshLabel = stringResource(R.string.refresh)
                // Tapping Refresh only shows a short toast with the label text. It does not call
                // the view model or reload any state.
                AppText(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = colors.ripple),
                            onClick = {
                                Toast.makeText(activity, refreshLabel, Toast.LENGTH_SHORT).show()
                            }
                        )
                        .scaledPadding(5.dp),
                    text = stringResource(R.string.refresh),
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center,
                )

                // The weighted spacer takes all the free width in the row, which pushes "view all"
                // to the end while "refresh" stays at the start.
                Spacer(modifier = Modifier.weight(1f))
                // Like Refresh, tapping "view all" only shows a toast with its label and does not
                // navigate or call the view model.
                AppText(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = colors.ripple),
                            onClick = {
                                Toast.makeText(activity, viewAllLabel, Toast.LENGTH_SHORT).show()
                            }
                        )
                        .scaledPadding(5.dp),
                    text = stringResource(R.string.view_all),
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            // The 5dp spacer leaves a small gap below the row of links at the bottom edge of the
            // Box.
            Spacer(modifier = Modifier.scaledHeight(5.dp))
        }
    }
}
