/*
 * One object wired to a single owner, which each method casts to a different type, so an instance
 * works only for the method that matches its owner. A preference change applies a Boolean API
 * version override, and an error action shows a toast and prints the stack trace. An insets
 * listener copies the status bar height into the details fragment's UI state, and invoke passes
 * the owner to its argument.
 */
package androidx.media3.exoplayer

import android.view.View
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.util.HistorySyncManager
import kotlinx.coroutines.flow.update
import java.io.Serializable

class UiCallback
(@JvmField val owner: Any?): r2.m_2.a_2, OnApplyWindowInsetsListener, BottomNavigationView.b_2, rx.functions.Action1,
    HistorySyncManager.Listener, Preference.d_2       {
    override fun b(t: Serializable?): Boolean {
        val fragment = owner as SettingsFragment
        val handled: Boolean
        // Non-Boolean values, null included, return false and apply nothing.
        if (t is Boolean) {
            fragment.applyOverride("pref_override_api_version", t)
            handled = true
        } else {
            handled = false
        }
        return handled
    }
    override fun call(t: Any?) {
        val controller = owner as CastController
        val error = t as Throwable
        // Only the generic error string is shown to the user; the specific Throwable goes to the
        // stack trace output.
        Toast.makeText(controller.context, controller.context.getString(R.string.error), Toast.LENGTH_SHORT).show()
        error.printStackTrace()
    }

    override fun onApplyWindowInsets(view: View, h1: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = owner as AppUiDetailsFragment
        val statusBarInsets = h1.getInsets(WindowInsetsCompat.Type.statusBars())
        val viewModel = fragment.viewModel
        val top = statusBarInsets.top
        // update retries the copy until its compare-and-set succeeds, so a concurrent change to
        // another field of the state is kept.
        viewModel.uiState.update { it.copy(statusBarHeight = top) }
        // The insets are returned unchanged, so they are not consumed here and still reach the
        // rest of the view hierarchy.
        return h1
    }
    override fun invoke(p1: Any?) {
        (p1 as o2.l0_2.c_2).O(owner as o2.t0_2)
    }


}
