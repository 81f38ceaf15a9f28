/*
 * Applies the blurred bitmap as the background of the dialog's wrapper view. On failure it falls
 * back to the app background colour. Both paths do nothing once the fragment has no view, and both
 * hide the loading indicator before touching the background.
 */
package fi.melrivia.areena.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.yle.webtv.R
import fi.melrivia.areena.util.BaseSubscriber
import timber.log.Timber
class BlurImageCallback(val fragment: BaseBottomSheetDialogFragment) : BaseSubscriber<Bitmap>(0) {
    override fun onError(e: Throwable) {
        Timber.d(e, e.message)
        val wrapper = fragment.view
        wrapper?.let {
            fragment.hideLoadingIndicator()
            // A failed blur still leaves the wrapper with a solid colour instead of an unset
            // background.
            it.findViewById<View>(R.id.wrapper)?.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(), R.color.app_background
                )
            )
        }
    }

    override fun onNext(bitmap: Bitmap) {
        val wrapper = fragment.view
        wrapper?.let {
            fragment.hideLoadingIndicator()
            val background = it.findViewById<View>(R.id.wrapper)
            if (background != null) {
                // Built with the view's resources so the drawable is scaled for the display
                // density.
                val drawable = BitmapDrawable(background.context.resources, bitmap)
                background.background = drawable
            }
        }
    }
}
