/*
 * Singleton route whose route string is always "plans".
 */
package app.navigation.routes2;

public final class PlansRoute implements Route {
    public static final PlansRoute INSTANCE = new PlansRoute();

    @Override
    public final String getRoute() {
        return "plans";
    }
}
