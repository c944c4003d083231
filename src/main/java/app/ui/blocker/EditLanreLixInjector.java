package app.ui.blocker;

/**
 * Hilt injector of EditLanreLix: the app component implements it, and the activity's
 * context-available listener looks it up once. The activity has no injected fields.
 */
public interface EditLanreLixInjector {
}
