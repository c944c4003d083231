package app.imagesize

/** Sizes read from a laid-out view. */
object ViewSizes {
    /** The view's laid-out size less its padding, or null while the view has no size yet. */
    @JvmStatic
    fun measuredSize(resolver: ViewSizeResolver<*>): PixelSize? {
        val view = resolver.view
        val width = view.width - view.paddingLeft - view.paddingRight
        val height = view.height - view.paddingTop - view.paddingBottom
        if (width <= 0 || height <= 0) return null
        return PixelSize(Dimension.Px(width), Dimension.Px(height))
    }
}
