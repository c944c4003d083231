/*
 * Mode 0 is true only when both selection modes are PostExit and the secondary source is not held.
 * Any other mode copies one header into the appender.
 */
package app.compose

import client.HeaderAppender
import http.HeaderRules
import web.HeaderNames

class HeaderFilterLambda(val context: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val first = p0 as SelectionMode
                val second = p1 as SelectionMode
                first == SelectionMode.PostExit && second == SelectionMode.PostExit &&
                    !(context as SecondarySource).get().held
            }
            else -> {
                val key = p0 as String
                val values = p1 as List<*>
                val appender = context as HeaderAppender
                HeaderNames.known
                // Content-Length and Content-Type are dropped. Multi-value headers are sent once
                // per value, and all others as one comma-joined value, such as "a,b".
                when {
                    key == "Content-Length" || key == "Content-Type" -> Unit
                    key in HeaderRules.multiValueHeaders -> values.forEach { appender.invoke(key, it as String) }
                    else -> appender.invoke(key, values.joinToString(","))
                }
                Unit
            }
        }
    }
}
