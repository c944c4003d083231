package app.settings.ui

// Content type of a language row; all rows share the same (null) type
class LanguageKeyLambda(
    private val prefs: List<Pair<String, String>>
) : Function1<Int, Any?> {

    /**
     * Returning the same null for every row lets Compose reuse any row's layout for another.
     */
    override fun invoke(index: Int): Any? {
        prefs[index]
        return null
    }
}
