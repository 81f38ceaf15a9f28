/*
 * A ViewModel that opens the app's default SharedPreferences file once in its constructor and
 * exposes it as a final field.
 */
package fi.melrivia.areena.ui.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import android.preference.PreferenceManager;

import fi.melrivia.areena.AreenaApplication;

public final class TutorialViewModel extends ViewModel {

	public final SharedPreferences preferences;

	public TutorialViewModel() {
		AreenaApplication application = AreenaApplication.AppAccessor.instance();
		final Context context = AreenaApplication.AppAccessor.applicationContext();
		// Looks up the default preferences file name for the application context and opens that
		// file in private mode, the same file PreferenceManager treats as the default preferences.
		preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

	}

}
