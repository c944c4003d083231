/*
 * Pairs a keyframe's vector value with its easing and compares these pairs by value. `equals` and
 * `hashCode` both use only these two fields, so equal pairs hash alike.
 */
package app.compose.animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing

class VectorizedKeyframeSpecElementInfo<V : AnimationVector> {

    val vectorValue: V

    val easing: Easing

    constructor(vectorValue: V, easing: Easing) {
        this.vectorValue = vectorValue
        this.easing = easing
    }

    override fun equals(other: Any?): Boolean {
        // Equality uses the value and the easing, each compared with its own `equals`.
        return this === other || other is VectorizedKeyframeSpecElementInfo<*> && vectorValue == other.vectorValue && easing == other.easing
    }

    override fun hashCode(): Int {
        val result = vectorValue.hashCode()
        // Example: a vector hash of 1 and an easing hash of 2 give 31 × (31 × 1 + 2) = 1023.
        return 31 * (31 * result + easing.hashCode())
    }

    override fun toString(): String {
        // The `arcMode` part is fixed text and does not come from any field.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
    }
}
