package app.activity;

/**
 * Hilt's injector of TodoReminderDoneActivity: the activity component implements it. The activity has no injected
 * members, so it declares none.
 */
public interface TodoReminderDoneComponent {
}
