package flags

/**
 * Build-time switches. Development features (developer settings such as the test API and the API
 * host override, error toasts, development configuration files) are on in this build.
 */
object FeatureFlags {
    const val DEVELOPMENT_FEATURES_ENABLED: Boolean = true
}
