/*
 * Holds time strings, info text and an index; it is Java-serializable.
 */
package app.schedule

class TimeSlot(var startTime: String,
               var endTime: String,
               var timeInfo: String,
               var timeIndex: Int): java.io.Serializable
