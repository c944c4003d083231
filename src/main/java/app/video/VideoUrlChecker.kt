package app.video

import java.util.regex.Pattern

object VideoUrlChecker {
    fun isVideoUrl(url: String) : Boolean {
        // List of known video extensions
        val videoExtensions = listOf(
            ".mp4", ".avi", ".mov", ".mkv", ".flv", ".wmv", ".webm"
        )
        // Regular expression to match port numbers in the form of :PORT/
        val portPattern = Pattern.compile(":[0-9]+/")
        // Check if URL contains a port number
        if (portPattern.matcher(url).find()) {
            return true // Assume it's a streaming link
        }

        // Check if URL has specific keywords indicating a stream
        if (url.contains("/live/") || url.contains("/stream/")) {
            return true
        }

        // Check if URL ends with a known video extension
        for (ext in videoExtensions) {
            // The extension match ignores case, so "CLIP.MP4" passes, but "a.mp4?x=1" fails
            // because the URL no longer ends with the extension.
            if (url.endsWith(ext, ignoreCase = true)) {
                return true
            }
        }

        // If none of the conditions matched, it's probably not a streaming link
        return false
    }
}
