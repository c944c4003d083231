package app.auth.phone

/** The steps of phone verification, in the order the screen goes through them. */
enum class AuthStep {
    ENTER_PHONE,
    VERIFY_CODE,
    APPROVE,
    COMPLETED
}
