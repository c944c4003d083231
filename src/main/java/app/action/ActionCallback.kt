package app.action

/** What a form runs once its sheet has been dismissed. */
fun interface ActionCallback {
    fun invoke()
}
