package ge;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class h_2 {
    public abstract Zd.h_2 a();

    public abstract long b();

    public abstract Zd.m c();
}
