package app.icons

/** Icons by the role they play on screen; [Icon.drawableRes] is what a painter loads. */
class IconSet(val cardIcon: Icon) {
    class Icon(val drawableRes: Int)
}
