package app.ui.screens;

/**
 * Hilt's injector of TodoHomeActivity: the activity component implements it. The activity has no
 * injected members, so it declares none.
 */
public interface TodoComponent {
}
