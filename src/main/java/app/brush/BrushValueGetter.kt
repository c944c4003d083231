/*
 * Wraps a ProviderHelper as a no-argument function that returns the helper itself.
 */
package app.brush

class BrushValueGetter(private val brush: ProviderHelper) : () -> Any {
    override fun invoke() = brush
}
