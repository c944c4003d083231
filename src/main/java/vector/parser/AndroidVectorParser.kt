/*
 * Reads float attributes from a vector XML resource and accumulates the configuration-change flags
 * of every TypedArray read. Equality and hashing depend only on the parser and the accumulated
 * flags, not on pathData.
 */
package vector.parser

import app.vector.VectorData
import androidx.core.content.res.TypedArrayUtils as XmlAttributes
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(parser: XmlResourceParser) {

    val parser: XmlPullParser
    var config: Int = 0
    val pathData: VectorData = VectorData()

    init {
        this.parser = parser
        // Preallocates 64 floats for path values.
        this.pathData.values = FloatArray(64)
    }

    fun getNamedFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // The TypedArray is read only when the XML actually names the attribute; otherwise the
        // default is returned unchanged.
        var result = if (XmlAttributes.hasAttribute(parser, name)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Flags are merged whether or not the attribute was present.
        addConfig(array.changingConfigurations)
        return result
    }

    fun addConfig(flags: Int) {
        // Bitwise OR only adds flags. For example, config 0x1 with flags 0x4 becomes 0x5.
        config = flags or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (parser != other.parser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        // Combines the parser's hash and config as hash × 31 + config, matching the fields that
        // equals compares.
        return parser.hashCode() * 31 + config
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("AndroidVectorParser(xmlParser=")
        builder.append(parser)
        builder.append(", config=")
        return builder.append(config).append(')').toString()
    }
}
