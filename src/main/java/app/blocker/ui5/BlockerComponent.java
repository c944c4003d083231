package app.blocker.ui5;

/**
 * Hilt's injector of AppBlockerListActivity: the activity component implements it. The activity
 * has no injected members, so it declares none.
 */
public interface BlockerComponent {
}
