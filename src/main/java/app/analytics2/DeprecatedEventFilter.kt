/*
 * Keeps a set of event names to drop and a list of per-event parameter configs, both filled by
 * loadDeprecatedConfig from a JSON string in the app settings. filterDeprecatedEvents then
 * removes, in place, each event whose field e is in that set, and only while filterEnabled is
 * true. Any Exception during loading is swallowed, so a malformed string can leave the list
 * cleared and only partly refilled.
 */
package app.analytics2

import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventFilter {
    @kotlin.jvm.JvmField
    val deprecatedEvents: ArrayList<DeprecatedEventConfig> = ArrayList()

    @kotlin.jvm.JvmField
    val deprecatedEventNames: HashSet<String> = HashSet<String>()

    @kotlin.jvm.JvmField
    var filterEnabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(
        events: ArrayList<qd.d_2>
    ) {
        if (Nd.a_2.b(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!filterEnabled) {
                return
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // calling remove on the list inside this loop would raise.
            val it: MutableIterator<qd.d_2> = events.iterator()
            while (it.hasNext()) {
                val event: qd.d_2 = it.next()
                if (deprecatedEventNames.contains(event.e)) {
                    it.remove()
                }
            }
        } catch (e: Throwable) {
            Nd.a_2.a(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedConfig() {
        if (Nd.a_2.b(this)) {
            return
        }
        try {
            val currentApp: String = com.facebook.e_2.b()
            val appSettings: Id.q_2? = Id.u_2.k(currentApp, false)
            val filename = appSettings?.l
            // A null or empty string leaves both collections untouched.
            if (filename != null && filename.length > 0) {
                val deprecatedEventsJson: JSONObject = JSONObject(filename)
                // Only the config list is cleared, so names added to the set by earlier loads stay
                // in it.
                deprecatedEvents.clear()
                val iterator = deprecatedEventsJson.keys()
                while (iterator.hasNext()) {
                    val eventName: String = iterator.next()
                    val eventJSON = deprecatedEventsJson.getJSONObject(eventName)
                    if (eventJSON == null) {
                        continue
                    }
                    // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, the
                    // name a joins the set and b becomes a config with params [x]. An entry that
                    // has no deprecated_param array gets an empty list.
                    if (eventJSON.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParamJSON = eventJSON.optJSONArray("deprecated_param")
                        var deprecatedParam: MutableList<String> = ArrayList<String>()
                        if (deprecatedParamJSON != null) {
                            deprecatedParam = Id.H_2.g(deprecatedParamJSON)
                        }
                        val deprecatedEvent = DeprecatedEventConfig(eventName, deprecatedParam)
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            Nd.a_2.a(e, this)
        }
    }

    class DeprecatedEventConfig internal constructor(val eventName: String, val deprecatedParams: MutableList<String>)
}
