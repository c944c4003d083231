/*
 * Function object that takes a ContentConverter and does nothing with it.
 */
package util.concurrent

import io.ktor.serialization.ContentConverter as c_2

object a_2 : (c_2) -> Unit {
    override fun invoke(converter: c_2) {}
}
