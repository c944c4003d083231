package app.editplan;

/**
 * Injector of EditPlanActivity: the activity component implements it. It injects no members.
 */
public interface EditPlanInjector {
}
