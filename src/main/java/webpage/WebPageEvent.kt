package webpage

/** What the web-page summary panel sends to the explorer's TodoDetailViewModel. */
sealed class WebPageEvent {
    /** Shows the panel [newState] ("summary" or "options"), remembering [newStarterState] as the one it came from. */
    data class SummaryViewChanger(val newState: String, val newStarterState: String) : WebPageEvent()
    data object ResultHandled : WebPageEvent()
    /** [model] is the menu title, such as "GPT 4.1 mini" or "Gemini 2.5 Pro". */
    data class ModelChanger(val model: String) : WebPageEvent()
    /** [mode] is the menu title: "ESSENCE", "DISCOVER" or "VISION". */
    data class ModeChanger(val mode: String) : WebPageEvent()
    data object SaveSummary : WebPageEvent()
    data class OptionToggled(val checked: Boolean) : WebPageEvent()
    data class AskQuestion(val question: String) : WebPageEvent()
    data object ExitPlainText : WebPageEvent()
}
