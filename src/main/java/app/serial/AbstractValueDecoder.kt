package app.serial

import android.graphics.Path
import android.graphics.Typeface
import hj.s0_2
import java.nio.ByteBuffer

/**
 * Base decoder whose typed primitive reads throw through throwUntypedError unless a subclass
 * overrides them.
 */
abstract class AbstractValueDecoder() : a1.d_2, gj.d_2, gj.b_2 {

    constructor(ignored: Int) : this()

    override fun q(i: Int): Int {
        return peekIndex(i)
    }

    override fun r(i: Int): Int {
        return nextIndexAt(i)
    }

    override fun z(): Boolean {
        throwUntypedError()
        // throwUntypedError is open, so this throw keeps the method from returning if an override
        // does not throw.
        throw NullPointerException()
    }

    override fun C(): Char {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun y(): Double {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun k(enumDescriptor: fj.e_2): Int {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun x(): Float {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun B(descriptor: s0_2, index: Int): gj.d_2 {
        return i(descriptor.h(index))
    }

    /**
     * Nested structures are decoded by this same instance.
     */
    override fun i(descriptor: fj.e_2): gj.d_2 {
        return this
    }

    abstract override fun m(): Long

    override fun I(): Boolean {
        return true
    }

    override fun p(
        descriptor: fj.e_2,
        index: Int,
        deserializer: dj.a_2,
        previousValue: Any?
    ): Any? {
        // The base I() returns true, so this decodes the value unless a subclass makes I() return
        // false and the descriptor's b() is false.
        return if (!deserializer.descriptor.b() && !I()) {
            null
        } else e(deserializer)
    }

    override fun l(
        descriptor: fj.e_2,
        index: Int,
        deserializer: dj.a_2,
        previousValue: Any?
    ): Any? {
        return e(deserializer)
    }

    override fun E(): String {
        throwUntypedError()
        throw NullPointerException()
    }

    /**
     * Returns next only when a further index exists after it. Example: peekIndex(i)=5 and
     * peekIndex(5)=-1 gives -1.
     */
    override fun G(i: Int): Int {
        val next = peekIndex(i)
        if (next == -1) {
            return -1
        }
        return if (peekIndex(next) == -1) -1 else next
    }

    override fun j(i: Int): Int {
        val next = nextIndexAt(i)
        if (next == -1) {
            return -1
        }
        return if (nextIndexAt(next) == -1) -1 else next
    }

    abstract override fun M(): Byte

    override fun n(descriptor: fj.e_2, index: Int): Boolean {
        return z()
    }

    override fun D(descriptor: s0_2, index: Int): Char {
        return C()
    }

    override fun s(descriptor: fj.e_2, index: Int): Double {
        return y()
    }

    override fun K(descriptor: fj.e_2, index: Int): Float {
        return x()
    }

    override fun A(descriptor: s0_2, index: Int): Byte {
        return M()
    }

    override fun h(descriptor: fj.e_2, index: Int): Int {
        return g()
    }

    override fun N(descriptor: fj.e_2, index: Int): Long {
        return m()
    }

    override fun d(descriptor: s0_2, index: Int): Short {
        return w()
    }

    override fun e(deserializer: dj.a_2): Any? {
        return deserializer.deserialize(this)
    }

    override fun a(descriptor: fj.e_2): gj.b_2 {
        return this
    }

    override fun o(descriptor: fj.e_2, index: Int): String {
        return E()
    }

    /**
     * Ending a structure needs no work here.
     */
    override fun b(descriptor: fj.e_2) {
    }

    open fun throwUntypedError() {
        throw dj.i_2("${this::class} can't retrieve untyped values")
    }

    open fun decodeInputBuffer(inputBuffer: o3.a_2): G2.t_2? {
        val buffer: ByteBuffer = inputBuffer.d!!
        // The buffer must start at position 0 and have a backing array with offset 0, so array
        // index 0 is the first data byte.
        A4.b_2.g(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeByteBuffer(inputBuffer, buffer)
    }

    open fun executeAndCountChanges(connection: n4.a_2, entity: Any?) {
        // A null entity prepares no statement.
        if (entity == null) {
            return
        }
        connection.N0(createQuery()).use { statement ->
            bind(statement, entity)
            statement.J0()
        }
        // This is the only difference from execute: B.v_2.k runs on the connection after the
        // statement is closed.
        B.v_2.k(connection)
    }

    open fun execute(connection: n4.a_2, entity: Any?) {
        if (entity == null) {
            return
        }
        connection.N0(createQuery()).use { statement ->
            bind(statement, entity)
            statement.J0()
        }
    }

    // Returns the row id of the inserted row, or -1 when nothing was inserted
    open fun insertAndReturnId(connection: n4.a_2, entity: Any?): Long {
        if (entity != null) {
            connection.N0(createQuery()).use { statement ->
                bind(statement, entity)
                statement.J0()
            }
            // last_insert_rowid() is per connection in SQLite, so it is read on the same
            // connection, and only when B.v_2.k returns non-zero.
            if (B.v_2.k(connection) != 0) {
                return connection.N0("SELECT last_insert_rowid()").use { statement ->
                    statement.J0()
                    statement.getLong(0)
                }
            }
        }
        return -1L
    }

    open fun onIntEvent(value: Int) {}

    open fun onIndexedLong(index: Int, value: Long) {}

    open fun onLongEvent(value: Long) {}

    open fun onLongChange(value: Long) {}

    open fun onIntChange(value: Int) {}

    open fun onIndexedRange(index: Int, start: Long, end: Long) {}

    open fun onLongStart(value: Long) {}

    open fun onLongEnd(value: Long) {}

    open fun onRecord(record: EventRecord) {}

    abstract fun displayName(): String

    abstract fun bind(statement: n4.c_2, entity: Any)

    abstract fun accepts(value: M0.c_2): Boolean

    abstract fun createQuery(): String

    abstract fun decodeByteBuffer(inputBuffer: o3.a_2, buffer: ByteBuffer): G2.t_2?

    abstract fun consume(element: jj.F_2)

    abstract fun extractValue(value: M0.c_2): Any?

    abstract fun contextualSerializer(kClass: Mi.c_2, typeArgumentsSerializers: List<*>): dj.b_2?

    abstract fun isEnabled(): Boolean

    abstract fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path

    abstract fun polymorphicDeserializer(baseClass: Mi.c_2, serializedClassName: String?): dj.a_2?

    abstract fun polymorphicSerializer(baseClass: Mi.c_2, value: Any): dj.j_2?

    abstract fun await(input: Z3.a_2, continuation: vi.d_2): Any?

    abstract override fun g(): Int

    abstract fun createResult(spec: SourceSpec, config: SourceConfig): SourceResult

    abstract fun nextIndexAt(i: Int): Int

    abstract fun update(value: Int)

    abstract fun applyTypeface(typeface: Typeface, enabled: Boolean)

    abstract fun peekIndex(i: Int): Int

    abstract fun writeBytes(offset: Int, bytes: ByteArray, length: Int)

    abstract override fun w(): Short
}
