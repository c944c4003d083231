package app.blocker.ui;

/**
 * Hilt's injector of LanreLixActivity: the activity component implements it. The activity has no
 * injected members, so it declares none.
 */
public interface LanreLixInjector {
}
