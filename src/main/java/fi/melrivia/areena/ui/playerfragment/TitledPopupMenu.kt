package fi.melrivia.areena.ui.playerfragment

import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.yle.webtv.R
import timber.log.Timber
class TitledPopupMenu(context: Context, anchor: View) : PopupMenu(context, anchor) {

    init {
        // use reflection to set the title of the dropdown
        val menuBuilder = menu as MenuBuilder
        try {
            // Any reflection failure is caught and only logged, so the menu still works, just
            // without a title.
            val mField = MenuBuilder::class.java.getDeclaredField("m")
            mField.isAccessible = true
            mField[menuBuilder] = context.getString(R.string.action_language)
        } catch (e: Exception) {
            Timber.i("could not set title")
        }
    }

    /**
     * Shows the popup through its MenuPopupHelper so that the title is displayed,
     * falling back to the default show if that fails.
     */
    override fun show() {
        // Set only after the invoke succeeds, so the default show never runs on top of a popup
        // that was already shown.
        var showingPopup = false
        try {
            val helperField = PopupMenu::class.java.getDeclaredField("b")
            helperField.isAccessible = true
            val helper = helperField[this]!!

            val tryShowMethod =
                Class.forName(helper.javaClass.name).getMethod("tryShow", Int::class.java, Int::class.java)
            tryShowMethod.invoke(helper, 0, 0)
            showingPopup = true
        } catch (e: Exception) {
            Timber.i("could not use popup with title")
        }

        // Any failure in the reflective path above lands here, and the popup is shown without a
        // title.
        if (!showingPopup) {
            super.show()
        }
    }
}
