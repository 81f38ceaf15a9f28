package fi.melrivia.areena.util.extension

import androidx.recyclerview.widget.RecyclerView

import fi.melrivia.areena.appui.adapter.HorizontalGridSnapHelper

/**
 * Apply the "snap to a row" behaviour.
 */
fun RecyclerView.setHorizontalGridSnapBehaviour() {
    val snapHelper = HorizontalGridSnapHelper()
    onFlingListener = null   // Snap helper also uses OnFlingListener -- reset it to null.
    // Runs after the reset so the helper's fling listener is the one left in place; any earlier
    // listener is dropped.
    snapHelper.attachToRecyclerView(this)
}
