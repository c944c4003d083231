package app.ui.theme

import app.icons.IconResource
import com.veldelix.focs.R

/** The icons of the AI note window: the model logos, the microphone and the menu arrow. */
enum class AppIcon(val iconRes: Int) {
    Gpt(R.drawable.icon_gpt),
    GptDark(R.drawable.icon_gpt_dark),
    Gemini(IconResource.GeminiLogo.INSTANCE.resId),
    Microphone(IconResource.Mic.INSTANCE.resId),
    ArrowDown(IconResource.DownOk.INSTANCE.resId)
}
