/*
 * Clears the stored recent searches when the preference is clicked, hides that preference, and
 * shows a toast.
 */
package app.settings

import android.widget.Toast
import androidx.preference.Preference
import com.yle.webtv.R
import fi.melrivia.areena.settings.SettingsFragment

class RecentSearchesClearListener(val fragment: Any) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Any fragment that is not a SettingsFragment throws ClassCastException here; if the
        // context is null because the fragment is detached, the toast is skipped.
        val settingsFragment = fragment as SettingsFragment
        val recentSearches = settingsFragment.recentSearches
        recentSearches.preferences.edit().clear().apply()
        recentSearches.recentCards = null
        preference.isVisible = false
        val context = settingsFragment.context
        if (context != null) {
            Toast.makeText(context, context.resources.getString(R.string.pref_clear_search_done), Toast.LENGTH_LONG).show()
        }
        return true
    }
}
