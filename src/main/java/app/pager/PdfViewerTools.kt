/*
 * Builds the PDF viewer screen. PdfOpenEffect resolves the file, PdfRenderer counts its pages, and
 * a pager starts at the view model's saved page. Shared pager, file and text style states feed the
 * top bar, bottom controls and content. Page changes go back through PageChangeContinuation.
 */
package app.pager

import androidx.compose.foundation.layout.systemBarsPadding
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.pdf.viewmodel.PDFViewModel
import app.icons.LocalThemeColors as LocalAppColors
import app.util.rememberActivity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import java.io.File
import app.pager.PagerControls as PdfBottomBar

@Composable
fun PdfViewerTools(
    direction: String,
    uriString: String?,
    viewModel: PDFViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val state = viewModel.uiState
    val scope = rememberCoroutineScope()

    // Holds the PDF being shown. It stays null until a file is resolved, which keeps pageCount at
    // 0.
    val pdfFile = remember { mutableStateOf<File?>(null) }
    val pngFile = remember { mutableStateOf<File?>(null) }

    // ดึงโหมดกลางคืนจาก SharedPreferences
    val sharedPref = context.getSharedPreferences("theme_pref", android.content.Context.MODE_PRIVATE)
    // This is read during composition, so a change to the preference made elsewhere only shows on
    // the next recomposition.
    val isDarkMode = sharedPref.getBoolean("is_dark", false)

    // Seeded from the view model only on the first composition; later uiState changes do not reset
    // it.
    val activitySetting = remember { mutableStateOf(state.value.activitySetting) }
    val activity = rememberActivity(context)

    LaunchedEffect(activitySetting.value) {
        ActivitySettingContinuation(activitySetting, activity)()
    }

    val styleState = remember { mutableStateOf(FontWeight.SemiBold) }
    val modeState = remember { mutableStateOf(FontStyle(0)) }
    val sizeState = remember { mutableIntStateOf(19) }

    // Reruns when the direction or the view model's file list changes; pdfFile is passed to it.
    LaunchedEffect(direction, state.value.files) {
        PdfOpenEffect(direction, uriString, state, viewModel, pdfFile)()
    }

    // จำนวนหน้า PDF ทั้งหมด
    val pageCount = remember(pdfFile.value) {
        val file = pdfFile.value
        if (file != null) {
            try {
                // The descriptor is closed by use and the renderer is closed explicitly, both
                // before the count is returned.
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
                    val pdfRenderer = PdfRenderer(parcelFileDescriptor)
                    val count = pdfRenderer.pageCount
                    pdfRenderer.close()
                    count
                }
            } catch (_: Exception) {
                // A missing, unreadable or malformed file counts as 0 pages instead of crashing
                // the screen.
                0
            }
        } else {
            0
        }
    }

    // initialPage is used only when the state is first created, while the lambda lets the pager
    // follow pageCount as it changes.
    val pagerState = rememberPagerState(initialPage = state.value.currentPage) { pageCount }

    // The back handler exists only while interceptBack is true; otherwise back gets the default
    // handling.
    if (state.value.interceptBack) {
        BackHandler { viewModel.handleBack() }
    }

    // Runs for the initial page and again whenever currentPage changes.
    LaunchedEffect(pagerState.currentPage) {
        PageChangeContinuation(state, pagerState, viewModel)()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { PdfTopBar(state) },
        bottomBar = { PdfBottomBar(pageCount, pagerState, scope, isDarkMode, colors, viewModel, state) },
        backgroundColor = colors.backgroundColor,
    ) { paddingValues ->
        PdfViewerContent(
            paddingValues,
            colors,
            state,
            pageCount,
            pagerState,
            viewModel,
            pdfFile,
            pngFile,
            direction,
            isDarkMode,
            sizeState,
            modeState,
            styleState,
            context,
        )
    }
}
