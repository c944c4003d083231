package app.todo.viewmodel

import app.schedule.StoredSettings

/**
 * The project's blocker session as the remaining-time timer reads it, over the stored blocker
 * settings: the title names it, the start time is kept in location ("yyyy/MM/dd HH:mm"), the time
 * limit in minutes in priority, and archived marks a session with a time limit (as the completion
 * coroutine reads them).
 */
class ActiveBlock(private val settings: StoredSettings) {
    val name: String? get() = settings.title
    val startTime: String? get() = settings.location
    val durationMinutes: Int? get() = settings.priority
    val isActive: Boolean get() = settings.completed == true
    val enabled: Boolean get() = isActive
    val isTimerVisible: Boolean? get() = settings.archived
}
