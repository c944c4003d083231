/*
 * Turns a video link into an embeddable player URL, wraps it with a title and description in an
 * HTML page coloured from the current theme, and shows that page in an AndroidView built by
 * WebViewFactory. The loading flag, progress, readiness, error flag, status bar height and WebView
 * reference go to the factory as shared state. The factory, and with it the view, is rebuilt when
 * its inputs change, and the last referenced WebView is destroyed when the composable leaves.
 */
package app.feature

import android.content.res.Resources
import android.text.TextUtils
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.icons.ThemeLocals
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import app.ui.modifier.containerStyle

@Composable
fun VideoEmbed(
    url: String,
    title: String,
    description: String,
    isLoading: MutableState<Boolean>,
    progress: MutableState<Int>,
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel,
    modifier: Modifier,
    onClickClose: () -> Unit
) {
    val colors = ThemeLocals.LocalColors.current
    val isReady = remember { mutableStateOf(false) }
    // Compose colour channels are floats from 0 to 1, scaled to 0..255 and truncated, so red 1.0,
    // green 0.5 and blue 0 give "#FF7F00".
    val backgroundColor = String.format(
        "#%02X%02X%02X",
        (colors.background.red * 255).toInt(),
        (colors.background.green * 255).toInt(),
        (colors.background.blue * 255).toInt()
    )
    val videoTextColor = String.format(
        "#%02X%02X%02X",
        (colors.text.red * 255).toInt(),
        (colors.text.green * 255).toInt(),
        (colors.text.blue * 255).toInt()
    )
    // Video teması rengini belirle
    val videoThemeBackground = String.format(
        "#%02X%02X%02X",
        (colors.surface.red * 255).toInt(),
        (colors.surface.green * 255).toInt(),
        (colors.surface.blue * 255).toInt()
    )
    // Starts empty and is handed to the factory; whatever it holds at disposal is destroyed below.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val density = LocalDensity.current.density
    // Links that match no branch stay unchanged and end up in an iframe.
    var embedUrl = url
    if (url.contains("youtube.com/watch?v=")) {
        // For ".../watch?v=abc123&t=10", the text after "v=" is cut at the first "&", giving
        // embed/abc123.
        val youtubeCode = url.split("v=")[1].split("&").first()
        embedUrl = "https://www.youtube.com/embed/$youtubeCode"
    } else {
        // youtu.be için aynı dönüşüm
        if (url.contains("youtu.be/")) {
            val youtubeCode = url.split("youtu.be/")[1].split("/").first()
            embedUrl = "https://www.youtube.com/embed/$youtubeCode"
        } else {
            // Vimeo için
            if (url.contains("vimeo.com/")) {
                // "vimeo.com/12345" becomes player.vimeo.com/video/12345, and only the first path
                // segment is kept.
                val vimeoCode = url.split("vimeo.com/")[1].split("/").first()
                embedUrl = "https://player.vimeo.com/video/$vimeoCode"
            }
            // Google Drive için
            else if (url.contains("drive.google.com/file/d/") && !url.contains("/preview")) {
                // A ".../file/d/ID/view?usp=sharing" link becomes ".../file/d/ID/preview", and the
                // condition skips links that already contain "/preview".
                embedUrl = url.replace("/view?usp=sharing", "/preview")
                    .replace("/view", "/preview")
            }
            // Direkt video dosyaları için
            else if (url.endsWith(".mp4", ignoreCase = true) ||
                url.endsWith(".webm", ignoreCase = true) ||
                url.endsWith(".ogg", ignoreCase = true)
            ) {
                embedUrl = url
            }
        }
    }

    // URL uzantısına göre iframe veya video etiketi kullan
    val htmlContent = if (embedUrl.endsWith(".mp4", ignoreCase = true) ||
        embedUrl.endsWith(".webm", ignoreCase = true) ||
        embedUrl.endsWith(".ogg", ignoreCase = true)
    ) {
        // Direkt video dosyası için
        """<video src="${TextUtils.htmlEncode(embedUrl)}" width="100%" height="100%" controls style="background-color: $videoThemeBackground;"></video>"""
    } else {
        // Diğer tüm video kaynakları için iframe
        """<iframe src="${TextUtils.htmlEncode(embedUrl)}" width="100%" height="100%" frameborder="0" allowfullscreen style="background-color: $videoThemeBackground;"></iframe>"""
    }

    // The URL, title and description are HTML-encoded before insertion, and only the theme colours
    // and the prebuilt video or iframe tag go in as they are.
    val html = """
    <html>
    <head>
        <style>
            body { margin: 0; padding: 0; font-family: Arial, sans-serif; color: $videoTextColor; background-color: $backgroundColor; }
            #container { 
                display: flex; 
                flex-direction: column; 
                justify-content: center; 
                align-items: start; 
                height: 100vh; /* Viewport height */
                background-color: $backgroundColor;
            }
            #video { 
                position: relative; 
                width: 100%; 
                padding-bottom: 56.25%; /* 16:9 Aspect Ratio */
            }
            iframe, video { 
                position: absolute; 
                top: 0; 
                left: 0; 
                width: 100%; 
                height: 100%; 
                background-color: $backgroundColor;  /* Arka plan rengi burada belirlenir */
            }
            #text { padding: 20px; padding-left: 22px;}
            #title { font-size: 20px; margin-bottom: 8px; }
            #description { font-size: 16px; }
        </style>
    </head>
    <body>
        <div id="container">
            <div id="video">
                $htmlContent
            </div>
            <div id="text">
                <div id="title">${TextUtils.htmlEncode(title)}</div>
                <div id="description">${TextUtils.htmlEncode(description)}</div>
            </div> 
        </div>
    </body>
    </html>
"""

    // getIdentifier returns 0 when the dimension is missing, and that leads to a height of 0.
    val resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    // remember computes the initial value once, so later recompositions keep the first height even
    // though resId is looked up again.
    val statusBarHeight = remember { mutableStateOf(
        if (resId > 0) {
            Resources.getSystem().getDimensionPixelSize(resId)
        } else {
            0
        }
    ) }
    val isError = remember { mutableStateOf(false) }
    // A new factory is built when the colours, density, uiState, HTML text or statusBarHeight
    // holder change; the other state holders are passed in but are not keys.
    val factory = remember(colors, density, uiState, html, statusBarHeight) {
        WebViewFactory(colors, density, uiState, html, isLoading, progress, isReady, webViewRef, statusBarHeight, isError)
    }
    // AndroidView runs its factory only once, so keying on the factory makes a new factory drop
    // the old view and create a fresh one.
    key(factory) {
        AndroidView(
            factory = factory,
            modifier = modifier.background(colors.background).fillMaxSize().containerStyle()
        )
    }
    // Keyed on Unit, this effect is set up once, and its onDispose runs only when VideoEmbed
    // itself leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            webViewRef.value?.destroy()
        }
    }

}
