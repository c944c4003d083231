package app.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The row content of a lazy list, held under the group key the composable lambda was given. The
 * key and the tracked flag belong to the compiler's wrapper; the content is drawn as it is.
 */
fun ComposableBlock(
    content: @Composable LazyItemScope.(Int) -> Unit,
    key: Int,
    tracked: Boolean
): @Composable LazyItemScope.(Int) -> Unit = content

/** The same row content, under the argument order of the runtime's composableLambdaInstance. */
fun itemLambdaInstance(
    key: Int,
    tracked: Boolean,
    content: @Composable LazyItemScope.(Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = content
