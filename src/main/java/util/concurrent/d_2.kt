package util.concurrent

import io.ktor.serialization.ContentConverter as c_2
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel as D_2
import kotlinx.coroutines.flow.Flow as i_2
import kotlinx.coroutines.flow.FlowCollector as h_2
import java.nio.charset.Charset

/**
 * A flow that deserializes data.
 */
public class d_2(private val flow: i_2<Any>, private val b: Charset, private val c: TypeInfo, private val d: D_2) : i_2<Any?> {

    override suspend fun collect(collector: h_2<Any?>) {
        // Each upstream value is passed through a before reaching the collector, in the same
        // order.
        this.flow.collect(a(collector, b, c, d))
    }
    class a(private val collector: h_2<Any?>, private val charset: Charset, private val context: TypeInfo, private val converter: D_2) : h_2<Any> {

        override suspend fun emit(value: Any) {
            // Every value must be a c_2; any other type throws ClassCastException and stops
            // collection.
            collector.emit((value as c_2).deserialize(charset, context, converter))
        }
    }
}
