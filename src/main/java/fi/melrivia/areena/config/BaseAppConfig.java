/*
 * Abstract app configuration: subclasses must supply the name, version code, flavor, build type
 * and environment, while fixed fields hold the app name, platform and an empty default value.
 */
package fi.melrivia.areena.config;

/**
 * Base class for the application configuration.
 */
public abstract class BaseAppConfig {
    public final String appName = "areena";
    public final String platform = "android";
    public final String defaultValue = "";

    public abstract String getName();

    public abstract int getVersionCode();

    public abstract String getFlavor();

    public abstract String getBuildType();

    public abstract String getEnvironment();

    public String getDefaultValue() { return defaultValue; }

    /**
     * The tracking, key, URL and class getters return null unless a subclass overrides them, so
     * callers must handle null.
     */
    public String getTrackingId() { return null; }

    public String getApiKey() { return null; }

    public String getBaseUrl() { return null; }

    public Class<?> getActivityClass() { return null; }

    public Class<?> getFragmentClass() { return null; }
}
