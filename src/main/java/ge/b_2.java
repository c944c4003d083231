/*
 * Concrete h_2 that pairs a long id with a TransportContext and an EventInternal, and rejects null
 * for either object at construction. The accessors map a() to the event, b() to the id and c() to
 * the context. equals and hashCode use all three.
 */
package ge;

public final class b_2 extends h_2 {
    public final long a;
    public final com.google.android.datatransport.runtime.TransportContext b;
    public final com.google.android.datatransport.runtime.EventInternal c;

    public b_2(long id, com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event) {
        this.a = id;
        // Rejecting null here lets equals and hashCode call methods on both object fields without
        // checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.b = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.c = event;
            }
        }
    }

    @Override
    public final com.google.android.datatransport.runtime.EventInternal a() {
        return this.c;
    }

    @Override
    public final long b() {
        return this.a;
    }

    @Override
    public final com.google.android.datatransport.runtime.TransportContext c() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj != this)) {
            // Any h_2 with the same id, context and event counts as equal, whatever its class.
            if ((obj instanceof h_2)) {
                h_2 other = (h_2) obj;
                if ((this.a == other.b())) {
                    if ((this.b.equals(other.c()))) {
                        if ((this.c.equals(other.a()))) {
                            return true;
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
        long id = this.a;
        // The id is folded into an int by XORing its two halves. It is then mixed with the two
        // field hashes through multiply-by-1000003 steps that wrap on overflow.
        return (((((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003)) ^ this.b.hashCode()) * 1000003)
                ^ this.c.hashCode()));
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.a + ", transportContext=" + this.b + ", event=" + this.c + "}";
    }
}
