/*
 * Handles a click on a subtitle menu item: it checks the item, passes its position to the owning
 * fragment and saves the subtitle's type and language to shared preferences.
 */
package fi.melrivia.areena.player

import android.view.MenuItem
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.util.Utils

internal class SubtitleMenuListener(
        private val owner : SubtitleMenuFragment,
        private val position : Int,
        private val subtitle : Subtitle?
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        item.isChecked = true
        owner.setSubtitleSize(position)
        // subtitle must be non-null; a null one throws here, after the owner has already received
        // the position, and nothing is saved.
        timber.log.Timber.d("%s, %s", subtitle!!.getType(), subtitle.getLang())
        // apply stores both keys in one edit in the background.
        Utils.sharedPreferences.get()
                .edit()
                .putString("pref_sub_type", subtitle.getType())
                .putString("pref_sub_lang", subtitle.getLang())
                .apply()
        return false
    }
}
