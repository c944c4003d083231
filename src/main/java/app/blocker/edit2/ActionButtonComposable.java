package app.blocker.edit2;

/**
 * Hilt's injector of EditAppBlockerActivity: the activity component implements it. The activity
 * has no injected members, so it declares none.
 */
public interface ActionButtonComposable {
}
