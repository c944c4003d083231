package app.di3;

/**
 * Declares no members, so a concrete subclass must implement all four interfaces.
 */
public abstract class ServiceComponentBase
    implements th.a_2, xh.a_2.a_3, xh.b_2.d_2, Ah.a_2 {
}
