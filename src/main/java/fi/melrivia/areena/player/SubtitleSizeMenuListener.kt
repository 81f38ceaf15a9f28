/*
 * Applies a subtitle size percentage from a menu click: it sets the owner's mSubtitleSize field,
 * saves the value, and then has the owner select subtitles with it.
 */
package fi.melrivia.areena.player

import android.view.MenuItem
import fi.melrivia.areena.util.Utils

class SubtitleSizeMenuListener(internal val owner : SubtitleMenuFragment, private val percent : Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        item.isChecked = true
        owner.mSubtitleSize = percent
        // commit writes synchronously on this thread before selectSubtitle runs, unlike the apply
        // used by the other menu listeners.
        Utils.sharedPreferences.get()
                .edit()
                .putInt("pref_soft_subs_size", percent)
                .commit()
        owner.selectSubtitle(percent)
        return false
    }
}
