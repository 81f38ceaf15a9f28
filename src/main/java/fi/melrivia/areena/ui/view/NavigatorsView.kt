/*
 * Builds one clickable child view per entry in navigables and replaces all earlier children each
 * time populateNavigators runs. Each child is inflated from layoutId. A container root gets a
 * title and, when an icon URL can be built, an image loaded with Picasso; a Button root gets only
 * the title. Callers fill navigables, set layoutId and then call populateNavigators; the call from
 * init runs while the list is still empty, so the view starts hidden.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.INavigable
import javax.inject.Inject
import app.ui.controls.HiltLinearLayout
import app.ui.controls.NavigatorClickListener

class NavigatorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltLinearLayout(context, attrs, DEFAULT_FLAGS) {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Only populateNavigators reads this list, so changes show up only after that method runs
     * again.
     */
    val navigables: ArrayList<INavigable> = ArrayList()

    @LayoutRes
    var layoutId: Int = R.layout.button_navigator

    init {
        populateNavigators()
    }

    fun populateNavigators() {
        this.removeAllViews()
        val inflater: LayoutInflater = LayoutInflater.from(context)
        navigables.forEach { navigator ->
            val view = inflater.inflate(layoutId, null, false)

            when (view) {
                is FrameLayout, is LinearLayout -> {
                    // Container layouts must have a title view; a layout without R.id.title throws
                    // here.
                    val title = view.findViewById<TextView>(R.id.title)!!
                    val image = view.findViewById<ImageView>(R.id.image)
                    val icon = navigator.icon
                    if (image != null) {
                        val iconUrl = buildDefaultIconUrl(icon)
                        // A null URL skips loading and leaves the image as it was inflated.
                        if (iconUrl != null) {
                            val requestCreator = Picasso.get()
                                .load(iconUrl)
                            requestCreator.placeholder(R.drawable.transparent_160x90)
                            requestCreator.error(R.drawable.yle_areena_placeholder_image)
                            requestCreator.into(image)
                        }
                    }
                    title.text = navigator.title
                }
                is Button -> {
                    view.text = navigator.title
                }
            }

            view.setOnClickListener(NavigatorClickListener(this, navigator))

            this.addView(view)
        }
        // An empty list hides the whole view, so it takes no space.
        this.visibility = if (navigables.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
