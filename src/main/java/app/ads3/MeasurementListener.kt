package app.ads3

import app.dialogs.DialogFactory

/**
 * target keeps whatever its constructor received, and each method casts it to the type it needs.
 * Calling a method meant for another constructor throws ClassCastException.
 */
open class MeasurementListener {
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    constructor(repository: DialogFactory) {
        this.target = repository
    }

    // The measurement and ad callbacks merged here (a worker flush, an ad view's click and a
    // log-level dispatch) are library code with no caller in the app.
}
