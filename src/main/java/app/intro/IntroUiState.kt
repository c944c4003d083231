package app.intro

/**
 * The intro's agreement step: whether the terms were accepted, whether consent must be asked for
 * first, and whether the agreement field shows an error.
 */
data class IntroUiState(
    val accepted: Boolean = false,
    val requiresConsent: Boolean = false,
    val isError: Boolean = false
)
