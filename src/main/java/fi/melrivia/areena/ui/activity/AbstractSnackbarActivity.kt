/*
 * Shows a long-duration snackbar with a message and an icon inside the parent view that subclasses
 * supply, and lifts that parent above the mini player when one is attached. The parent's margins
 * are first zeroed, then its bottom margin is raised by the mini player height, so the parent must
 * use CoordinatorLayout params. With any other params the cast throws, the error is logged and
 * nothing is shown.
 */
package fi.melrivia.areena.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import snackbar.IconSnackbar
import snackbar.IconSnackbarView

abstract class AbstractSnackbarActivity : BaseActivity() {

    /**
     * Returning null makes showSnackbar do nothing.
     */
    abstract fun getSnackbarParent(): ViewGroup?
    /*
    Displays a snackbar on the snackbar parent, if there is a snackbar parent
     */
    fun showSnackbar(resId: Int, type: Int) {
        val parentView = getSnackbarParent() ?: return

        // reset the margins if the parent has coordinatorlayout layout params
        val snackbarParams: ViewGroup.MarginLayoutParams? = parentView.layoutParams as? CoordinatorLayout.LayoutParams
        // Zeroing first keeps repeated calls from adding the mini player height more than once.
        snackbarParams?.setMargins(0, 0, 0, 0)
        // add miniplayer height if mini player is set
        val miniPlayerHeight =
            when (supportFragmentManager.findFragmentByTag("miniplayer")) {
                is MiniPlayerFragment -> {
                    // The mini player height is taken as the theme's action bar size, e.g. 56dp at
                    // density 2 gives 112 px.
                    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
                    val miniPlayerHeight = typedArray.getDimensionPixelSize(0, 0)
                    typedArray.recycle()
                    miniPlayerHeight
                }
                else -> {
                    0
                }
            }
        val image: Int? = type
        val message: String = parentView.resources.getString(resId)
        var snackbar: BaseTransientBottomBar<*>? = null
        try {
            // create style for snackbar view
            val snackBarView = IconSnackbarView(parentView.context).apply {
                val parentMargin =
                    parentView.resources.getDimension(R.dimen.details_view_margin).toInt()
                this.setPadding(parentMargin, parentMargin, parentMargin, parentMargin)
                this.layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // add the mini player height to the bottom margin of the snackbar parent
            parentView.let {
                // Throws ClassCastException if the parent is not laid out in a CoordinatorLayout;
                // the catch below logs it and leaves snackbar null.
                it.layoutParams = (it.layoutParams as CoordinatorLayout.LayoutParams)
                    .apply {
                        this.setMargins(leftMargin, topMargin, rightMargin, bottomMargin + miniPlayerHeight)
                    }
            }
            // set texts and icons
            snackBarView.textViewMessage.text = message
            if (image != null) {
                // type is used directly as a drawable resource id.
                snackBarView.image.setImageResource(image)
                snackBarView.image.visibility = View.VISIBLE
            } else {
                snackBarView.image.visibility = View.GONE
            }
            // create the snackbar
            snackbar = IconSnackbar(
                parentView, snackBarView
            ).apply {
                setDuration(BaseTransientBottomBar.LENGTH_LONG)
            }
        } catch (ex: Exception) {
            timber.log.Timber.e(ex)
        }

        // Shows the snackbar only when every step in the try block succeeded.
        snackbar?.show()
    }
}
