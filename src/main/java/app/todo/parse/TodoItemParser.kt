package app.todo.parse

import app.network.api.RequestFactory
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo.RemoteTodoModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.regex.Pattern

class TodoItemParser(
    val repository: RequestFactory
) {
    val builder = StringBuilder()

    var flag = false
    var count = 0

    companion object {

        /**
         * Finds the first `{"title": ..., "description": ...}` object in [builder], removes it
         * from the builder and parses it. Returns null when nothing matches or the JSON is invalid.
         */
        fun parseItem(
            parser: TodoItemParser,
            builder: StringBuilder
        ): RemoteTodoModel.Item? {
            val gson = Gson()

            // The keys must appear in the order title, then description, with string values. The
            // lazy .*? ends each value at the first quote that lets the rest of the pattern match.
            val pattern = Pattern.compile("\\{\\s*\"title\":\\s*\".*?\",\\s*\"description\":\\s*\".*?\"\\s*\\}")
            val matcher = pattern.matcher(builder)
            if (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()

                val substring = builder.substring(startIndex, endIndex)
                // The match is removed before parsing, so an object Gson rejects is dropped as
                // well. For example, xx{"title": "A", "description": "B"}yy leaves xxyy.
                builder.delete(startIndex, endIndex)

                return try {
                    gson.fromJson(substring, RemoteTodoModel.Item::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
            return null
        }
    }
}
