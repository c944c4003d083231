/*
 * Singleton route whose route string is always "ai_chats".
 */
package app.navigation.routes2;

public final class AiChatsRoute implements Route {
    public static final AiChatsRoute INSTANCE = new AiChatsRoute();

    @Override
    public final String getRoute() {
        return "ai_chats";
    }
}
