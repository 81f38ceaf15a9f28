/*
 * Base fragment for subtitle option menus. Subclasses supply a TrackSelectionState and the
 * selection handlers, and this class fills two submenus from them. updateSubtitleMenus shows or
 * hides the top menu and both pickers together and rebuilds each picker; a subclass must assign
 * the MenuItem fields, since null items are skipped. Each rebuild removes group ITEM_ID first, so
 * repeated calls replace entries instead of duplicating them. Both groups are single-choice
 * checkable.
 */
package fi.melrivia.areena.player

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.yle.webtv.R
import fi.melrivia.areena.cast.ChromecastSubtitlesFragment
import fi.melrivia.areena.util.AppUtils
import java.util.Locale

abstract class SubtitleMenuFragment : Fragment() {
    /**
     * -1 means no size has been chosen; it matches no entry in the size list, so nothing gets
     * checked while getSubtitleSize returns it.
     */
    protected var mSubtitleSize = -1
    protected var subtitleMenu: MenuItem? = null
    protected var subPicker: MenuItem? = null
    protected var subSizePicker: MenuItem? = null

    abstract fun getPlayerController(): TrackSelectionState?

    abstract fun setSubtitleSize(position: Int)

    abstract fun selectSubtitle(subberId: Int)

    open fun getSubtitleSize(): Int {
        return mSubtitleSize
    }

    /**
     * Shows the subtitle menus only when there are subtitles, and populates the subtitle and subtitle size pickers.
     */
    open fun updateSubtitleMenus() {
        val hasSubs = !(this as ChromecastSubtitlesFragment).getSubtitles().isNullOrEmpty()

        subtitleMenu?.isVisible = hasSubs
        subPicker?.let {
            populateSubtitleMenu(it)
            it.isVisible = hasSubs
        }
        subSizePicker?.let {
            populateSubtitleSizeMenu(it)
            it.isVisible = hasSubs
        }
    }

    fun populateSubtitleMenu(menuItem: MenuItem) {
        val subtitles = getPlayerController()?.getSubtitles()
        val activeSubtitles = getPlayerController()?.getActiveSubtitles()

        // The old group is cleared before the null check, so a missing subtitle list leaves the
        // submenu empty rather than stale.
        val menu = menuItem.subMenu ?: return
        menu.removeGroup(ITEM_ID)

        if (null == subtitles) {
            return
        }

        // Falls back to -1 when there is no controller, which matches no index, so no entry is
        // checked.
        val subberIx = getPlayerController()?.getAudioTrack() ?: -1
        var checkedSubber: MenuItem? = null
        for ((ix, subtitle) in subtitles.withIndex()) {
            val activeSub = subtitle.findBestMatchingActiveSubtitle(activeSubtitles)
            // Chooses the label. A matching active subtitle with a language gets that language's
            // name, shown in the app's current language, plus an optional type. A match without a
            // language gets the no-subs string. With no match, the subtitle's own localized text
            // is used.
            val subLanguageName = if (activeSub != null) {
                if (!activeSub.language.isNullOrEmpty()) {
                    val subLanguage = Locale(activeSub.language)
                        .getDisplayLanguage(Locale(AppUtils.instance.getCurrentLanguage().getCode()))

                    // titleize language name if needed
                    val titleLangName = if (subLanguage.isNotEmpty()) {
                        // Upper-cases only the first character and keeps the rest as it is, e.g.
                        // "suomi" becomes "Suomi".
                        StringBuilder().apply {
                            val firstCharacter = subLanguage[0]
                            val firstCharacterString =
                                if (firstCharacter.isLowerCase()) {
                                    firstCharacter.titlecase(Locale.getDefault())
                                } else {
                                    firstCharacter.toString()
                                }
                            append(firstCharacterString)
                            append(subLanguage.substring(1))
                        }.toString()
                    } else {
                        subLanguage
                    }

                    // Only the two known type codes get a suffix; any other type yields null, so
                    // the label is the language name alone, with no parentheses.
                    val subType = when (activeSub.type) {
                        "Translation" -> {
                            AppUtils.instance.getString(R.string.subtitle_type_translation)
                        }
                        "HardOfHearingSubtitling" -> {
                            AppUtils.instance.getString(R.string.subtitle_type_hearing_impaired)
                        }
                        else -> {
                            null
                        }
                    }

                    if (!subType.isNullOrEmpty()) {
                        "$titleLangName ($subType)"
                    } else {
                        titleLangName
                    }
                } else {
                    AppUtils.instance.getString(R.string.no_subs)
                }
            } else {
                subtitle.toLocalizedString(requireContext())
            }

            // The list index sets both the menu order and the position passed to the click
            // listener, so the two stay aligned.
            val menuItem = menu.add(ITEM_ID, Menu.NONE, ix, subLanguageName)
            if (ix == subberIx) {
                checkedSubber = menuItem
            }

            // subtitles are hidden until URLs known,
            // and also when no active subtitle matches them since they can't be activated.
            menuItem.isVisible = activeSubtitles == null || subtitle.uri.isNullOrEmpty() ||
                    subtitle.findBestMatchingActiveSubtitle(activeSubtitles) != null
            menuItem.setOnMenuItemClickListener(SubtitleMenuListener(this, ix, subtitle))
        }
        menu.setGroupCheckable(ITEM_ID, true, true)
        if (null != checkedSubber) {
            checkedSubber.isChecked = true
        }
    }

    /**
     * SubMenu with list of different text sizes (percentages). Needs a reference to a MenuItem that's added to the main menu
     */
    fun populateSubtitleSizeMenu(menuItem: MenuItem) {
        // The two arrays are read in parallel: choiceStrings[index] labels choices[index], so the
        // string array needs at least as many entries as the integer array.
        val choices = resources.getIntArray(R.array.subtitle_size_percentages).toList()
        val choiceStrings = resources.getStringArray(R.array.subtitle_size_percentages_string).toList()

        val menu = menuItem.subMenu ?: return
        menu.removeGroup(ITEM_ID)

        var checkedItem: MenuItem? = null
        // indexOf gives -1 when the current size is not one of the listed percentages, which
        // leaves no item checked.
        val checkedPos = choices.indexOf(getSubtitleSize())
        for ((index, value) in choices.withIndex()) {
            val item = menu.add(ITEM_ID, Menu.NONE, index, choiceStrings[index])
            if (index == checkedPos) {
                checkedItem = item
            }
            item.setOnMenuItemClickListener(SubtitleSizeMenuListener(this, value))
        }

        menu.setGroupCheckable(ITEM_ID, true, true)
        checkedItem?.isChecked = true
    }

    companion object {
        private const val ITEM_ID: Int = 100
    }
}
