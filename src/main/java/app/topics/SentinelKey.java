package app.topics;

// Every member except the identity check in equals is stubbed out and throws.
public final class SentinelKey {
    /**
     * Any other SentinelKey instance makes equals throw a NullPointerException, so only the same
     * instance compares equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SentinelKey)) return false;
        throw null;
    }

    /**
     * Always throws, so a SentinelKey cannot be used as a key in a hash map or set.
     */
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
