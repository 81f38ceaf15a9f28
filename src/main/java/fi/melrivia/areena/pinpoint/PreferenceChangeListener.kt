package fi.melrivia.areena.pinpoint

import android.content.SharedPreferences

class PreferenceChangeListener(private val wrapper: PinpointWrapper) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Updates the Pinpoint endpoint when one of the notification settings changes
     *
     * @param sharedPreferences The shared preferences that received the change.
     * @param key The key of the preference that was changed, added, or removed.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // key is null when the preferences are cleared. Then no update runs, and neither does it
        // for any other key.
        if("key_adobe_notifications_enabled" == key || "key_notifications_enabled" == key){
            wrapper.updateEndpoint(wrapper.currentUser.userId)
        }
    }
}
