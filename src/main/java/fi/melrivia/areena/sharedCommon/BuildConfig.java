package fi.melrivia.areena.sharedCommon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "fi.melrivia.areena.sharedCommon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final Boolean ANALYTICS_LOGGING_ENABLED = false;
  public static final String HEARTBEAT_SERVER = "heartbeat.example/adobe";
  public static final Boolean HEARTBEAT_ANALYTICS_LOGGING_ENABLED = false;
  public static final Boolean HTTP_LOGGING_ENABLED = false;
  public static final Boolean PICASSO_LOGGING_ENABLED = false;
  public static final Boolean TLS_HANDSHAKE_LOGGING_ENABLED = false;
  public static final Boolean WEBVIEW_DEBUGGING_ENABLED = false;
}
