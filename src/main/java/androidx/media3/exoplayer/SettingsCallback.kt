/*
 * Four unrelated callbacks share one owner field. apply encodes a session event as JSON text, logs
 * it and returns its bytes, and b forwards four arguments to the owner's T. A preference click
 * starts a terms-invalidation coroutine on the settings view model, and invoke passes the owner's
 * m to the argument.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.util.Log
import androidx.preference.Preference
import com.google.firebase.sessions.SessionEvents
import com.google.firebase.sessions.r_2
import fi.melrivia.areena.settings.InvalidateTermsCoroutine
import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.settings.SettingsViewModel
import java.io.IOException
import java.io.StringWriter

class SettingsCallback
(@JvmField val owner: Any?): r2.m_2.a_2, t6.e_2, Preference.OnPreferenceClickListener, fh.h_2 {
    override fun apply(t: Any?): Any {
        val event = t as r_2
        val encoder = SessionEvents.SESSION_EVENT_ENCODER
        val writer = StringWriter()
        try {
            encoder.a(event, writer)
        } catch (e: IOException) {
            // writing to a StringWriter does not fail
        }
        // If the encoder throws IOException, whatever it had already written is still logged and
        // returned.
        val json = writer.toString()
        Log.d("EventGDTLogger", "Session Event: $json")
        return json.toByteArray(kotlin.text.a_2.b)
    }

    override fun b(t: Any?, u: Any?, v: Any?, w: Any?): Any? {
        val function = owner as cf.r_2
        // The cast throws if T returns null or a value of another type.
        return function.T(t, u, v, w) as se.s_2
    }


    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = owner as SettingsFragment
        val viewModel = fragment.viewModelLazy.value as SettingsViewModel
        val context: Context = fragment.requireContext()
        // The coroutine runs on a scope taken from the view model and receives the view model and
        // context. Returning true marks the click as handled.
        androidx.activity.v_2.S(a2.a_2.G(viewModel), null, null, InvalidateTermsCoroutine(viewModel, context, null), 3)
        return true
    }


    override fun invoke(p1: Any?) {
        val playbackInfo = owner as j1_2
        (p1 as o2.l0_2.c_2).G(playbackInfo.m)
    }


}
