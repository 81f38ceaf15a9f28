/*
 * Gathers four callback roles in one object holding a kind number and two untyped values, first
 * and second. Each entry point casts the values to its own types, so an instance works only
 * through the role it was built for, and a wrong pairing surfaces as a ClassCastException when
 * that method runs.
 */
package app.callbacks

import android.content.Intent

import androidx.preference.Preference

import fi.melrivia.areena.settings.SettingsFragment

import java.util.concurrent.TimeUnit

import app.callbacks.b_2

class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : r2.m_2.a_2<b_2>, e7.b_2.a_2<Any?>, Preference.OnPreferenceClickListener {

    fun onResult(success: Boolean) {
        val target = first as u5.r_2
        val task = second as u5.b_2
        if (success) {
            target.a.remove()
            target.e.set(false)
            target.g()
        } else {
            // The task is handed to target.b before the retry is queued on target.d.
            target.b.b(task)
            // Try again after 30 seconds.
            target.d.schedule(s4.o_2(target, 1), 30, TimeUnit.SECONDS)
        }
    }

    override fun execute(): Any? {
        val target = first as c7.k_2
        val context = second as w6.s_2
        return target.c.j(context)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val text = first as String
        val fragment = second as SettingsFragment
        timber.log.Timber.d("${preference.x}=$text")
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        fragment.startActivity(sendIntent)
        // Returning true tells the preference framework that the click was handled.
        return true
    }

    // kind selects the listener event to dispatch.
    override fun invoke(listener: b_2) {
        when (kind) {
            0 -> listener.v(first as b_2.a_2, second as g3.o_2)
            else -> listener.f(first as b_2.a_2, second as o2.f0_2)
        }
    }
}
