package app.request;

import coil.request.ImageRequest;

/**
 * Base type whose subclasses supply an ImageRequest from a().
 */
public abstract class i_2 {
    public abstract ImageRequest a();
}
