package app.surface

import app.noteeditor.ui.ComposeCacheA

/** The note editor screen that the note editor's surface holds (ComposeCacheA pairs the two). */
object SurfaceContent {
    val content: Any get() = ComposeCacheA.lambdaOne
}
