/*
 * Extends Material TabLayout so that tab views come from whichever adapter the attached ViewPager
 * uses. setupWithViewPager records that adapter first. Each addTab then checks whether the adapter
 * implements TabAdapter or DrawablePagerAdapter and sets the tab's custom view and icon before the
 * tab is added. onMeasure gives every tab a minimum width equal to an even share of the layout's
 * width. Adapters that implement neither interface get plain TabLayout behaviour.
 */
package fi.melrivia.areena.appui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yle.webtv.R

class CustomTabLayout : TabLayout {
    /**
     * Lets the pager adapter supply a ready tab view or a layout resource. refresh is called after
     * each in-range tab is configured.
     */
    interface TabAdapter {
        fun getCount() : Int
        fun getTabView(position: Int) : View?
        fun getCustomLayoutRes() : Int?
        fun refresh()
    }

    /**
     * A pager adapter whose tabs get a custom view, or a custom layout with a drawable as its icon.
     */
    interface DrawablePagerAdapter {
        fun getAdapterCount(): Int
        fun getPageCustomTabLayoutResource(position: Int): Int
        fun getPageCustomTabView(position: Int): View?
        fun getPageDrawable(position: Int): Drawable?
        fun hasPageCustomTabView(position: Int): Boolean = false
        /**
         * By default the icon is always assigned from getPageDrawable, so a null drawable clears
         * the icon.
         */
        fun hasPageCustomPageDrawable(position: Int): Boolean = true
    }

    var adapter : PagerAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.tabStyle)

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        val adapter = adapter
        if (adapter is TabAdapter) {
            val tabAdapter: TabAdapter = adapter
            // Positions at or past the adapter count are added unchanged.
            if (position < tabAdapter.getCount()) {
                val view = tabAdapter.getTabView(position)
                if (view != null) {
                    tab.setCustomView(view)
                } else {
                    val customLayoutRes = tabAdapter.getCustomLayoutRes()
                    if (customLayoutRes != null) {
                        // The view is inflated with the tab view as parent for layout params but
                        // is not attached; setCustomView attaches it.
                        tab.setCustomView(LayoutInflater.from(tab.view.context).inflate(customLayoutRes, tab.view, false))
                    }
                }
                tabAdapter.refresh()
            }
        } else if (adapter is DrawablePagerAdapter && position < adapter.getAdapterCount()) {
            if (adapter.hasPageCustomTabView(position)) {
                adapter.getPageCustomTabView(position)?.let { tab.setCustomView(it) }
            } else {
                val customLayoutRes = adapter.getPageCustomTabLayoutResource(position)
                // A resource id of zero or below means no custom layout.
                if (customLayoutRes > 0) {
                    tab.setCustomView(customLayoutRes)
                }
            }
            if (adapter.hasPageCustomPageDrawable(position)) {
                tab.icon = adapter.getPageDrawable(position)
            }
        }
        super.addTab(tab, position, setSelected)
    }
    override fun setupWithViewPager(viewPager: ViewPager?) {
        // The adapter must be stored before super runs, because super builds the tabs from the
        // pager adapter through addTab.
        adapter = viewPager?.adapter
        super.setupWithViewPager(viewPager)
    }

    // Gives every tab an equal share of the available width as its minimum width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is taken to be the strip that holds the tab views. Example: a width of 1080 with
        // 4 tabs gives each tab a minimum of 270. The division is integer, so 1000 over 3 gives
        // 333 and leaves 1 pixel spare. The zero check avoids dividing by zero when there are no
        // tabs, and the minimums are set before super measures.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val childCount = slidingTabStrip.childCount
        if (childCount != 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val individualWidth = width / childCount
            for (i in 0 until childCount) {
                slidingTabStrip.getChildAt(i).minimumWidth = individualWidth
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

}
