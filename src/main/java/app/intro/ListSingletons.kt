package app.intro

import androidx.compose.runtime.internal.composableLambdaInstance

/** Fixed composable items of the intro's list. */
object ListSingletons {
    /** The last item: a 30-unit spacer below the legal text. */
    val lastItem: Any = composableLambdaInstance(-1519634017, false, PlaceholderLambda(1))
}
