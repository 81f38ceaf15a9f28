package fi.melrivia.areena.preferences;

import androidx.datastore.preferences.core.e_2;

/**
 * Key names must stay stable, or values already stored under them can no longer be read.
 */
public final class PreferenceKeys {

    public static final e_2.a_2<String> usersKey = new e_2.a_2<>("pref_users");
    public static final e_2.a_2<String> usersIvKey = new e_2.a_2<>("pref_users_iv");
    public static final e_2.a_2<String> legacyMasterKey = new e_2.a_2<>("pref_users_pre_m_master_key");

    static {
        new e_2.a_2<>("multiple_users_promo_shown_count");
    }

}
