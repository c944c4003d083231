package ai.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.IconResource
import app.icons.ThemeColors
import com.veldelix.focs.R

/** The drawables of the chat message rows; each entry holds its drawable id. */
enum class AppIcon(val resId: Int) {
    ArrowDown(IconResource.DownOk.resId),
    Claude(IconResource.ClaudeLogo.resId),
    Copy(IconResource.Copy.resId),
    DallE(IconResource.AIImageModel.resId),
    DeepSeek(IconResource.DeepSeekLogo.resId),
    Download(R.drawable.icon_download),
    Export(IconResource.Export.resId),
    Gemini(IconResource.GeminiLogo.resId),
    ImageGeneration(IconResource.AIImageModel.resId),
    OpenAiDark(IconResource.OpenAILogoWhite.resId),
    OpenAiLight(IconResource.OpenAILogo.resId),
    Regenerate(IconResource.RegenerateResponse.resId),
    SelectText(IconResource.SelectText.resId),
    Share(IconResource.Share.resId),
}

/** The app's theme colours. */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = app.icons.LocalThemeColors

/** Set while the dark theme is shown. */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> get() = app.icons.LocalIsDarkTheme
