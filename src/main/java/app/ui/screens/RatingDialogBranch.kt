package app.ui.screens

import androidx.compose.runtime.Composer

/**
 * The rating dialog of AppLambda's tag 8. The dialog it showed is not among the sources, and nothing builds
 * that tag, so the branch refuses.
 */
object RatingDialogBranch {
    fun showDialog(prefs: Any?, composer: Composer, keySet: Int): Unit =
        throw UnsupportedOperationException("no rating dialog")
}
