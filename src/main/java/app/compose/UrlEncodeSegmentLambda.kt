/*
 * Mode 0 tests equality with target. Mode 1 URL-encodes one byte into the target StringBuilder.
 */
package app.compose

import web.UrlCodec

class UrlEncodeSegmentLambda(val target: Any?, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> p0 == target
            1 -> {
                val byte = (p0 as Number).toByte()
                val out = target as kotlin.text.StringBuilder

                // A space becomes %20, and letters and safe symbols are copied as characters. Any
                // other byte goes through UrlCodec.percentEncode.
                when {
                    byte == 0x20.toByte() -> out.append("%20")
                    byte in UrlCodec.letters || byte in UrlCodec.safeSymbols -> out.append(byte.toInt().toChar())
                    else -> out.append(UrlCodec.percentEncode(byte))
                }
                Unit
            }
            else -> {
                (target as List<*>)[(p0 as Number).toInt()]
                null
            }
        }
    }
}
