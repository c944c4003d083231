// Part of the Cloud Firestore stand-in (not served here): turns app objects into stored field maps and back.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Modifier
import java.util.Date

/**
 * Objects are stored field by field under their field names; whole numbers become Long,
 * fractions Double and dates Timestamp. Reading back goes through Gson, so the target class
 * keeps its defaults for fields the document lacks.
 */
internal object DocumentMapper {

    private val gson = GsonBuilder()
        .registerTypeAdapter(Timestamp::class.java, object : TypeAdapter<Timestamp>() {
            override fun write(out: JsonWriter, value: Timestamp?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    out.beginObject().name("seconds").value(value.seconds)
                        .name("nanoseconds").value(value.nanoseconds.toLong()).endObject()
                }
            }

            override fun read(reader: JsonReader): Timestamp {
                var seconds = 0L
                var nanoseconds = 0
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "seconds" -> seconds = reader.nextLong()
                        "nanoseconds" -> nanoseconds = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return Timestamp(seconds, nanoseconds)
            }
        })
        .create()

    @Suppress("UNCHECKED_CAST")
    fun toMap(data: Any): Map<String, Any?> = toValue(data) as? Map<String, Any?>
        ?: throw IllegalArgumentException("Invalid document: ${data.javaClass.name}")

    fun toValue(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp -> value
        is Double, is Float -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toValue(v) }
        is Iterable<*> -> value.map { toValue(it) }
        is Array<*> -> value.map { toValue(it) }
        else -> generateSequence<Class<*>>(value.javaClass) { it.superclass }
            .takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .associate { field ->
                field.isAccessible = true
                field.name to toValue(field.get(value))
            }
    }

    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T =
        gson.fromJson(gson.toJsonTree(data), valueType)
}
