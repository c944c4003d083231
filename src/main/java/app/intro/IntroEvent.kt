package app.intro

/** Events the intro screen sends to its view model. */
sealed class IntroEvent {
    object RequestConsent : IntroEvent()
}
