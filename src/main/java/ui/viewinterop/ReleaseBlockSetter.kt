/*
 * Hands the given callback to setReleaseBlock on the result of a_2.c for view.
 */
package ui.viewinterop

import N0.A_2

public val ReleaseBlockSetter: (A_2, (Any?) -> Unit) -> Unit =
    { view, release ->
      androidx.compose.ui.viewinterop.a_2.c(view).setReleaseBlock(release)
    }
