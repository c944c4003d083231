/*
 * Singleton route whose route string is always "notes".
 */
package app.navigation.routes2;

public final class NotesRoute implements Route {
    public static final NotesRoute INSTANCE = new NotesRoute();

    @Override
    public final String getRoute() {
        return "notes";
    }
}
