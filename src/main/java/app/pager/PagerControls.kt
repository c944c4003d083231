/*
 * Draws the reader's control bar: a row with back and forward arrows around a 1-based page label
 * and a text-extraction toggle, and below it a page slider when there is more than one page. Page
 * changes go straight to the PagerState through coroutines launched in the passed scope, while the
 * toggle goes to the view model as a PdfEvent. The label, the slider position and the toggle tint
 * are all read from pagerState and uiState on each recomposition, so they follow whatever moved
 * the pager.
 */
package app.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.slider.CSlider
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.icons.IconResource.LeftOk
import app.icons.IconResource.RightOk
import app.icons.IconResource.Text
import app.icons.ThemeColors
import app.pdf.viewmodel.PDFViewModel
import app.pdf.viewmodel.PdfEvent
import app.pdf.viewmodel.PdfState
import app.countries.styledText
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * pageCallbacks must be a live scope, since every scroll runs in it; enabled only chooses the
 * slider's thumb and track colours and does not stop clicks or drags.
 */
@Composable
fun PagerControls(itemCount: Int, pagerState: PagerState, pageCallbacks: CoroutineScope, enabled: Boolean, colorScheme: ThemeColors, pagerViewModel: PDFViewModel, uiState: State<PdfState>) {
    Column(
        modifier = Modifier.fillMaxWidth().scaledPadding(5.dp, 10.dp, 10.dp, 10.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().scaledPadding(5.dp, 10.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow animates to the previous index, currentPage - 1, for example from
            // index 4 to index 3.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colorScheme.rippleColor),
                        onClick = {
                            pageCallbacks.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                        }
                    )
                    .scaledSymmetricPadding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(LeftOk.resId),
                    contentDescription = stringResource(R.string.back_to_library),
                    modifier = Modifier.scaledSize(30.dp),
                    tint = colorScheme.primary
                )
            }
            // The three equal-weight spacers split the leftover row width evenly, so the label and
            // the toggle sit between the arrows with even gaps.
            Spacer(Modifier.weight(1f))
            // currentPage is 0-based, so the label adds one: index 0 of 12 pages reads "1 / 12".
            val pagingInfo = "${pagerState.currentPage + 1} / $itemCount"
            styledText(
                text = pagingInfo,
                fontSize = 18,
                fontWeight = FontWeight.Bold,
                color = colorScheme.primary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
            // The toggle sends the negation of the current isExtractText, so each tap flips the
            // flag in the view model; the icon tint below reads the same flag, primary when on and
            // secondary when off, and changes once the new state reaches uiState.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colorScheme.rippleColor),
                        onClick = { pagerViewModel.handleUpdateEvent(PdfEvent.PDFExtractText(!uiState.value.isExtractText)) }
                    )
                    .scaledSymmetricPadding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(Text.resId),
                    contentDescription = stringResource(R.string.content),
                    modifier = Modifier.scaledSize(25.dp),
                    tint = if (uiState.value.isExtractText) colorScheme.primary else colorScheme.secondary
                )
            }
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colorScheme.rippleColor),
                        onClick = {
                            pageCallbacks.launch {
                                // Clamped to the last index, so a tap on the last page stays
                                // there: with 12 pages, index 11 + 1 = 12 is coerced to 11.
                                pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(itemCount - 1))
                            }
                        }
                    )
                    .scaledSymmetricPadding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(RightOk.resId),
                    contentDescription = stringResource(R.string.forward),
                    modifier = Modifier.scaledSize(30.dp),
                    tint = colorScheme.primary
                )
            }
        }

        // Hidden for a single page because the fraction below divides by itemCount - 1, which
        // would be zero.
        if (itemCount > 1) {
            // Current page as a fraction of the last page index
            val progressValue = (pagerState.currentPage / (itemCount - 1).toFloat())
            // Dragging maps the fraction back to an index and jumps there with scrollToPage,
            // without animation: with 11 pages (last index 10), page index 3 shows at 0.3, and a
            // drag to 0.34 gives 3.4, which rounds to index 3.
            CSlider(
                progressFraction = progressValue,
                onValueChange = { value ->
                    pageCallbacks.launch { pagerState.scrollToPage((value * (itemCount - 1)).roundToInt()) }
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                thumbWidth = 8.dp,
                thumbColor = if (enabled) colorScheme.primary else colorScheme.accent,
                trackActiveColor = if (enabled) colorScheme.primary else colorScheme.accent,
                trackInactiveColor = colorScheme.secondary
            )
        }
    }
}
