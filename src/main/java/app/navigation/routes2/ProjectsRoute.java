/*
 * Singleton route whose route string is always "projects".
 */
package app.navigation.routes2;

public final class ProjectsRoute implements Route {
    public static final ProjectsRoute INSTANCE = new ProjectsRoute();

    @Override
    public final String getRoute() {
        return "projects";
    }
}
