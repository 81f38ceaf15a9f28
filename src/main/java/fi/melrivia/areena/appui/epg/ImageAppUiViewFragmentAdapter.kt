/*
 * Supplies image tabs for a set of guide views. A view with more than one child becomes a station
 * picker: its tab shows the image of the selected station, and tapping that image opens a dialog
 * listing the stations. The chosen index is saved under the parent's title with Utils and read
 * back when the tab is built, when the dialog is preselected and in getPageTitle. A choice
 * triggers notifyDataSetChanged so tabs are rebuilt with the new image and title. title and
 * parentTitle are shared fields that every tab build or title query overwrites.
 */
package fi.melrivia.areena.appui.epg

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.squareup.picasso.Callback

import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.appui.PersistentStateAppUiSelector
import fi.melrivia.areena.appui.fragment.adapter.AppUiViewFragmentAdapter
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewNavigator
import fi.melrivia.areena.provider.PicassoAttributesProvider
import com.yle.webtv.R
import app.ui.binding.TabEpgBinding
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.ui.fragment.ListFullScreenBlurredBackgroundDialogFragment
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

class ImageAppUiViewFragmentAdapter(fm: FragmentManager, appUiViews: List<AppUiView>)
    : AppUiViewFragmentAdapter(fm, appUiViews), CustomTabLayout.DrawablePagerAdapter {

    /**
     * The lateinit fields are filled by handleInjection; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var persistentStateAppUiSelector: PersistentStateAppUiSelector

    /**
     * Holds whatever the latest getPageCustomTabView, createTabWithDropdown or getPageTitle call
     * wrote, not the title of any fixed position.
     */
    var title: String? = null
    /**
     * Key under which the selected station index is saved and read.
     */
    var parentTitle: String = ""

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    override fun getPageCustomTabView(position: Int): View {
        // Inflated without a parent and not attached, so the returned root can be attached by the
        // tab layout.
        val binding = TabEpgBinding.inflate(LayoutInflater.from(appContext), null, false)
        // Hide the text label once the image has loaded, show it again if loading fails
        binding.setImageTarget(object : Callback {
            override fun onSuccess() {
                binding.container.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                binding.container.visibility = View.VISIBLE
            }
        })

        val appUiView = children[position]
        title = appUiView.title

        // The elvis binds tighter than the comparison, so a null list counts as 0 and only two or
        // more children get a dropdown; otherwise the view's own image is requested with height
        // 64.
        if (appUiView.children?.size ?: 0 > 1) {
            createTabWithDropdown(appUiView, binding)
        } else {
            binding.setImageUrl(ImageService.getImageUrlFromImage(appUiView.image,
                picassoAttributesProvider.getAttributesMapWithWidthAndHeight(null, 64)))
        }
        return binding.root
    }

    private fun createTabWithDropdown(child: AppUiView, binding: TabEpgBinding) {
        parentTitle = child.title ?: ""

        binding.imageView.isVisible = true

        val savedEpgPosition = Utils.getSelectedLocalRadioEpg(parentTitle)
        // -1 means nothing saved and falls back to the first station; an index past the end makes
        // getOrNull return null, leaving no image and title unchanged.
        val position: Int = if (savedEpgPosition == -1) 0 else savedEpgPosition

        // The image comes from the chosen station's first child when it is an AppUiViewNavigator;
        // first() throws if that child list is present but empty.
        child.children?.getOrNull(position)?.also {
            ((it.children?.first()
                    as? AppUiViewNavigator)
                ?.image)?.let { image ->
                binding.setImageUrl(ImageService.getImageUrlFromImage(
                    image,
                    picassoAttributesProvider.getAttributesMapWithWidthAndHeight(null, 64)
                ))
            }
            title = it.title
        }

        binding.imageView.setOnClickListener {
            // Reset on click because building other tabs may have overwritten the field, and the
            // dialog callback saves under whatever it holds.
            parentTitle = child.title ?: ""
            child.children?.let { list ->
                showSelectStationDialog(it, list)
            }
        }
    }

    private fun showSelectStationDialog(v: View, appUiViews: List<AppUiView>) {
        Utils.findActivity(v.context)?.also { activity ->
            if (activity is AppCompatActivity) {
                val preSelected = Utils.getSelectedLocalRadioEpg(parentTitle)

                val items = mutableListOf<ListFullScreenBlurredBackgroundDialogFragment.Item>()
                // Item indexes match child indexes, so the saved position maps straight back to
                // child.children.
                appUiViews.forEachIndexed { index, appUiView ->
                    items.add(ListFullScreenBlurredBackgroundDialogFragment.Item(
                        appUiView.title,
                        index == preSelected,
                        null,
                        true,
                        true
                    ))
                }

                val fragment = ListFullScreenBlurredBackgroundDialogFragment.newInstance(
                    activity.resources.getString(R.string.choose_station),
                    items
                )
                fragment.listener = object : ListFullScreenBlurredBackgroundDialogFragment.Listener {
                    override fun onClick(dialog: ListFullScreenBlurredBackgroundDialogFragment, position: Int) {
                        // Saves under parentTitle as it stands when the item is tapped.
                        Utils.saveSelectedLocalRadioEpg(parentTitle, position)
                        // Rebuilds tabs so createTabWithDropdown reads the newly saved index.
                        notifyDataSetChanged()
                        dialog.dismiss()
                    }

                    override fun onDialogClose() {}
                }
                fragment.show(activity.supportFragmentManager, "station-select")
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The key is the superclass title as a string, so a null title becomes the text "null".
        val titlePosition = Utils.getSelectedLocalRadioEpg("${super.getPageTitle(position)}")
        val child = children[position]
        // For a saved index 2 and three children the third child's title is used; -1 or an index
        // at or past the size falls back to the superclass title.
        val titleString = when {
            titlePosition <= -1 -> null
            child.children?.size ?: 0 > titlePosition -> child.children?.get(titlePosition)?.title
            else -> null
        }
        title = titleString
        return titleString ?: super.getPageTitle(position)
    }

    override fun onResume() {}

    override fun onStop() {}

    /**
     * Reports the adapter's own count.
     */
    override fun getAdapterCount(): Int = count

    /**
     * Every position uses the view from getPageCustomTabView, so -1 and null here stand for no
     * layout resource and no drawable.
     */
    override fun getPageCustomTabLayoutResource(position: Int): Int {
        return -1
    }

    override fun getPageDrawable(position: Int): Drawable? {
        return null
    }

    override fun hasPageCustomTabView(position: Int): Boolean {
        return true
    }

    override fun hasPageCustomPageDrawable(position: Int): Boolean {
        return false
    }
}
