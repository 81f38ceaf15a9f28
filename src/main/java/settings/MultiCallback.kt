/*
 * One object implements several callback interfaces, and each method casts the constructor's
 * target or its own argument to the type that call needs. A method whose expected type does not
 * match target throws ClassCastException, so an instance is usable only through the interfaces
 * that fit what it was built with. The methods share no state beyond target.
 */
package settings

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.preference.Preference
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.util.AppUtils

// One class serves several listener types; each method treats target as the object it needs.
class MultiCallback(val target: Any?) :
        r2.m_2.a_2<Any?>,
        r2.e_2<Any?>,
        g3.z_2.a_2<Any?>,
        e7.b_2.a_2<Any?>,
        d7.r_2.a_2<Any?, Any?>,
        rx.functions.Action1<Any?>,
        Preference.OnPreferenceClickListener {
    /**
     * Hands the stored exception, which may be null, to the argument's e().
     */
    override fun a(p0: Any?) {
        val exception = target as Exception?
        (p0 as a3.i_2.a_2).e(exception)
    }

    override fun apply(p0: Any?): Any? {
        val store = target as d7.r_2
        val cursor = p0 as Cursor
        // Reads every row from the cursor's current position onward, taking column 0 as an int id
        // and column 1 as a string, and records each with MAX_RETRIES_REACHED; the cursor is not
        // closed here.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val value = cursor.getString(1)
            store.h(id, z6.c_2.a_2.MAX_RETRIES_REACHED, value)
        }
        return null
    }

    override fun call(p0: Any?) {
        val fragment = target as AppUiDetailsFragment
        val error = p0 as Throwable
        timber.log.Timber.e(error)
        AppUtils.onPageLoadFailed()
        // Leaves the details screen after a load failure; if the fragment is detached, activity is
        // null and no back navigation happens.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun execute(): Any? {
        return (target as d7.d_2).a()
    }

    override fun invoke(p0: Any?) {
        (p0 as w2.b_2).l0()
    }

    override fun onPreferenceClick(p0: Preference): Boolean {
        val fragment = target as SettingsFragment
        // The per-app notification settings screen and its APP_PACKAGE extra exist only from API
        // 26.
        if (Build.VERSION.SDK_INT >= 26) {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", fragment.context?.packageName)
            fragment.startActivity(intent)
        } else {
            // Older versions have no notification settings screen, so open the app details instead.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("package:" + fragment.context?.packageName))
            fragment.startActivity(intent)
        }
        // Returning true marks the click as handled.
        return true
    }

}
