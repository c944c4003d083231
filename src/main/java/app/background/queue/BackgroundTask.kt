package app.background.queue

/**
 * equality compares all three fields, including idList contents
 */
data class BackgroundTask(val taskType: String, val idList: List<String>, val fileName: String)
