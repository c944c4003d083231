/*
 * Parses a decimal number such as "-12.5e3" from js between start and limit into a float,
 * returning Float.NaN for malformed or out-of-range input. Digits go into a long with leading
 * zeros counted apart and trailing zeros held back; the point position and any exponent become a
 * power of ten, applied through the two tables.
 */
package app.parse;

public final class FloatParser {
        /**
         * Scan position; after a successful parse it sits just past the number, so a caller can
         * resume there.
         */
        public int pos;

    public float parseFloat(int start, int limit, String js) {
            pos = start;
            if (start >= limit) return Float.NaN;
            char c = js.charAt(pos);
            boolean neg = false;
            if (c == '-') {
                neg = true; pos++;
            } else if (c == '+') {
                pos++;
            }
            int numberStart = pos;
            int digits = 0;
            long intVal = 0;
            // zeros met before the first significant digit
            int zeroAfter = 0;
            // zeros met after a significant digit, not yet applied to intVal
            int zeroBefore = 0;
            boolean decimal = false;
            int decimalPos = 0;
            while (pos < limit) {
                c = js.charAt(pos);
                if (c == '0') {
                    // Example: in "007" both zeros go to zeroAfter; in "100" both wait in
                    // zeroBefore and are multiplied in only if a nonzero digit follows.
                    if (digits == 0) zeroAfter++; else zeroBefore++;
                    pos++;
                    continue;
                }
                if (c >= '1' && c <= '9') {
                    digits += zeroBefore;
                    while (zeroBefore > 0) {
                        if (intVal > 922337203685477580L) return Float.NaN;
                        intVal *= 10;
                        zeroBefore--;
                    }
                    if (intVal > 922337203685477580L) return Float.NaN;
                    intVal = intVal * 10;
                    intVal = intVal + (c - '0');
                    digits++;
                    // 922337203685477580 is Long.MAX_VALUE / 10, so the multiply cannot wrap, but
                    // adding a digit can still pass Long.MAX_VALUE and wrap below zero, caught
                    // here.
                    if (intVal < 0L) return Float.NaN;
                    pos++;
                    continue;
                }
                if (c == '.' && !decimal) {
                    decimal = true;
                    decimalPos = pos - numberStart;
                    pos++;
                    continue;
                }
                break;
            }
            if (decimal) {
                // A point with nothing after it, as in "1.", is rejected.
                if (pos == numberStart + decimalPos + 1) return Float.NaN;
            }
            // Only zeros, as in "000", count as one digit of value 0; no digits at all, as in "-",
            // is rejected.
            if (digits == 0) {
                if (zeroAfter == 0) return Float.NaN;
                digits = 1;
            }
            int exp = zeroBefore;
            // Examples: "0.05" gives 1 - 2 - 1 = -2 with intVal 5, "12.5" gives 2 - 0 - 3 = -1
            // with intVal 125; without a point "100" is 1 with exp 2.
            if (decimal) exp = decimalPos - zeroAfter - digits;
                        boolean negExp = false;
            if (pos < limit) {
                c = js.charAt(pos);
                if (c == 'E' || c == 'e') {
                    pos++;
                    if (pos == limit) return Float.NaN;
                    c = js.charAt(pos);
                    // a letter after 'e' means no exponent follows
                    boolean hasExponent = true;
                    switch (c) {
                        case '-': negExp = true; pos++; break;
                        case '+': pos++; break;
                        case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
                            break;
                        // Any other character leaves pos on the 'e', so "2em" reads as 2 and the
                        // caller sees the 'e' next.
                        default: pos--; hasExponent = false; break;
                    }
                    if (hasExponent) {
                        int before = pos;
                        int e = 0;
                        while (pos < limit) {
                            c = js.charAt(pos);
                            if (c < '0' || c > '9') break;
                            if (e >= Integer.MAX_VALUE / 10) return Float.NaN;
                            e *= 10;
                            e += c - '0';
                            pos++;
                        }
                        // A sign with no digits, as in "1e+", is rejected.
                        if (pos == before) return Float.NaN;
                        if (negExp) exp -= e; else exp += e;
                    }
                }
            }
            // digits + exp counts the digits before the point; the bounds roughly follow float's
            // range and, since digits is at least 1, keep a positive exp at most 38.
            if (digits + exp > 39) return Float.NaN;
            if (digits + exp < -44) return Float.NaN;
            float f = intVal;
            if (intVal != 0) {
                if (exp > 0) {
                    f *= POWERS_OF_TEN[exp];
                } else if (exp < 0) {
                    // "1e-44" has exp -44; one step makes it -24, so f is scaled by 1e-20 then by
                    // 1e-24.
                    while (exp < -38) { exp += 20; f *= 1e-20; }
                    f *= POWERS_OF_TEN_NEGATIVE[-exp];
                }
            }
            return neg ? -f : f;
        }
    public static final float[] POWERS_OF_TEN = new float[] {
        1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f,
        1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f,
        1e20f, 1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f,
        1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f };

    public static final float[] POWERS_OF_TEN_NEGATIVE = new float[] {
        1e0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
        1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f,
        1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f,
        1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f };
    }
