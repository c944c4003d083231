/*
 * Gives kotlinx.serialization Decoder and CompositeDecoder a base where beginStructure,
 * decodeInline and decodeInlineElement hand back this decoder. Every element read ignores its
 * descriptor and index and calls the matching primitive decode, so values come out in call order
 * from one shared source. Boolean, Char, Double, Enum, Float and String throw
 * SerializationException through throwUntypedError, while Byte, Short, Int and Long are left to
 * subclasses. The same base also runs SQLite statements: each run prepares createQuery(), binds
 * the entity, steps once, and closes the statement. Index look-ahead goes through peekIndex and
 * nextIndexAt, and media buffers go through decodeByteBuffer.
 */
package app.serial

import android.graphics.Path
import android.graphics.Typeface
import kotlinx.serialization.descriptors.SerialDescriptor
import java.nio.ByteBuffer
import androidx.media3.common.util.Assertions
import androidx.room.util.getTotalChangedRows
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class AbstractValueDecoder() : Decoder, CompositeDecoder {

    /**
     * The Int argument is discarded; this builds the same object as the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    fun q(i: Int): Int {
        return peekIndex(i)
    }

    fun r(i: Int): Int {
        return nextIndexAt(i)
    }

    /**
     * throwUntypedError throws by default, so the NullPointerException below is reached only if a
     * subclass overrides it to return normally. The other untyped decoders follow the same
     * pattern.
     */
    override fun decodeBoolean(): Boolean {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun decodeFloat(): Float {
        throwUntypedError()
        throw NullPointerException()
    }

    /**
     * Resolves the element's descriptor, but decodeInline returns this, so the inline value is
     * read from the same decoder.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    abstract override fun decodeLong(): Long

    /**
     * Always reporting a present value means nullable reads here never see a null mark.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // Because decodeNotNullMark returns true, the null branch is taken only when a subclass
        // makes it return false and the deserializer's descriptor is not nullable.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            null
        } else decodeSerializableValue(deserializer)
    }

    /**
     * previousValue is ignored, so each element is decoded fresh rather than merged.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeString(): String {
        throwUntypedError()
        throw NullPointerException()
    }

    /**
     * Two-step look-ahead that returns peekIndex(i) only if another index follows it, with -1
     * meaning none. If peekIndex(5) is 7 and peekIndex(7) is 9, the result is 7. If peekIndex(7)
     * is -1, the result is -1.
     */
    fun G(i: Int): Int {
        val next = peekIndex(i)
        if (next == -1) {
            return -1
        }
        return if (peekIndex(next) == -1) -1 else next
    }

    /**
     * Works like G but through nextIndexAt, which is called up to twice per call, so any state it
     * changes is changed twice.
     */
    fun j(i: Int): Int {
        val next = nextIndexAt(i)
        if (next == -1) {
            return -1
        }
        return if (nextIndexAt(next) == -1) -1 else next
    }

    abstract override fun decodeByte(): Byte

    /**
     * Because descriptor and index are ignored, element reads must come in the order the subclass
     * yields values. The untyped element variants therefore throw by default.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
        return decodeShort()
    }

    /**
     * The deserializer receives this decoder, so nested values read from the same source.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    /**
     * Returning this, together with the empty endStructure, means nesting keeps no per-structure
     * state.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * The message names the runtime subclass.
     */
    open fun throwUntypedError() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * The data buffer must be non-null, positioned at 0, array-backed and at offset 0. Otherwise
     * `!!` or checkArgument throws before decodeByteBuffer runs.
     */
    open fun decodeInputBuffer(inputBuffer: androidx.media3.decoder.DecoderInputBuffer): androidx.media3.common.Metadata? {
        val buffer: ByteBuffer = inputBuffer.data!!
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeByteBuffer(inputBuffer, buffer)
    }

    /**
     * A null entity returns 0 without touching the connection. `use` closes the statement even if
     * bind or step throws.
     */
    open fun executeAndCountChanges(connection: androidx.sqlite.SQLiteConnection, entity: Any?): Int {
        if (entity == null) {
            return 0
        }
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
        // This is the only difference from execute: getTotalChangedRows runs on the connection after the
        // statement is closed.
        return getTotalChangedRows(connection)
    }

    /**
     * Same flow as executeAndCountChanges, without counting changed rows.
     */
    open fun execute(connection: androidx.sqlite.SQLiteConnection, entity: Any?) {
        if (entity == null) {
            return
        }
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
    }

    // Returns the row id of the inserted row, or -1 when nothing was inserted
    open fun insertAndReturnId(connection: androidx.sqlite.SQLiteConnection, entity: Any?): Long {
        // A null entity also returns -1, with no statement prepared.
        if (entity != null) {
            connection.prepare(createQuery()).use { statement ->
                bind(statement, entity)
                statement.step()
            }
            // last_insert_rowid() is per connection in SQLite, so it is read on the same
            // connection, and only when getTotalChangedRows returns non-zero.
            if (getTotalChangedRows(connection) != 0) {
                // The query yields a single row, so one step is enough before column 0 is read.
                return connection.prepare("SELECT last_insert_rowid()").use { statement ->
                    statement.step()
                    statement.getLong(0)
                }
            }
        }
        return -1L
    }

    /**
     * Default no-op hooks; subclasses override only the events they need.
     */
    open fun onIntEvent(value: Int) {}

    open fun onIndexedLong(index: Int, value: Long) {}

    open fun onLongEvent(value: Long) {}

    open fun onLongChange(value: Long) {}

    open fun onIntChange(value: Int) {}

    open fun onIndexedRange(index: Int, start: Long, end: Long) {}

    open fun onLongStart(value: Long) {}

    open fun onLongEnd(value: Long) {}

    open fun onRecord(record: Any) {}

    abstract fun displayName(): String

    /**
     * Called with the freshly prepared statement and a non-null entity, before the single step.
     */
    abstract fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Any)

    abstract fun accepts(value: Any): Boolean

    /**
     * Called again on every SQLite helper call, so the query text may vary between calls.
     */
    abstract fun createQuery(): String

    /**
     * Receives the input buffer together with its data, already checked by decodeInputBuffer.
     */
    abstract fun decodeByteBuffer(inputBuffer: androidx.media3.decoder.DecoderInputBuffer, buffer: ByteBuffer): androidx.media3.common.Metadata?

    abstract fun consume(element: kotlinx.serialization.json.JsonElement)

    abstract fun extractValue(value: Any): Any?

    abstract fun contextualSerializer(kClass: kotlin.reflect.KClass<*>, typeArgumentsSerializers: List<*>): kotlinx.serialization.KSerializer<*>?

    abstract fun isEnabled(): Boolean

    abstract fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path

    abstract fun polymorphicDeserializer(baseClass: kotlin.reflect.KClass<*>, serializedClassName: String?): DeserializationStrategy<*>?

    abstract fun polymorphicSerializer(baseClass: kotlin.reflect.KClass<*>, value: Any): kotlinx.serialization.SerializationStrategy<*>?

    abstract fun await(input: Any, continuation: kotlin.coroutines.Continuation<*>): Any?

    abstract override fun decodeInt(): Int

    abstract fun createResult(spec: Any, config: Any): Any

    /**
     * Must return -1 when no next index exists, as G and j depend on it.
     */
    abstract fun nextIndexAt(i: Int): Int

    abstract fun update(value: Int)

    abstract fun applyTypeface(typeface: Typeface, enabled: Boolean)

    /**
     * Same -1 rule as nextIndexAt, relied on by q and G.
     */
    abstract fun peekIndex(i: Int): Int

    abstract fun writeBytes(offset: Int, bytes: ByteArray, length: Int)

    abstract override fun decodeShort(): Short
}
