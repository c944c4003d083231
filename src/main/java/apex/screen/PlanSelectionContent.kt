/*
 * Draws the bottom sheet of a subscription screen: a toggle that flips a shared expanded flag, a
 * full-width weekly plan chip, a row with monthly and half-year chips, a note, a purchase button
 * and two text links. Plan data flows in through uiState, whose productList supplies prices and
 * whose subscriptionType marks the chosen plan. Taps flow back out through the view model:
 * selectPlan for the chips and purchase for the button. The sheet writes its own measured height
 * into selectedState and reads and flips checkedState, both owned by the caller. Products are
 * matched by substring on their ids, and a missing product shows a price of "0".
 */
package apex.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.pro.ui.PeriodPriceConverter
import app.pro.ui.PricePeriod
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.buttons.GradientButton
import app.pro.ui.chip
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidth
import app.countries.StyledText

/**
 * Bottom sheet content of the paywall: expand toggle, plan chips, purchase button and legal links.
 */
@Composable
fun BoxScope.PlanSelectionContent(
    colors: ThemeColors,
    alpha: Float,
    density: Density,
    selectedState: MutableState<Dp>,
    checkedState: MutableState<Boolean>,
    uiState: State<SubscriptionState>,
    subscriptionType: String?,
    listener: SubscriptionViewModel,
    activity: Activity?,
    context: Context,
    isForProductCheck: Boolean
) {

    // Outer sheet container, aligned to the bottom of the enclosing BoxScope. The background fades
    // from the opaque theme background to transparent, starting at startY = alpha * 0.2 pixels, so
    // an alpha of 500 starts the gradient 100 px down. After every layout, onGloballyPositioned
    // converts the height from pixels to dp with the given density and writes it into
    // selectedState; for example, 630 px at density 3 gives 210 dp. That callback is remembered
    // per density. Because padding comes after clickable, the padded area blocks taps as well.
    Box(
        modifier = Modifier
            .wrapContentHeight(Alignment.Bottom)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(
                Brush.verticalGradient(
                    0f to colors.background,
                    0.7f to colors.background.copy(alpha = 0.9f),
                    0.8f to colors.background.copy(alpha = 0.8f),
                    0.9f to colors.background.copy(alpha = 0.7f),
                    1f to Color.Transparent,
                    startY = alpha * 0.2f
                )
            )
            .onGloballyPositioned(remember(density) {
                { coordinates: LayoutCoordinates ->
                    selectedState.value = with(density) { coordinates.size.height.toDp() }
                }
            })
            // Swallows taps so they don't reach the content behind the sheet
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember { {} }
            )
            .scaledPadding(top = 10.dp)
            .scaledPadding(start = 15.dp, end = 15.dp)
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // Stacks the sheet content vertically and centres each child horizontally.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .scaledPadding(start = 5.dp, end = 5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Expand toggle: when checkedState is false it shows the up icon and one description,
            // and when true the down icon and the other. Each tap inverts checkedState, which the
            // caller shares. The circle clip comes before clickable so the ripple stays circular,
            // and the padding after it shrinks the drawn icon inside the 50 dp touch target.
            Icon(
                painter = painterResource(
                    if (!checkedState.value) IconResource.UpOk.resId else IconResource.DownOk.resId
                ),
                contentDescription = stringResource(if (!checkedState.value) 2131886843 else 2131886837),
                modifier = Modifier
                    .clip(CircleShape)
                    .scaledSize(50.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.ripple),
                        onClick = remember { { checkedState.value = !checkedState.value } }
                    )
                    .scaledSymmetricPadding(5.dp),
                tint = colors.primaryText
            )

            Spacer(modifier = Modifier.scaledHeight(5.dp))

            // True when the plan chosen in the state contains the weekly id. This drives the
            // chip's selected look, while productChecked below comes from the subscriptionType
            // argument instead.
            val productEnabled = uiState.value.subscriptionType.contains("zenith_weekly")

            val productTitle = stringResource(2131887257)

            // First product whose id contains the weekly id. It is null while the list is empty or
            // lacks that product, and the price then falls back to "0".
            val weeklyProductPriceValue = uiState.value.productList.find { product ->
                product.productId.contains("zenith_weekly")
            }

            val weeklyProductPrice = weeklyProductPriceValue?.productPrice ?: "0"

            val bestDealMessage = stringResource(2131886365)

            // A null subscriptionType argument counts as not checked.
            val productChecked = subscriptionType?.contains("zenith_weekly") ?: false

            val productContent = stringResource(2131887249)

            // Tapping asks the view model to select the weekly plan; the lambda is rebuilt only
            // when the listener instance changes. This chip shows no badge and uses 0 dp spacing.
            chip(
                modifier = Modifier.fillMaxWidth(),
                selected = productEnabled,
                checked = productChecked,
                bestDealText = bestDealMessage,
                title = productTitle,
                titleFontSize = 18,
                price = weeklyProductPrice,
                priceColor = colors.primaryText,
                priceFontSize = 22,
                description = productContent,
                descriptionColor = colors.primaryText,
                showBadge = false,
                spacing = 0.dp,
                borderColor = colors.primaryText,
                cornerRadius = 15.dp,
                onClick = remember(listener) { { listener.selectPlan("zenith_weekly") } }
            )

            Spacer(modifier = Modifier.scaledHeight(5.dp))

            // The monthly and half-year chips split the row equally through weight(1f) each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Matches the full monthly id including the part after the colon, so a product
                // whose id has only the shorter prefix is not picked for the price here.
                val cPeriodPrice = uiState.value.productList.find { product ->
                    product.productId.contains("zenith_monthly:zenith-monthly-basic-plan")
                }

                val formattedMPrice = remember(cPeriodPrice?.productPrice) {
                    mutableStateOf(
                        PeriodPriceConverter.formatPeriodPrice(
                            cPeriodPrice?.productPrice ?: "0",
                            PricePeriod.MONTH,
                            context
                        )
                    )
                }

                // Selected when the state's chosen plan contains the monthly prefix, which also
                // covers ids that carry a suffix.
                val isMonthlyProductSelected = uiState.value.subscriptionType.contains("zenith_monthly")

                val cProductTitle = stringResource(2131887253)

                val cDfPrice = cPeriodPrice?.productPrice ?: "0"

                val bestDealMonthlyMsg = stringResource(2131886365)

                // Unlike the weekly chip, the checked mark here also requires isForProductCheck.
                // With that flag false, the monthly chip is never checked, whatever
                // subscriptionType holds.
                val isMonthlyChecked = isForProductCheck &&
                        (subscriptionType?.contains("zenith_monthly") ?: false)

                val bestForMsg = stringResource(2131887247)

                // The subtitle formats a string resource with a price taken from the first product
                // whose id contains "monthly" anywhere. If several products match, list order
                // decides which one is used; if none match, it formats "0".
                val monthlyPerPeriodText = stringResource(
                    2131887065,
                    uiState.value.productList.find { product ->
                        product.productId.contains("monthly")
                    }?.productPrice ?: "0"
                )

                // Tapping selects the monthly plan through the view model; spacing is 3 dp here
                // and on the half-year chip.
                chip(
                    modifier = Modifier.weight(1f),
                    selected = isMonthlyProductSelected,
                    checked = isMonthlyChecked,
                    bestDealText = bestDealMonthlyMsg,
                    title = cProductTitle,
                    titleFontSize = 18,
                    price = cDfPrice,
                    priceColor = colors.primaryText,
                    priceFontSize = 22,
                    description = bestForMsg,
                    descriptionColor = colors.primaryText,
                    showBadge = false,
                    subtitle = monthlyPerPeriodText,
                    spacing = 3.dp,
                    borderColor = colors.primaryText,
                    cornerRadius = 15.dp,
                    onClick = remember(listener) { { listener.selectPlan("zenith_monthly") } }
                )

                // Same lookup as the monthly one, using the half-year id with its suffix.
                val hPeriodPrice = uiState.value.productList.find { product ->
                    product.productId.contains("zenith_6months:zenith-6months-basic-plan")
                }

                val formattedHPeriodPrice = remember(hPeriodPrice?.productPrice) {
                    mutableStateOf(
                        PeriodPriceConverter.formatPeriodPrice(
                            hPeriodPrice?.productPrice ?: "0",
                            PricePeriod.HALF_YEAR,
                            context
                        )
                    )
                }

                val isHalfYearProductSelected = uiState.value.subscriptionType.contains("zenith_6months")

                val hProductTitle = stringResource(2131886961)

                val hPeriodPriceDf = hPeriodPrice?.productPrice ?: "0"

                val halfYearlBestDealMsg = stringResource(2131886365)

                // Checked only when isForProductCheck is true and the subscriptionType argument
                // contains the half-year prefix.
                val isHalfYearlChecked = isForProductCheck &&
                        (subscriptionType?.contains("zenith_6months") ?: false)

                val halfYearlBestForMsg = stringResource(2131887248)

                // The subtitle price comes from the first product whose id contains the half-year
                // prefix. If the list holds several such products, this may be a different entry
                // from hPeriodPrice.
                val halfYearlyPerPeriodText = stringResource(
                    2131887065,
                    uiState.value.productList.find { product ->
                        product.productId.contains("zenith_6months")
                    }?.productPrice ?: "0"
                )

                // Only this chip turns the badge on, with the fixed text "25%"; tapping selects
                // the half-year plan.
                chip(
                    modifier = Modifier.weight(1f),
                    selected = isHalfYearProductSelected,
                    checked = isHalfYearlChecked,
                    bestDealText = halfYearlBestDealMsg,
                    title = hProductTitle,
                    titleFontSize = 18,
                    price = hPeriodPriceDf,
                    priceColor = colors.primaryText,
                    priceFontSize = 22,
                    description = halfYearlBestForMsg,
                    descriptionColor = colors.primaryText,
                    showBadge = true,
                    badgeText = "25%",
                    subtitle = halfYearlyPerPeriodText,
                    spacing = 3.dp,
                    borderColor = colors.primaryText,
                    cornerRadius = 15.dp,
                    onClick = remember(listener) { { listener.selectPlan("zenith_6months") } }
                )

                // Adds 5 dp after the last chip only; the two weighted chips share the remaining
                // width.
                Spacer(modifier = Modifier.scaledWidth(5.dp))
            }

            Spacer(modifier = Modifier.scaledHeight(10.dp))

            // Gradient from accent to accentSecondary for the button fill; the plain accent is
            // also passed as backgroundColor.
            val buttonBrush = Brush.linearGradient(listOf(colors.accent, colors.accentSecondary))

            // Uses exact equality against "lifetime_access", unlike the substring checks on plans,
            // so only that precise value chooses the first note.
            val noteText = if (uiState.value.subscriptionType == "lifetime_access") {
                stringResource(2131886700)
            } else {
                stringResource(2131886204)
            }

            StyledText(
                modifier = Modifier.scaledPadding(start = 25.dp, end = 25.dp),
                text = noteText,
                fontSize = 13,
                fontWeight = FontWeight.W500,
                color = colors.primaryText,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.scaledHeight(5.dp))

            // The button is always enabled. Its click reads uiState.value when invoked, so
            // purchase receives the state as it is at tap time, including the most recently
            // selected plan. The activity may be null and is passed on as is.
            GradientButton(
                modifier = Modifier.scaledWidth(400.dp),
                text = stringResource(2131887361),
                textColor = colors.buttonText,
                enabled = true,
                backgroundColor = colors.accent,
                brush = buttonBrush,
                fontSize = 22,
                fontWeight = FontWeight.W600,
                cornerRadius = 8.dp,
                verticalPadding = 10.dp,
                onClick = remember(activity, uiState, context, listener) {
                    { listener.purchase(activity, context, uiState.value) }
                }
            )

            Spacer(modifier = Modifier.scaledHeight(5.dp))

            Spacer(modifier = Modifier.scaledHeight(10.dp))

            // Row of legal links; the weighted spacer between the two texts pushes them to
            // opposite ends of the padded row.
            Row(
                modifier = Modifier.scaledPadding(start = 30.dp, end = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The titles are read here so each click handler can be remembered keyed on its
                // title, and rebuilt when the resolved text changes.
                val secondLinkTitle = stringResource(2131887294)
                val firstLinkTitle = stringResource(2131887067)

                // The rounded clip precedes clickable to bound the ripple; a tap passes the
                // context and this link's title to openLinkPage.
                StyledText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.ripple),
                            onClick = remember(context, firstLinkTitle) {
                                { openLinkPage(context, firstLinkTitle) }
                            }
                        )
                        .scaledSymmetricPadding(5.dp),
                    text = stringResource(2131887067),
                    fontSize = 15,
                    fontWeight = FontWeight.W500,
                    color = colors.secondaryText,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.weight(1f))

                // Same behaviour as the first link, using the second title.
                StyledText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.ripple),
                            onClick = remember(context, secondLinkTitle) {
                                { openLinkPage(context, secondLinkTitle) }
                            }
                        )
                        .scaledSymmetricPadding(5.dp),
                    text = stringResource(2131887294),
                    fontSize = 15,
                    fontWeight = FontWeight.W500,
                    color = colors.secondaryText,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.scaledHeight(10.dp))
        }
    }
}
