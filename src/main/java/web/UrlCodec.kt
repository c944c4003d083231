package web

/**
 * Byte classes and escapes of URL percent-encoding: letters and digits and the unreserved symbols
 * pass as they are, every other byte becomes %XX with upper-case hex digits.
 */
object UrlCodec {
    val letters: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    val safeSymbols: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    fun percentEncode(byte: Byte): String {
        val value = byte.toInt() and 0xff
        return "%" + "0123456789ABCDEF"[value shr 4] + "0123456789ABCDEF"[value and 0x0f]
    }
}
