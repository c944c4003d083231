package app.home2;

/**
 * Hilt's injector of PhoneVerificationActivity: the activity component implements it. The activity has no injected
 * members, so it declares none.
 */
public interface PhoneVerificationInjector {
}
