/*
 * Supplies custom tab views and titles for the guide pager. A tab with two or more children stands
 * for a group of stations. For such a tab, the selection stored in persistentStateAppUiSelector
 * decides the image and title, and tapping the image opens the chooser through
 * ChildViewClickListener. Other tabs show their own image.
 */
package fi.melrivia.areena.appui.epg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.v_2
import com.squareup.picasso.Callback
import app.ui.binding.TabEpgBinding
import fi.melrivia.areena.apiservices.service.buildTransformedImageUrl
import fi.melrivia.areena.apiservices.service.getProvider
import fi.melrivia.areena.appui.AppUiStateStore
import fi.melrivia.areena.appui.CustomTabLayout.TabAdapter
import fi.melrivia.areena.appui.fragment.adapter.AppUiPagerAdapter
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewNavigator

class EpgTabAdapter protected constructor() : AppUiPagerAdapter(null, null), TabAdapter {
    lateinit var persistentStateAppUiSelector: AppUiStateStore
    lateinit var appContext: Context

    override fun inject() {
        v_2.H().inject(this)
    }

    override fun refreshOnUserChange() {

    }

    override fun clearSubscriptions() {

    }

    override fun refresh() {

    }

    override fun getTabView(page: Int): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(appContext)
        val viewBinding = TabEpgBinding.inflate(layoutInflater)
        // The placeholder container is hidden once the image loads and shown again if loading
        // fails.
        viewBinding.setImageTarget(object : Callback {
            override fun onSuccess() {
                viewBinding.container.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                viewBinding.container.visibility = View.VISIBLE
            }
        })

        val appUiView: AppUiView = appUiViews[page]

        val tmpView = appUiView
        // A view with fewer than two children, including none, takes the plain image branch.
        if ((tmpView.children?.size ?: 0) >= 2) {
            val cardImageView: ImageView = viewBinding.imageView
            cardImageView.visibility = View.VISIBLE
            var persistentChildAppUiView: AppUiView? =
                persistentStateAppUiSelector.selectView(appUiView)
            // The image comes from the last child of the stored selection, and only when that
            // child is an AppUiViewNavigator with an image; otherwise no image URL is set.
            val child: AppUiView? = persistentChildAppUiView?.children?.lastOrNull()
            if (child is AppUiViewNavigator) {
                val image = child.image
                if (image != null) {
                    val transformation =
                        getProvider().providerForSize(null, 64)
                    viewBinding.setImageUrl(buildTransformedImageUrl(image, transformation))
                }
            }

            // The listener gets the stored selection, which decides whether the dialog opens, and
            // the tab's view itself.
            cardImageView.setOnClickListener(
                ChildViewClickListener(
                    persistentChildAppUiView,
                    this,
                    appUiView
                )
            )
        } else {
            val transformation =
                getProvider().providerForSize(null, 64)
            viewBinding.setImageUrl(buildTransformedImageUrl(appUiView.image, transformation))
        }
        return viewBinding.root
    }

    override fun getCustomLayoutRes(): Int? {
        return -1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val appUiView: AppUiView = appUiViews[position]
        // Falls back to the pager adapter's own title when nothing is stored for this view.
        return persistentStateAppUiSelector.selectView(appUiView)?.title ?: super.getPageTitle(position)
    }
}
