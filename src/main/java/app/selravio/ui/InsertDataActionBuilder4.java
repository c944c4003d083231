package app.selravio.ui;

/**
 * Hilt's injector of RewardAdsActivity: the activity component implements it. The activity has no injected
 * members, so it declares none.
 */
public interface InsertDataActionBuilder4 {
}
