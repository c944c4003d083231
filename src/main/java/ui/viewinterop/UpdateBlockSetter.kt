/*
 * Hands the given callback to setUpdateBlock on the result of a_2.c for view.
 */
package ui.viewinterop

import N0.A_2

public val UpdateBlockSetter: (A_2, (Any?) -> Unit) -> Unit =
    { view, update ->
      androidx.compose.ui.viewinterop.a_2.c(view).setUpdateBlock(update)
    }
