/*
 * Forwards a tapped menu child through the holder's listener; with no listener the tap does
 * nothing.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import fi.melrivia.areena.appui.model.AppUiMenuChild
import timber.log.Timber
class MenuChildClickListener(
    val viewHolder: MenuChildViewHolder,
    val model: AppUiMenuChild,
) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.listener?.let { listener ->
            Timber.d("setMenuItemSelected")
            val analyticsHelper = listener.outer
            // The analytics context is copied first, and only when present, so it is set before
            // the callback runs.
            analyticsHelper.analytics?.context?.let { context ->
                analyticsHelper.analyticsHelper.setAnalyticsContext(context)
            }
            analyticsHelper.menuChildCallback?.invoke(model)
        }
    }
}
