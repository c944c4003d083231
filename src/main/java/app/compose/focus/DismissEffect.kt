package app.compose.focus

/**
 * With a null keyboardController, invoke does nothing.
 */
class DismissEffect(private val keyboardController: O0.x1_2?) {
    suspend operator fun invoke() {
        keyboardController?.c()
    }
}
