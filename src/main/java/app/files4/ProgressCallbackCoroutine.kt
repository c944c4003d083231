/*
 * Calls progressCallback once with the fixed totalCount it was given.
 */
package app.files4

class ProgressCallbackCoroutine(
    private val progressCallback: suspend (Int) -> Unit,
    private val totalCount: Int,
) {
    suspend operator fun invoke() {
        progressCallback(totalCount)
    }
}
