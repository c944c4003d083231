/*
 * Shows a viewer chosen from the view model's viewerType, falling back to the navigation direction
 * when that type is empty. A full-screen splash message is drawn over the viewer for two seconds
 * and then removed. The viewer is composed underneath from the start, so it can load while the
 * splash is showing.
 */
@file:JvmName("FocsProcessorSplashScreenKt")
package app.activity2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.veldelix.focs.R
import app.countries.styledText
import focs.explorer.viewmodel.TodoDetailViewModel as FocsExplorerViewModel
import kotlinx.coroutines.delay
import app.pager.PdfViewerTools
import app.icons.ThemeLocals
import app.feature.ThemedScreen
import app.actions4.WebToolsFocsExplorer

@Composable
fun FocsProcessorSplashScreen(direction: String, s: String?, viewModel: FocsExplorerViewModel = hiltViewModel()) {
    val colors = ThemeLocals.LocalColors.current
    val uiState = viewModel.uiState
    //控制閃屏文字顯示情況
    val imgViewerVisible = remember { mutableStateOf(false) }
    val baseColor = colors.background
    Box(
        modifier = Modifier.background(baseColor).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Each non-empty viewerType picks its viewer directly and ignores direction. A type with
        // no branch here shows nothing once the splash is gone.
        when (uiState.value.viewerType) {
            "webViewer" -> WebToolsFocsExplorer(direction, s, viewModel, uiState)
            "videoViewer" -> ThemedScreen(viewModel, uiState)
            "pdfViewer" -> PdfViewerTools(direction, s)
            "" -> if (direction == "openURL") {
                WebToolsFocsExplorer(direction, s, viewModel, uiState)
            } else if (direction == "openPDF") {
                PdfViewerTools(direction, s)
            }
        }
        //計時結束前以閃屏覆蓋內容
        if (!imgViewerVisible.value) {
            // This is drawn after the viewer inside the same Box, so it sits on top and hides the
            // viewer. It does not replace it.
            Box(
                modifier = Modifier.background(colors.background).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                styledText(
                    text = stringResource(R.string.autoCreateMsg),
                    fontSize = 25,
                    fontWeight = FontWeight.Bold,
                    color = colors.primary
                )
            }
        }
    }

    // The Unit key runs this once each time the screen enters composition, and recompositions do
    // not restart it. The flag lives in remember, so the splash shows again if the screen is
    // rebuilt.
    LaunchedEffect(Unit) {
        delay(2000)  // 2秒後移除閃屏
        imgViewerVisible.value = true
    }
}
