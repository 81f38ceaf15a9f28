package fi.melrivia.areena.shared;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String COMSCORE_PUBLISHER_ID = "YOUR_COMSCORE_PUBLISHER_ID";
  public static final String COMSCORE_PUBLISHER_SECRET = "YOUR_COMSCORE_PUBLISHER_SECRET";
  public static final String CUSTOM_NAMESPACE = "urn:x-cast:fi.melrivia.areena.custom";
  public static final String LIBRARY_PACKAGE_NAME = "fi.melrivia.areena.shared";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_basic = "areena";
  public static final String FLAVOR_package = "production";
  public static final String FLAVOR = "areenaProduction";
}
