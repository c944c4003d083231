package callback

/** An action handed to a screen part, run when the part asks for it. */
fun interface ActionCallback {
    fun onAction()
}
