package app.navigation.routes2;

/** Navigation destination identified by a route string. */
public interface Route {
    /**
     * Every shown implementation returns a literal, so repeated calls give the same string.
     */
    String getRoute();
}
