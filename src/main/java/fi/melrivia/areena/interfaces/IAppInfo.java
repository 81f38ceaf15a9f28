/*
 * Declares read-only facts about the running app build: product, flavor and store, variant checks,
 * identifiers, version values, tokens, client strings, and the activity classes opened for casting
 * and guided login.
 */
package fi.melrivia.areena.interfaces;

import androidx.annotation.NonNull;

public interface IAppInfo {
    @NonNull
    String getProductName();

    @NonNull
    String getFlavor();

    boolean isAutomotiveVariant();

    boolean isLastenVariant();

    @NonNull
    String getFlavorStore();

    @NonNull
    String getGcmToken();

    @NonNull
    String getAppId();

    int getAppVersionCode();

    @NonNull
    String getAppUiVersion();

    String getZendeskAppId();

    String getZendeskClientId();

    @NonNull
    String getCastAppId();

    @NonNull
    String getBuildType();

    @NonNull
    String getYleClientString();

    Class getCastActivity();

    Class getGuidedLoginActivityClass();
}
