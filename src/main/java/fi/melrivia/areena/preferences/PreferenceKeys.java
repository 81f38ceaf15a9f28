/*
 * Holds three shared String-typed DataStore preference keys as constants.
 */
package fi.melrivia.areena.preferences;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceKeys {

    /**
     * Each key is typed String, so values stored under these names are handled as String.
     */
    public static final Preferences.Key<String> usersKey = new Preferences.Key<>("pref_users");
    public static final Preferences.Key<String> usersIvKey = new Preferences.Key<>("pref_users_iv");
    public static final Preferences.Key<String> legacyMasterKey = new Preferences.Key<>("pref_users_pre_m_master_key");

    static {
        new Preferences.Key<>("multiple_users_promo_shown_count");
    }

}
