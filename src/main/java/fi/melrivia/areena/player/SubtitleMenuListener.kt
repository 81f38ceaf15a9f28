package fi.melrivia.areena.player

import android.view.MenuItem
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.util.AppSettings

internal class SubtitleMenuListener(
        private val owner : SubtitleMenuFragment,
        private val position : Int,
        private val subtitle : Subtitle?
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        item.isChecked = true
        // Runs before the null check below, so a null subtitle throws after this call and before
        // anything is saved.
        owner.setSubtitleSize(position)
        timber.log.Timber.d("%s, %s", subtitle!!.type, subtitle.lang)
        AppSettings.instance.sharedPreferencesProvider.get()
                .edit()
                .putString("pref_sub_type", subtitle.type)
                .putString("pref_sub_lang", subtitle.lang)
                .apply()
        return false
    }
}
