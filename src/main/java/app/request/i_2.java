package app.request;

/**
 * Base type whose subclasses supply an h_2 from a().
 */
public abstract class i_2 {
    public abstract h_2 a();
}
