/*
 * Orders ErrorStateEntry values by timestamp for sorting, under a CrashGuard keyed on AnrReporter.
 * When that guard reports crashing, or the comparison throws, it returns 0 and the pair counts as
 * equal.
 */
package app.anr.monitor

import errorreport.ErrorStateEntry
import safety.CrashGuard

import java.util.Comparator

class StackTimeComparator : Comparator<ErrorStateEntry> {
  override fun compare(lhs: ErrorStateEntry, rhs: ErrorStateEntry): Int {
    if (CrashGuard.isCrashing(AnrReporter::class.java)) return 0
    return try {
      // Newest first; entries without a timestamp sort before the rest.
      lhs.timestamp?.let { rhs.timestamp?.compareTo(it) ?: 1 } ?: -1
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrReporter::class.java)
      0
    }
  }
}
