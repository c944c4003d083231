/*
 * Immutable set of five event-store limits: storage size in bytes, load batch size,
 * critical-section entry timeout in milliseconds, event clean-up age, and largest blob size per
 * row. The accessors inherited from e_2 return these in a different order from the constructor,
 * and equals, hashCode and toString all use the same five values.
 */
package ge;

import B.D0_2;

public final class a_2 extends e_2 {
    public final long b;
    public final int c;
    public final int d;
    public final long e;
    public final int f;

    public a_2(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.b = maxStorageSizeInBytes;
        this.c = loadBatchSize;
        this.d = criticalSectionEnterTimeoutMs;
        this.e = eventCleanUpAge;
        this.f = maxBlobByteSizePerRow;
    }

    /**
     * Accessor mapping: a() is the timeout, b() the clean-up age, c() the batch size, d() the blob
     * size, and e() the storage size.
     */
    @Override
    public final int a() {
        return this.d;
    }

    @Override
    public final long b() {
        return this.e;
    }

    @Override
    public final int c() {
        return this.c;
    }

    @Override
    public final int d() {
        return this.f;
    }

    @Override
    public final long e() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any e_2 with the same five accessor values counts as equal, not only another a_2.
            if ((obj instanceof e_2)) {
                e_2 other = (e_2) obj;
                if ((this.b == other.e())) {
                    if ((this.c == other.c())) {
                        if ((this.d == other.a())) {
                            if ((this.e == other.b())) {
                                if ((this.f == other.d())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long maxStorageSize = this.b;
        // Each long is folded to an int by XORing its high and low halves; for example, b = 1L <<
        // 32 gives 1. Multiplying by 1000003 wraps silently on overflow.
        int hashCode = ((int) (maxStorageSize ^ (maxStorageSize >>> 32)));
        long cleanUpAge = this.e;
        return ((((((((hashCode ^ 1000003) * 1000003)) ^ this.c) * 1000003) ^ this.d) * 1000003
                ^ (int) (cleanUpAge ^ (cleanUpAge >>> 32))) * 1000003) ^ this.f;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.b);
        sb.append(", loadBatchSize=");
        sb.append(this.c);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.d);
        sb.append(", eventCleanUpAge=");
        sb.append(this.e);
        sb.append(", maxBlobByteSizePerRow=");
        return D0_2.m(sb, this.f, "}");
    }
}
