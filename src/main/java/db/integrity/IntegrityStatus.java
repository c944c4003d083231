package db.integrity;


public final class IntegrityStatus {
    public final boolean isValid;

    public IntegrityStatus(boolean z) {
        this.isValid = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IntegrityStatus) && this.isValid == ((IntegrityStatus) obj).isValid;
        }
        return true;
    }

    public final int hashCode() {
        // These are the Boolean.hashCode values (1231 for true, 1237 for false), so equal statuses
        // hash equally.
        return this.isValid ? 1231 : 1237;
    }

    public final String toString() {
        return "IntegrityStatus(isValid=" + this.isValid + ")";
    }
}
