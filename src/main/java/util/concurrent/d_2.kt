package util.concurrent

import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

/**
 * A flow that deserializes data.
 */
public class d_2(private val flow: Flow<Any>, private val b: Charset, private val c: TypeInfo, private val d: ByteReadChannel) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each upstream value is passed through a before reaching the collector, in the same
        // order.
        this.flow.collect(a(collector, b, c, d))
    }
    class a(private val collector: FlowCollector<Any?>, private val charset: Charset, private val context: TypeInfo, private val converter: ByteReadChannel) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // Every value must be a ContentConverter; any other type throws ClassCastException and stops
            // collection.
            collector.emit((value as ContentConverter).deserialize(charset, context, converter))
        }
    }
}
