package app.di3;

/**
 * Declares no members, so a concrete subclass must implement both interfaces.
 */
public abstract class ViewComponentBase
    implements wh.b_2.d_2, Ah.a_2 {
}
