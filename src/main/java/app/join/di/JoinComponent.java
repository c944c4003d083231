package app.join.di;

/** The injector of JoinActivity, which the app's component implements. */
public interface JoinComponent {
}
