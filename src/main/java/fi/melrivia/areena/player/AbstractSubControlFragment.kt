/*
 * Builds the subtitle-track and subtitle-size menus for a player from the subtitle control that a
 * subclass supplies. setupCCMenu fills the menu items held in the fields and shows them only when
 * subtitles exist, while showPopup inflates a fresh popup and fills its own items. Each fill first
 * clears the previous group, then adds one item per entry in a single-choice group and checks the
 * current entry. Clicks save the choice as a preference and pass it to the abstract hooks.
 */
package fi.melrivia.areena.player

import android.view.MenuItem
import android.view.View
import android.view.Menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment

import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.ScheduleUtils
import fi.melrivia.areena.util.Utils

abstract class AbstractSubControlFragment : Fragment() {

  protected abstract val subControl: ISubControl?

  protected var subPicker: MenuItem? = null
  protected var subSizePicker: MenuItem? = null
  protected var subtitleMenu: MenuItem? = null
  /**
   * Stays -1 until a size item is clicked, and preferredSubSize returns it unless a subclass
   * overrides that property.
   */
  protected var mSubtitleSize: Int = -1

  /**
   * Falls back to -1 when there is no control, so no menu position matches and no item is checked.
   */
  private val activeSubIndex: Int
    get() = subControl?.activeSubIndex ?: -1

  private fun addSubSelections(subPicker: MenuItem) {
    val subs = subControl?.subtitleList
    val activeSubs = subControl?.activeSubtitleList

    val subMenu = subPicker.subMenu ?: return
    // The old group is removed before the null check, so repeated calls never duplicate items and
    // a missing list still clears stale entries.
    subMenu.removeGroup(SUB_GROUP)

    if (subs == null) {
      return
    }

    var checkedItem: MenuItem? = null
    val ai = activeSubIndex
    run {
      var i = 0
      val len = subs.size
      while (i < len) {
        val index = i
        val sub = subs[i]
        val activeSub = ScheduleUtils.findActiveSubtitle(sub, activeSubs)
        // The text of the matching active subtitle is preferred, with the subtitle's own localized
        // name as the fallback.
        val name = activeSub?.let { ScheduleUtils.getSubtitleText(it) } ?: sub.toLocalizedString(requireContext())
        val menuItem = subMenu.add(SUB_GROUP, Menu.NONE, i, name)
        if (i == ai) {
          checkedItem = menuItem
        }
        // Subtitles that are not active are still added but hidden, so each item's position stays
        // equal to its index in subs, the value passed to onSubtitleSelected.
        menuItem.isVisible = ScheduleUtils.isActiveSubtitle(sub, activeSubs)
        menuItem.setOnMenuItemClickListener {
          it.isChecked = true
          onSubtitleSelected(index)
          Utils.saveUserPreferredSubtitle(sub.getType(), sub.getLang())
          // Returning false leaves the click unconsumed, so the menu's default handling still
          // runs.
          false
        }
        i++
      }
    }

    // Marking the group exclusive makes the items act like radio buttons, so checking one item
    // unchecks the others.
    subMenu.setGroupCheckable(SUB_GROUP, true, true)

    checkedItem?.isChecked = true
  }

  private fun addSubSizeSelections(subSizePicker: MenuItem) {
    val percents = resources.getIntArray(R.array.subtitle_size_percentages).asList()
    val percentNames = resources.getStringArray(R.array.subtitle_size_percentages_string).toList()

    val subMenu = subSizePicker.subMenu ?: return
    subMenu.removeGroup(SUB_GROUP)

    val preferredSubSize = preferredSubSize
    // For example, percents [75, 100, 125] with a preferred size of 100 gives index 1, so the
    // second item is checked. A size not in the list gives -1, and nothing is checked.
    val checkedIndex = percents.indexOf(preferredSubSize)

    var checkedItem: MenuItem? = null
    var i = 0
    val len = percents.size
    while (i < len) {
      val percent = percents[i]
      // Names are paired with percents by position.
      val name = percentNames[i]
      val menuItem = subMenu.add(SUB_GROUP, Menu.NONE, i, name)
      if (i == checkedIndex) {
        checkedItem = menuItem
      }
      menuItem.setOnMenuItemClickListener { item ->
        item.isChecked = true
        mSubtitleSize = percent
        Utils.setPreferredSubSize(percent)
        onSubtitleSizeSelected(percent)
        false
      }
      i++
    }

    subMenu.setGroupCheckable(SUB_GROUP, true, true)

    checkedItem?.isChecked = true
  }

  protected open fun setupCCMenu() {
    val subs = subControl?.subtitleList
    // A null or empty list hides the whole subtitle menu and both pickers.
    val hasSubs = subs != null && subs.isNotEmpty()

    val subtitleMenu = subtitleMenu
    subtitleMenu?.isVisible = hasSubs

    val subPicker = subPicker
    if (subPicker != null) {
      addSubSelections(subPicker)
      subPicker.isVisible = hasSubs
    }

    val subSizePicker = subSizePicker
    if (subSizePicker != null) {
      addSubSizeSelections(subSizePicker)
      subSizePicker.isVisible = hasSubs
    }
  }

  fun populateSubtitleMenu(subPicker: MenuItem) = addSubSelections(subPicker)

  fun populateSubtitleSizeMenu(subSizePicker: MenuItem) = addSubSizeSelections(subSizePicker)

  fun showPopup(view: View) {
    val ccMenu = PopupMenu(view.context, view)
    ccMenu.menuInflater.inflate(R.menu.player_subs, ccMenu.menu)

    val subtitleMenu = ccMenu.menu.findItem(R.id.action_subs)
    val subSizePicker = ccMenu.menu.findItem(R.id.action_subs_size)

    addSubSelections(subtitleMenu)
    addSubSizeSelections(subSizePicker)

    // The popup is shown through MenuPopupHelper rather than PopupMenu.show so that item icons can
    // be forced visible.
    val popupHelper = MenuPopupHelper(view.context, ccMenu.menu as MenuBuilder, view)
    popupHelper.setForceShowIcon(true)
    popupHelper.show()
  }

  protected open val preferredSubSize: Int
    get() = mSubtitleSize

  protected abstract fun onSubtitleSelected(index: Int)

  protected abstract fun onSubtitleSizeSelected(percent: Int)

  companion object {

    private const val SUB_GROUP = 100
  }
}
