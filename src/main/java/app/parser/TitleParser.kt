package app.parser

import app.chat.api.ChatApi

class TitleParser(private val repository: ChatApi) {
    private var titleFound = false
    fun extractTitle(chunk: String, buffer: StringBuilder): String? {
        if (titleFound) {
            // We already found the start, now find the end
            val endIdx = chunk.indexOf("\"")
            return if (endIdx != -1) {
                titleFound = false
                chunk.substring(0, endIdx)
            } else chunk
        }

        // Not found yet, look for the start sequence
        val searchKey = "\"title\": \""
        val startIdx = buffer.indexOf(searchKey)

        return if (startIdx != -1) {
            titleFound = true
            val contentStart = startIdx + searchKey.length
            // Drops everything through the opening quote; the rest, up to any closing quote, is returned
            // and the buffer emptied, and later chunks are returned whole until one holds the closing quote.
            buffer.deleteRange(0, contentStart)

            val foundSoFar = buffer.toString()
            buffer.clear()
            val endIdx = foundSoFar.indexOf("\"")
            if (endIdx != -1) {
                titleFound = false
                foundSoFar.substring(0, endIdx)
            } else foundSoFar
        } else null
    }
}
