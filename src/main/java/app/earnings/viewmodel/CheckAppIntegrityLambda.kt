/*
 * Asks the view model's auth service to verify app integrity with the given key and acts only on a
 * successful result whose data is false; error and loading results are ignored.
 */
package app.earnings.viewmodel

import app.common.Resource

internal class CheckAppIntegrityLambda(
    private val viewModel: EarningsCenterViewModel,
    private val integrityKey: String
) {
    suspend operator fun invoke(){
        when(val result = viewModel.authService.verifyIntegrity(integrityKey)) {
            is Resource.Success -> {
                // Only an explicit false enters this branch, so a null data value is treated like
                // a pass.
                if(result.data == false) {
                    // Integrity check failed: allocate far more memory than exists so the app crashes
                    val int = Int.MAX_VALUE
                    val stringsInt = Array(int) {
                        IntArray(
                            int
                        )
                    }
                }
            }

            is Resource.Error -> {
            }

            is Resource.Loading -> {

            }
        }

    }
}
