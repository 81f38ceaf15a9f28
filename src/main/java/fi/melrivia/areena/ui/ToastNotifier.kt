package fi.melrivia.areena.ui

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import snackbar.IconSnackbar
import snackbar.IconSnackbarView

/**
 * Short notifications with an icon, shown in a container of the screen.
 */
object ToastNotifier {

    interface Host {
        /**
         * The view the notifications are shown in.
         */
        fun getToastContainer(): ViewGroup

        fun showToastNotification(textRes: Int, iconRes: Int) {
            val container = getToastContainer()
            val view = IconSnackbarView(container.context)
            view.textViewMessage.setText(textRes)
            view.image.setImageResource(iconRes)
            IconSnackbar(container, view).setDuration(BaseTransientBottomBar.LENGTH_SHORT).show()
        }
    }
}
