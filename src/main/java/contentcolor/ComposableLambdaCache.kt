/*
 * Holds three composable lambdas with empty bodies as single shared instances.
 */
package contentcolor

import androidx.compose.runtime.Composable

object ComposableLambdaCache {

    val ComposableLambdaOne = @Composable { }
    val ComposableLambdaTwo = @Composable { }
    val ComposableLambdaThree = @Composable { }

}
