/*
 * Draws a dialog card: an optional title with a divider, the caller's content, and a bottom area
 * that depends on inProgress. When not in progress, the bottom row holds cancel and confirm
 * buttons, and the confirm button turns into a dots loader while confirmLoading is set. When in
 * progress, the bottom area shows a numeric progress bar or an indeterminate line loader, then a
 * row with cancel and an optional action button. The function keeps no state beyond remembered
 * interaction sources and the cached progress text, so every change comes from the caller
 * recomposing it with new arguments.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progress.DotsLoader
import app.progress.LineLoader
import app.progressbar.ProgressBar
import app.icons.ThemeColors as AppColors
import app.ui.modifier.limitWidth
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.components.AppText
import androidx.compose.ui.text.font.FontWeight

/**
 * Every flag is read again on each recomposition, and colors supplies all backgrounds and text
 * colors. cancelInteractionSource belongs to the caller and is passed to whichever cancel button
 * is on screen. confirmColor is used only when accentConfirm is false, and onAction fires only
 * from the in-progress action button.
 */
@Composable
fun ListItemView(
    colors: AppColors,
    alwaysShowTitle: Boolean,
    hasContent: Boolean,
    titleVerticalPadding: Dp,
    titleHorizontalPadding: Dp,
    highlightTitle: Boolean,
    title: String,
    titleFontSize: Int,
    titleTextAlign: TextAlign,
    contentAlignment: Alignment.Horizontal,
    inProgress: Boolean,
    content: @Composable () -> Unit,
    hideButtons: Boolean,
    hideCancel: Boolean,
    cancelInteractionSource: MutableInteractionSource,
    onCancel: () -> Unit,
    cancelText: String,
    confirmLoading: Boolean,
    accentConfirm: Boolean,
    confirmColor: Color,
    onConfirm: () -> Unit,
    accentConfirmText: Boolean,
    confirmText: String,
    showProgressBar: Boolean,
    progress: Float,
    progressMax: Float,
    secondaryProgress: Float,
    secondaryProgressMax: Float,
    showSecondaryProgress: Boolean,
    showIndeterminateProgress: Boolean,
    hideCancelInProgress: Boolean,
    showAction: Boolean,
    actionLoading: Boolean,
    onAction: () -> Unit,
) {
    // Padding is applied before the width cap and the clip, so the 20 dp side margins sit outside
    // the rounded card. The background is drawn inside the same 10 dp rounded shape used for the
    // clip.
    Column(
        modifier = Modifier
            .scaledPadding(start = 20.dp, end = 20.dp)
            .wrapContentHeight()
            .limitWidth(maxWidth = 500)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.dialogBackground, RoundedCornerShape(10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is left out only when custom content is shown without forcing it
        if (alwaysShowTitle || !hasContent) {
            // The same padding value is used above and below, and another for both sides.
            // highlightTitle only switches the weight between SemiBold and Medium.
            AppText(
                modifier = Modifier
                    .wrapContentSize()
                    .scaledPadding(
                        top = titleVerticalPadding,
                        bottom = titleVerticalPadding,
                        start = titleHorizontalPadding,
                        end = titleHorizontalPadding,
                    ),
                text = title,
                fontSize = titleFontSize,
                fontWeight = if (highlightTitle) FontWeight.SemiBold else FontWeight.Medium,
                color = colors.titleText,
                textAlign = titleTextAlign,
                lineHeight = 25.sp,
            )
            // This thin, full-width divider appears only together with the title. Content shown
            // without a title therefore starts at the card's top edge.
            Spacer(
                Modifier
                    .scaledHeight(0.5.dp)
                    .fillMaxWidth()
                    .background(colors.divider)
            )
        }

        if (hasContent) {
            // Content gets its own column so that contentAlignment can differ from the card's
            // centered alignment.
            Column(horizontalAlignment = contentAlignment) {
                content()
            }
        }

        // The two branches never both show. Confirm appears only when not in progress and the
        // action button only when in progress, so cancelInteractionSource backs one visible cancel
        // button at a time.
        if (!inProgress) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPaddingSymmetric(horizontal = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When hideButtons is set, the row is still composed but left empty, and
                // hideCancel is not read.
                if (!hideButtons) {
                    if (!hideCancel) {
                        // The first horizontal padding comes before clip and clickable, so it
                        // leaves a gap between buttons that does not respond to touch. The padding
                        // after clickable enlarges the rounded, rippling target around the text.
                        AppText(
                            modifier = Modifier
                                .weight(1f)
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(colors.cancelBackground, RoundedCornerShape(5.dp))
                                .clickable(
                                    interactionSource = cancelInteractionSource,
                                    indication = ripple(bounded = true, color = colors.ripple),
                                    onClick = { onCancel() },
                                )
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .scaledPadding(top = 4.dp, bottom = 4.dp),
                            text = cancelText,
                            fontSize = 18,
                            fontWeight = FontWeight.Bold,
                            color = colors.buttonText,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // This source is remembered at this call site rather than taken from the
                    // caller. It is passed to the clickable only in the branch that is not
                    // loading.
                    val confirmInteractionSource = remember { MutableInteractionSource() }
                    if (confirmLoading) {
                        // The loader box takes the same weight of 1 as the button it replaces.
                        // With cancel shown, the two slots still split the row evenly, so nothing
                        // shifts when loading starts or stops.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The dots follow the same color rule as the confirm button's
                            // background.
                            DotsLoader(
                                color = if (accentConfirm) colors.accent else confirmColor,
                                dotSize = 10.dp,
                                dotCount = 3,
                            )
                        }
                    } else {
                        // The background follows accentConfirm, while the text color follows
                        // accentConfirmText on its own. An accent background with
                        // accentConfirmText false therefore gets buttonText as its text color.
                        AppText(
                            modifier = Modifier
                                .weight(1f)
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(
                                    if (accentConfirm) colors.accent else confirmColor,
                                    RoundedCornerShape(5.dp),
                                )
                                .clickable(
                                    interactionSource = confirmInteractionSource,
                                    indication = ripple(bounded = true, color = colors.ripple),
                                    onClick = { onConfirm() },
                                )
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .scaledPadding(top = 4.dp, bottom = 4.dp),
                            text = confirmText,
                            fontSize = 18,
                            fontWeight = FontWeight.Bold,
                            color = if (accentConfirmText) colors.onAccent else colors.buttonText,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        } else {
            // In progress, the content above stays in place and this column replaces the confirm
            // row with progress feedback plus its own button row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // showProgressBar takes precedence over showIndeterminateProgress. If both are
                // false, only the button row below is shown.
                if (showProgressBar) {
                    Spacer(Modifier.scaledHeight(20.dp).fillMaxWidth())
                    // The text is rebuilt only when a number or the secondary flag changes. toInt
                    // truncates, so with secondary progress shown, secondary 1.9 of 4 and progress
                    // 3 of 10 read "1/4  -  3/10".
                    val progressText by remember(progress, progressMax, secondaryProgress, secondaryProgressMax, showSecondaryProgress) {
                        mutableStateOf(
                            if (showSecondaryProgress) {
                                "${secondaryProgress.toInt()}/${secondaryProgressMax.toInt()}  -  " +
                                    "${progress.toInt()}/${progressMax.toInt()}"
                            } else {
                                "${progress.toInt()}/${progressMax.toInt()}"
                            }
                        )
                    }
                    // The counter text sits 3 dp above the bar, in smaller, normal-weight text
                    // than the title.
                    AppText(
                        modifier = Modifier.scaledPadding(bottom = 3.dp),
                        text = progressText,
                        fontSize = 14,
                        fontWeight = FontWeight.Normal,
                        color = colors.titleText,
                    )
                    // The bar tracks only one pair of values. With secondary progress shown, it
                    // gets secondaryProgress out of secondaryProgressMax. For secondary 2 of 5 and
                    // progress 7 of 10, the bar fills to 2 of 5 while the text above still shows
                    // both pairs.
                    ProgressBar(
                        modifier = Modifier
                            .scaledPadding(top = 5.dp, bottom = 5.dp, start = 15.dp, end = 16.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .scaledHeight(8.dp)
                            .fillMaxWidth(),
                        max = if (showSecondaryProgress) secondaryProgressMax else progressMax,
                        progress = if (!showSecondaryProgress) progress else secondaryProgress,
                    )
                    Spacer(Modifier.scaledHeight(5.dp).fillMaxWidth())
                } else if (showIndeterminateProgress) {
                    Spacer(Modifier.scaledHeight(10.dp).fillMaxWidth())
                    // The indeterminate loader gets 10 dp of space above and below and uses the
                    // progress color.
                    LineLoader(
                        modifier = Modifier.scaledPaddingSymmetric(horizontal = 15.dp),
                        color = colors.progress,
                    )
                    Spacer(Modifier.scaledHeight(10.dp).fillMaxWidth())
                }

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .scaledPaddingSymmetric(horizontal = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Here cancel is governed only by hideCancelInProgress. hideButtons and
                    // hideCancel have no effect while in progress.
                    if (!hideCancelInProgress) {
                        AppText(
                            modifier = Modifier
                                .weight(1f)
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(colors.cancelBackground, RoundedCornerShape(5.dp))
                                .clickable(
                                    interactionSource = cancelInteractionSource,
                                    indication = ripple(bounded = true, color = colors.ripple),
                                    onClick = { onCancel() },
                                )
                                .scaledPaddingSymmetric(horizontal = 5.dp)
                                .scaledPadding(top = 4.dp, bottom = 4.dp),
                            text = cancelText,
                            fontSize = 18,
                            fontWeight = FontWeight.Bold,
                            color = colors.buttonText,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (showAction) {
                        if (actionLoading) {
                            // While actionLoading is set, a thin line loader takes the button's
                            // weighted slot, so the row keeps its layout when the action starts
                            // loading.
                            LineLoader(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .scaledPadding(top = 5.dp, bottom = 5.dp, start = 15.dp, end = 15.dp)
                                    .scaledHeight(2.dp)
                                    .weight(1f),
                                color = colors.progress,
                            )
                        } else {
                            val actionInteractionSource = remember { MutableInteractionSource() }
                            // The action label is read from a string resource by id, unlike
                            // cancelText and confirmText, which the caller passes in.
                            val actionText = stringResource(2131886209)
                            // This button is styled and colored exactly like the confirm button,
                            // using accentConfirm, confirmColor and accentConfirmText, but a click
                            // calls onAction.
                            AppText(
                                modifier = Modifier
                                    .weight(1f)
                                    .scaledPaddingSymmetric(horizontal = 5.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(
                                        if (accentConfirm) colors.accent else confirmColor,
                                        RoundedCornerShape(5.dp),
                                    )
                                    .clickable(
                                        interactionSource = actionInteractionSource,
                                        indication = ripple(bounded = true, color = colors.ripple),
                                        onClick = { onAction() },
                                    )
                                    .scaledPaddingSymmetric(horizontal = 5.dp)
                                    .scaledPadding(top = 4.dp, bottom = 4.dp),
                                text = actionText,
                                fontSize = 18,
                                fontWeight = FontWeight.Bold,
                                color = if (accentConfirmText) colors.onAccent else colors.buttonText,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
