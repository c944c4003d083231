package app.ui.wallet;

/**
 * Hilt's injector of EarningsCenterActivity: the activity component implements it. The activity has no injected
 * members, so it declares none.
 */
public interface EarningsCenterActivity_GeneratedInjector {
}
