/*
 * Marks the details app bar as transparent while the header layout's top edge is at or below the
 * top of the screen, and writes that flag into the details view model's state each time the app
 * bar offset changes.
 */
package fi.melrivia.areena.appui.fragment

import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.yle.webtv.R
import kotlinx.coroutines.flow.update

class AppBarOffsetListener(
    private val fragment: AppUiDetailsFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        val headerLayout = layout.findViewById<FrameLayout>(R.id.details_header_layout)
        val location = IntArray(2)
        // If the header view is not found, location stays [0, 0], so the app bar counts as
        // transparent.
        headerLayout?.getLocationOnScreen(location)
        fragment.detailsViewModel.mutableState.update { currentState ->
            currentState.copy(
                isAppBarTransparent = location[1] > -1,
            )
        }
    }
}
