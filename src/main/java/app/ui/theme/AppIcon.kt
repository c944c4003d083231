package app.ui.theme

import app.icons.IconResource
import com.veldelix.focs.R

/** The icons of the AI note window: the model logos, the microphone and the menu arrow. */
enum class AppIcon(val iconRes: Int) {
    Gpt(R.drawable.icon_gpt),
    GptDark(R.drawable.icon_gpt_dark),
    Gemini(IconResource.GeminiLogo.resId),
    Microphone(IconResource.Mic.resId),
    ArrowDown(IconResource.DownOk.resId)
}
