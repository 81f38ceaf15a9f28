/*
 * Combines a scheduled task, a hidden settings action and a listener dispatch in one class.
 * execute and onPreferenceClick cast the three fields to unrelated types, so each instance serves
 * only one of these roles.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.preference.Preference

import fi.melrivia.areena.settings.SettingsFragment

import java.util.concurrent.atomic.AtomicInteger

import app.callbacks.b_2

class PushTokenCopier(
    @JvmField val clickCount: Any?,
    @JvmField val settingsFragment: Any?,
    @JvmField val pushToken: Any?,
) : r2.m_2.a_2<b_2>, e7.b_2.a_2<Any?>, Preference.OnPreferenceClickListener {

    override fun execute(): Any? {
        val scheduler = clickCount as b7.b_2
        val context = settingsFragment as w6.s_2
        val event = pushToken as w6.n_2
        scheduler.d.r0(context, event)
        scheduler.a.a(context, 1)
        return null
    }

    override fun onPreferenceClick(preference: Preference?): Boolean {
        val clickCount = this.clickCount as AtomicInteger
        val settingsFragment = this.settingsFragment as SettingsFragment
        val pushToken = this.pushToken as String?
        clickCount.getAndIncrement()
        // The counter is read after it is incremented, so clicks one to six do nothing, and the
        // seventh resets it to 0 and copies the token.
        if (clickCount.get() > 6) {
            clickCount.set(0)
            // With no attached activity the counter is still reset, but nothing is copied.
            settingsFragment.activity?.let {
                Toast.makeText(it, "push token copied to clipboard", Toast.LENGTH_SHORT).show()

                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText(null, pushToken)
                clipboard?.setPrimaryClip(clip)
            }
        }
        return false
    }

    override fun invoke(listener: b_2) {
        listener.c()
    }
}
