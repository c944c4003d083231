package app.selravio.ui;

/**
 * Hilt injector of RewardAdsActivity: the app component implements it, and the activity's
 * context-available listener looks it up once. The activity has no injected fields.
 */
public interface RewardAdsInjector {
}
