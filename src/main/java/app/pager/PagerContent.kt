/*
 * Picks what the reader area shows from the PDF state and the page count: a dot animation while
 * loading, a horizontal pager once there are pages, and otherwise a centred no-PDF message. Every
 * state holder comes from the caller, and each pager page gets the same holder objects for zoom,
 * page offset, control visibility, height phase and page amount. Those values are therefore shared
 * across all pages rather than kept per page, and drawing each page is handed to PdfPagerContent.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.dimens.scaledPadding
import app.icons.ThemeColors
import app.pdf.viewmodel.PDFViewModel
import app.pdf.viewmodel.PdfState
import app.progress.AnimatedDots
import app.text.styledText

/**
 * All the MutableState parameters are owned by the caller and only passed through here; this
 * function itself reads only uiState and pagesCount, to choose which branch to show.
 */
@Composable
fun PagerContent(
    paddingValues: PaddingValues,
    colors: ThemeColors,
    uiState: State<PdfState>,
    pagesCount: Int,
    pagerState: PagerState,
    pagerViewModel: PDFViewModel,
    heightPhase: MutableState<Int>,
    pageAmount: MutableState<Int>,
    topBarHeight: String,
    nightMode: Boolean,
    zoom: MutableFloatState,
    showControls: MutableState<Boolean>,
    pageOffset: MutableState<Float>,
    context: Context,
    ) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loading is checked first, so even with a positive pagesCount the pager stays hidden
        // while isLoading is true.
        if (uiState.value.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                AnimatedDots(Modifier.wrapContentSize().align(Alignment.Center), colors.accent, 20, 3)
            }
        } else if (pagesCount > 0 && !uiState.value.isLoading) {
            // beyondViewportPageCount = 1 keeps one page on each side of the visible one composed,
            // so a swipe reveals a page that is already built; keying by index ties each page's
            // remembered state to its page number.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .scaledPadding(0.dp, 0.dp, 10.dp, 10.dp, 0.dp, 0.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.secondary, RectangleShape)
                    .fillMaxSize(),
                beyondViewportPageCount = 1,
                key = { it }
            ) { page ->
                PdfPagerContent(
                    page,
                    pagerState,
                    pagerViewModel,
                    heightPhase,
                    uiState,
                    colors,
                    pageAmount,
                    topBarHeight,
                    nightMode,
                    zoom,
                    showControls,
                    pageOffset,
                    context
                )
            }
        } else {
            // Reached when not loading and pagesCount is zero or below, for example a document
            // that reports 0 pages.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val noPdfLoadedMsg = stringResource(R.string.no_pdf)
                styledText(
                    text = noPdfLoadedMsg,
                    fontSize = 20,
                    fontWeight = FontWeight.Bold,
                    color = colors.primary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
