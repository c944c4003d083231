/*
 * Wraps a ProviderHelper as a no-argument function that returns its alpha.
 */
package app.brush

class BrushAlphaGetter(private val brush: ProviderHelper) : () -> Any {
    override fun invoke() = brush.getAlpha()
}
