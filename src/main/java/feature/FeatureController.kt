package feature

/** A feature that a menu entry starts; OptionsClickHandler's id 1 hands it on (nothing in the app builds that entry). */
fun interface FeatureController {
    fun start()
}
