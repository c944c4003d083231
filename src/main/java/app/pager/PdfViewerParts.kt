package app.pager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.pdf.viewmodel.PDFViewModel
import app.pdf.viewmodel.PdfState
import app.progress.AnimatedDots
import com.veldelix.focs.R
import java.io.File

/** Keeps the window out of screenshots and recents while activitySetting holds true. */
class ActivitySettingContinuation(private val activitySetting: MutableState<Boolean>, private val activity: Activity?) {
    operator fun invoke() {
        val window = activity?.window ?: return
        if (activitySetting.value) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}

/** Records the page the pager shows, so the viewer reopens on it. */
class PageChangeContinuation(
    private val state: State<PdfState>,
    private val pagerState: PagerState,
    private val viewModel: PDFViewModel,
) {
    operator fun invoke() {
        if (state.value.initialPage != pagerState.currentPage) {
            viewModel.uiState.value = viewModel.uiState.value.copy(initialPage = pagerState.currentPage)
        }
    }
}

/** The viewer's title bar: the open file's name. */
@Composable
fun PdfTopBar(state: State<PdfState>) {
    val colors = LocalThemeColors.current
    Text(
        text = state.value.fileName,
        modifier = Modifier.fillMaxWidth().background(colors.topBar).padding(horizontal = 16.dp, vertical = 12.dp),
        color = colors.primary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Loading dots while the file is prepared, then one page of the file per pager page (inverted in
 * dark mode, with its extracted text under it while text mode is on), or a "no PDF" message.
 */
@Composable
fun PdfViewerContent(
    paddingValues: PaddingValues,
    colors: ThemeColors,
    uiState: State<PdfState>,
    pageCount: Int,
    pagerState: PagerState,
    viewModel: PDFViewModel,
    pdfFile: MutableState<File?>,
    pngFile: MutableState<File?>,
    action: String,
    nightMode: Boolean,
    textSize: MutableIntState,
    fontStyle: MutableState<FontStyle>,
    fontWeight: MutableState<FontWeight>,
    context: Context,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background).padding(paddingValues),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uiState.value.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                AnimatedDots(Modifier.align(Alignment.Center), colors.accent, 20.dp, 3.dp)
            }
        } else if (pageCount > 0) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(horizontal = 10.dp).clip(RoundedCornerShape(10.dp)).background(colors.secondary).fillMaxSize(),
                beyondViewportPageCount = 1,
                key = { it }
            ) { page ->
                val bitmap = remember { mutableStateOf<Bitmap?>(null) }
                LaunchedEffect(pdfFile.value, page) { RenderPageContinuation(pdfFile, bitmap, viewModel, page)() }
                val text = remember { mutableStateOf("") }
                val textVisible = uiState.value.isExtractText
                LaunchedEffect(textVisible, pdfFile.value, page) {
                    if (textVisible) {
                        val file = pdfFile.value
                        if (file != null) text.value = viewModel.extractTextFromPdf(file, page)
                    }
                }
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    bitmap.value?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                            colorFilter = if (nightMode) ColorFilter.colorMatrix(invert) else null,
                        )
                    }
                    if (textVisible) {
                        Text(
                            text = text.value,
                            modifier = Modifier.padding(10.dp),
                            color = colors.text,
                            fontSize = textSize.intValue.sp,
                            fontStyle = fontStyle.value,
                            fontWeight = fontWeight.value,
                        )
                    }
                }
            }
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.no_pdf),
                    color = colors.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/** Turns a white page black and its black text white. */
private val invert = ColorMatrix(
    floatArrayOf(
        -1f, 0f, 0f, 0f, 255f,
        0f, -1f, 0f, 0f, 255f,
        0f, 0f, -1f, 0f, 255f,
        0f, 0f, 0f, 1f, 0f,
    )
)
