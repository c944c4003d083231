/*
 * Writes bytes, numbers, plain strings and JSON-quoted strings into a u_2 buffer, and also pulls a
 * title value out of streamed text chunks. Each write method casts the stored buffer to u_2, so
 * writing needs the u_2 constructor; after the JsonRepository constructor that cast throws
 * ClassCastException. The titlePending flag is the only state shared by the constructors,
 * resetTitleState and extractTitle. It records that a title opened in one chunk has not yet
 * closed.
 */
package app.json

import jj.K_2
import jj.u_2
import repository.JsonRepository

open class JsonWriter {
    private var titlePending = false
    private var buffer:Any? = null

    /**
     * Starts with titlePending set, so extractTitle takes the closing-quote branch until
     * resetTitleState clears the flag.
     */
    constructor (buffer: u_2) { this.buffer = buffer; titlePending = true }

    constructor (repository: JsonRepository)  { this.buffer = repository }

    open fun resetTitleState() { titlePending = false }

    open fun writeByte(c: Byte) { (buffer as u_2).d(c.toLong())  }

    open fun writeChar(c: Char) {
        val buf = buffer as u_2
        buf.a(buf.b, 1)
        buf.a[buf.b++] = c
    }

    open fun writeInt(c: Int) {  (buffer as u_2).d(c.toLong())  }

    open fun writeLong(c: Long) { (buffer as u_2).d(c)  }

    open fun writeString(v: String) { (buffer as u_2).c(v)  }

    open fun writeShort(c:Short)  { (buffer as u_2).d(c.toLong())  }

    open fun writeQuotedString(value: String) {
        val buf = buffer as u_2
        val minLength = value.length + 2 // Value plus both quotes
        buf.a(buf.b, minLength)

        var buffer = buf.a
        // These are local copies of the array and the position. The escape path re-reads buf.a
        // after each buf.a(i, n) call and does not rely on this copy.
        var offset = buf.b

        buffer[offset++] = '"'
        var i = offset
        val length = value.length
        value.toCharArray(buffer, i, 0, length)

        // Scans the copied characters in place. A nonzero K_2.b entry for a code below the table
        // size marks a character to escape. Example: for value ab with no such entries, the writer
        // emits a quote, a, b and a closing quote, and buf.b advances by 4.
        while (i < offset + value.length) {
            val c = buffer[i]
            if (c.code < K_2.b.size && K_2.b[c.code].toInt() != 0) {
                // Rewrite from the first character that needs escaping
                offset = i - offset
                // offset now holds that character's index within value, and i still points at its
                // copy, so output is rewritten from there. An entry other than 1 writes a
                // backslash and then the entry as a char. An entry of 1 writes the string that
                // K_2.a holds for that code.
                for (k in offset until value.length) {
                    buf.a(i, 2)
                    val escapedChar = value[k]
                    if (escapedChar.code < K_2.b.size && K_2.b[escapedChar.code].toInt() != 0) {
                        val escapeCharCode = K_2.b[escapedChar.code].toInt()
                        if (escapeCharCode != 1) {
                            buffer = buf.a
                            buffer[i++] = '\\'
                            buffer[i++] = escapeCharCode.toChar()
                            buf.b = i
                        } else {
                            val expansion = K_2.a[escapedChar.code]!!
                            buf.a(i, expansion.length)
                            buffer = buf.a
                            expansion.toCharArray(buffer, i, 0, expansion.length)
                            i += expansion.length
                            buf.b = i
                        }
                    } else {
                        buffer = buf.a
                        buffer[i++] = escapedChar
                    }
                }
                // Handle the final quote
                buf.a(i, 1)
                buf.a[i++] = '"' // Last quote
                buf.b = i
                return
            }
            i++
        }
        // If no special characters are found
        i = offset + value.length
        buffer[i++] = '"' // Just the closing quote
        buf.b = i
    }

    open fun flush() {  }

    open fun close() {  }

    companion object {
        @JvmStatic
        fun extractTitle(titleMatcher: JsonWriter?, block: String?, buffer: StringBuilder): String? {
            // Example: with titlePending false and buffer {"title": "Hello, the method returns
            // Hello, empties buffer and sets the flag. A later block World", ... returns World and
            // clears the flag. A block with no quote is returned whole and keeps the flag set. A
            // null titleMatcher or pending block throws.
            return if (!titleMatcher!!.titlePending) {
                val startIndex = buffer.indexOf("\"title\": \"")
                if (startIndex != -1) {
                    titleMatcher.titlePending = true
                    val titleStart = startIndex + "\"title\": \"".length
                    buffer.delete(0, titleStart)
                    val title = buffer.toString()
                    buffer.clear()
                    title
                } else {
                    null
                }
            } else {
                val endIndex = block!!.indexOf("\"")
                if (endIndex != -1) {
                    titleMatcher.titlePending = false
                    val tmpTxt = block.substring( startIndex = 0, endIndex = endIndex)
                    tmpTxt
                } else {
                    val newTitle = block
                    newTitle
                }
            }
        }
    }
}
