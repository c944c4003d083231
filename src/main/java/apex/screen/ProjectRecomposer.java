package apex.screen;

/** The injector of SubscriptionActivity, which the app's component implements. */
public interface ProjectRecomposer {
}
