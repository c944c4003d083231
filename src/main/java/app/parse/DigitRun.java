/*
 * Reads ASCII digits from s at start up to limit or the first non-digit, returning the value and
 * the index after the last digit; null if no digit is read or the value passes Integer.MAX_VALUE.
 * Example: "ab123x" from 2 gives 123 and end 5.
 */
package app.parse;

public final class DigitRun {
    public final long value;
    public final int end;

    public DigitRun(long value, int end) {
        this.value = value;
        this.end = end;
    }

    public static DigitRun parse(int start, int limit, String s) {
        long value = 0;
        int i = start;
        if (i >= limit) {
            return null;
        }
        while (i < limit) {
            int c = s.charAt(i);
            if (c < 48 || c > 57) break;
            value = value * 10 + (c - 48);
            if (value > Integer.MAX_VALUE) return null;
            i++;
        }
        if (i == start) return null;
        return new DigitRun(value, i);
    }
}
