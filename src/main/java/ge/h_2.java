/*
 * Abstract AutoValue type with event, id and transport-context accessors; b_2 implements it.
 */
package ge;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class h_2 {
    public abstract com.google.android.datatransport.runtime.EventInternal a();

    public abstract long b();

    public abstract com.google.android.datatransport.runtime.TransportContext c();
}
