/*
 * Adds a header title to the AppCompat popup menu. The constructor writes the title string into
 * the menu's private header field. show() then opens the popup through its private helper, and
 * falls back to the normal show if reflection fails.
 */
package fi.melrivia.areena.ui.playerfragment

import android.content.Context
import android.view.Menu
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import timber.log.Timber

class HeaderPopupMenu(context: Context, anchor: View, titleId: Int) : PopupMenu(context, anchor) {

    init {
        setTitle(context, titleId)
    }

    // MenuBuilder has no public setter for the header title, so it is set through reflection.
    private fun setTitle(context: Context, titleId: Int) {
        // A titleId of 0 skips the reflection and leaves the menu without a header.
        if (titleId != 0) {
            val menu: Menu = menu
            val builder = menu as MenuBuilder
            try {
                val field = MenuBuilder::class.java.getDeclaredField("mHeaderTitle")
                    .apply { isAccessible = true }
                field.set(builder, context.getString(titleId))
            } catch (e: Exception) {
                // A failure only logs a warning, and the popup still opens without a title.
                Timber.w("could not set title")
            }
        }
    }

    override fun show() {
        val headersEnabled = enableHeader()
        // super.show() runs only when the reflective show failed, so the popup is never shown
        // twice.
        if (!headersEnabled) {
            super.show()
        }
    }

    // Shows the popup through the internal popup helper so that the header title is displayed.
    private fun enableHeader(): Boolean {
        return try {
            val popupField = PopupMenu::class.java.getDeclaredField("mPopup")
                .apply { isAccessible = true }
            val menuPopupHelper = popupField.get(this)
            // tryShow(0, 0) is looked up on the helper's runtime class and called with zero
            // offsets. Any failure, including a null helper hitting !!, is caught and returns
            // false.
            Class.forName(menuPopupHelper!!.javaClass.name)
                .getMethod("tryShow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .invoke(menuPopupHelper, 0, 0)
            true
        } catch (e: Exception) {
            Timber.w("could not use popup with title")
            false
        }
    }
}
