package app.editplan

import androidx.compose.runtime.Composer

/**
 * The plans screen, in the form AppLambda's tag 2 calls it. Its ProjectScreen.kt is not in the build yet,
 * and nothing in the build makes that tag, so the branch refuses.
 */
fun ProjectScreen(composer: Composer, changed: Int): Unit = throw UnsupportedOperationException("no plans screen")
