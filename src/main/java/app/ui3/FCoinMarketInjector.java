package app.ui3;

/**
 * Hilt injector of FCoinMarketActivity: the app component implements it, and the activity's
 * context-available listener looks it up once. The activity has no injected fields.
 */
public interface FCoinMarketInjector {
}
