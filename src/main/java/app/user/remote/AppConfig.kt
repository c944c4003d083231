package app.user.remote

/** Remote Config values that RemoteUserRepositoryImpl.observeAppConfig reads and emits. */
data class AppConfig(
    val feature_flag_XYZ: Boolean = false,
    val featureFlagOverseas: Boolean = false,
    val requiredFcoin: Long = 0L,
    val timeLeftLimit: String = "",
    val messageStatus: Boolean = false,
    val appGlobalMessage: String = "",
    val enterpriseTrialEnd: String = "",
    val healthConfig: HealthConfig? = null,
    val healthHillConfig: HealthConfig? = null,
    val healthHillConfigJson: String = ""
)

/** The HEALTH_CONFIG / HEALTH_HILL_CONFIG JSON objects of Remote Config, parsed with Gson. */
class HealthConfig
