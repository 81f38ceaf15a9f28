/*
 * Binds a pager header whose title, click listener, margin, width and visibility come from plain
 * variables set through setters or setVariable. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and updates only the views tied to the set bits. Nothing is observed, so onFieldChange
 * never schedules work.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setGone

// The views are mapped before the superclass is constructed, so they can be handed to it.
class PlayerPagerBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : PlayerTabsBinding(
    bindingComponent,
    root,
    bindings[4] as ImageButton,
    bindings[2] as ConstraintLayout,
    bindings[6] as ViewPager,
    bindings[3] as TextView,
    bindings[5] as TabLayout
) {

    /**
     * Maps 7 views with no included layouts; only the pager is located through sViewsWithIds. The
     * indices must match the casts above and in init.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    // Bits 0x2-0x40 mark changed variables and 0x80 a full rebind.
    var mDirtyFlags: Long = -1L
    val progressContainer: FrameLayout
    val loadingSpinner: ProgressBar

    /**
     * Bit 0x40 drives the titleView text.
     */
    override fun setTitle(title: String?) {
        mTitleText = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(104)
        requestRebind()
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Stores into mTabIndex, which executeBindings treats as the tab count: a count of 1 or less
     * hides tabLayout. For example, 1 gives singleTab true and 3 gives false.
     */
    fun setTabCount(tabIndex: Int) {
        this.mTabIndex = tabIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(99)
        requestRebind()
    }


    /**
     * Stores into mCount, which becomes the top margin of container, in pixels.
     */
    override fun setTabIndex(count: Int) {
        mCount = count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(106)
        requestRebind()
    }


    /**
     * Used as the layout width of container, in pixels.
     */
    override fun setColorIndex(colorIndex: Int) {
        mColorIndex = colorIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(116)
        requestRebind()
    }

    /**
     * Attached to both backButton and progressContainer; null detaches the earlier listener.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * 0x80 is part of every mask, so the next pass applies all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * No fields are observed, so a change here never requests a rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int, observable: Any?, fieldId: Int,
        
    ): Boolean {
        return false
    }

    /**
     * A null value for the Int or Boolean ids fails its non-null cast. Id 48 updates isSelected
     * inline with bit 0x2; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            variable as TabLayout?
        } else if (48 == variableId) {
            isSelected = variable as Boolean
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(48)
            requestRebind()
        } else if (106 == variableId) {
            setTabIndex(variable as Int)
        } else if (116 == variableId) {
            setColorIndex(variable as Int)
        } else if (62 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (99 == variableId) {
            setTabCount(variable as Int)
        } else if (104 == variableId) {
            setTitle(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val selected = isSelected
        val count = mCount
        val colorIndex = mColorIndex
        val clickListener: View.OnClickListener? = mClickListener
        val tabCount = mTabIndex
        val title = mTitleText
        var singleTab = false
        // Each mask pairs one variable's bit with the full-rebind bit 0x80; for example, 0x82
        // means isSelected changed or a full rebind.
        val selectedFlags = 0x82L and dirtyFlags
        val notSelected = if (selectedFlags != 0L) !selected else false
        val countFlags = 0x84L and dirtyFlags
        val colorIndexFlags = 0x88L and dirtyFlags
        val clickListenerFlags = 0x90L and dirtyFlags
        val tabCountFlags = 0xa0L and dirtyFlags
        if (tabCountFlags != 0L && tabCount <= 1) {
            singleTab = true
        }
        val titleFlags = dirtyFlags and 0xc0L
        if (clickListenerFlags != 0L) {
            backButton!!.setOnClickListener(clickListener)
            progressContainer.setOnClickListener(clickListener)
        }
        if (countFlags != 0L) {
            val view: View = container
            // The cast requires container's layout params to be MarginLayoutParams; setting them
            // back makes the new margin take effect.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = count
            view.layoutParams = params
        }
        if (selectedFlags != 0L) {
            // container receives selected and loadingSpinner receives its negation, so the two
            // always get opposite values.
            setGone(container, selected)
            setGone(loadingSpinner, notSelected)
        }
        if (colorIndexFlags != 0L) {
            val view: View = container
            view.layoutParams.width = colorIndex
            view.layoutParams = view.layoutParams
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
        if (tabCountFlags != 0L) {
            setGone(tabLayout, singleTab)
        }
    }



    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The ViewPager at index 6 is located by its id.
            sViewsWithIds.put(R.id.pager, 6)
        }
    }

    /**
     * Runs after the superclass fields are set. It clears the view tags, takes the root
     * FrameLayout (index 0) and the spinner (index 1), and tags the root with this binding before
     * the first full rebind.
     */
    init {
        backButton!!.tag = null
        container.tag = null
        progressContainer = bindings[0] as FrameLayout
        progressContainer.tag = null
        loadingSpinner = bindings[1] as ProgressBar
        loadingSpinner.tag = null
        titleView.tag = null
        tabLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
