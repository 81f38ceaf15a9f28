package fi.melrivia.areena.util

import android.view.View
import android.widget.TextView

/**
 * Runs once the title is laid out: the description gets the lines the title leaves of maxLines,
 * and is hidden when the title uses them all.
 */
class TitleDescriptionBinder(
    private val view: View,
    private val title: TextView,
    private val maxLines: Int,
    private val description: TextView
) : Runnable {
    override fun run() {
        val remaining = maxLines - title.lineCount
        if (remaining > 0) {
            description.maxLines = remaining
            description.visibility = View.VISIBLE
        } else {
            description.visibility = View.GONE
        }
    }
}
