/*
 * ViewModel that holds the tutorial's selected page index as a StateFlow starting at 0, and
 * records in the default shared preferences that the tutorial has been shown.
 */
package fi.melrivia.areena.ui.activity

import android.preference.PreferenceManager

import androidx.lifecycle.ViewModel

import fi.melrivia.areena.AreenaApplication

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TutorialViewModel : ViewModel() {
    private val preferences =
        PreferenceManager.getDefaultSharedPreferences(AreenaApplication.AppAccessor.applicationContext())

    private val _selectedPage = MutableStateFlow(0)

    val selectedPage: StateFlow<Int> =
        _selectedPage.asStateFlow()

    fun onPageSelected(index: Int) {
        _selectedPage.value = index
    }

    fun setTutorialShown() {
        // apply updates the preferences in memory at once and writes them to disk asynchronously.
        preferences.edit().putBoolean("pref_tutorial13_shown", true).apply()
    }
}
