/*
 * Base dialog fragment for the cookie consent screens. It shares one CookieConsentViewModel scoped
 * to the host activity, so every subclass reads and writes the same selection. A context menu
 * lists the dialog's language options by position, and picking one maps the item id back to that
 * position to switch the language. Checkbox handlers keep a list of selected cookie names taken
 * from view tags. The three accept actions pass to the view model and then finish the host
 * activity.
 */
package fi.melrivia.areena.cookie_consent

import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import fi.melrivia.areena.viewmodels.CookieConsentViewModel
import timber.log.Timber

abstract class AbstractCookieConsentFragment : DialogFragment() {

    protected val cookieConsentViewModel: CookieConsentViewModel by activityViewModels()

    protected open fun onClickChangeConsent() {
        cookieConsentViewModel.onClickShowCookiePreferences()
    }

    /**
     * Item ids and orders are the entry indices, and onContextItemSelected relies on them to find
     * the same entry again.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.clear()
        if (cookieConsentViewModel.dialogLanguageOptions.value != null) {
            for (languageOption in cookieConsentViewModel.dialogLanguageOptions.value!!.entries.withIndex()) {
                menu.add(Menu.NONE, languageOption.index, languageOption.index, languageOption.value.value.label)
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (cookieConsentViewModel.dialogLanguageOptions.value != null) {
            // toList() keeps the map's iteration order, so itemId picks the same pair the menu
            // listed. The pair's key is what gets passed on.
            val languageOption = cookieConsentViewModel.dialogLanguageOptions.value!!
                .toList()[item.itemId]
            cookieConsentViewModel.changeDialogLanguage(languageOption.first)
            return true
        }
        return super.onContextItemSelected(item)
    }

    abstract fun showContextMenu()

    protected fun handleCookieSelection(
        isChecked: Boolean,
        prefView: View
    ) {
        if (isChecked) {
            // Views without a tag are ignored. A tag that is not a String makes the cast throw.
            prefView.tag?.let {
                // The contains check keeps the selection free of duplicates.
                if (!cookieConsentViewModel.selectedCookies.contains(it as String)) {
                    cookieConsentViewModel.selectedCookies.add(it)
                }
            }
        } else {
            prefView.tag?.let { cookieConsentViewModel.selectedCookies.remove(it as String) }
        }

        Timber.d("cookieConsentViewModel.selectedCookies %s", cookieConsentViewModel.selectedCookies)
    }

    fun onClickAcceptSelectedCookies() {
        cookieConsentViewModel.onClickAcceptSelectedCookies()
        // The finish comes after the view model call. When the fragment is detached, activity is
        // null and nothing finishes.
        activity?.finish()
    }

    fun onClickAcceptAllCookies() {
        cookieConsentViewModel.onClickAcceptAllCookies()
        activity?.finish()
    }

    fun onClickNecessaryCookies() {
        cookieConsentViewModel.onClickNecessaryCookies()
        activity?.finish()
    }
}
