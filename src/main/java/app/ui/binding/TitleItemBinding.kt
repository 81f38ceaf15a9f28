/*
 * Binds a selectable list row to an Item and a click listener. The item's icon decides whether the
 * icon view is shown, and its title fills the label. Its selected flag drives the selected state
 * of the label and subtitle container. The listener goes on the outer container. Setters set bit
 * 0x1 or 0x2 and request a rebind, and executeBindings applies only the groups whose bits changed.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.ui.fragment.SelectionDialogFragment.Item
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Positions from mapBindings: 0 outer container, 1 subtitle container, 2 icon view, 3 label.
 */
class TitleItemBinding private constructor(
    root: View, bindings: Array<Any?>,
    bindingComponent: DataBindingComponent?
) :
    IconTextBinding(root, bindings[2] as ImageView?, bindings[3] as TextView?, bindingComponent) {
    val subtitleContainer: LinearLayout

    // views
    val container: RelativeLayout

    // variables
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null),
        bindingComponent
    )

    /**
     * Id 43 takes the item and 60 the click listener; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (43 == variableId) {
            setItem(variable as Item?)
        } else if (60 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else {
            return false
        }
        return true
    }

    /**
     * Sets 0x1 under the lock, notifies id 43 and requests a rebind; setClickListener does the
     * same with 0x2 and id 60.
     */
    override fun setItem(item: Item?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    /**
     * Bits are copied and cleared under the lock; 0x5 means an item change or full bind, 0x6 a
     * listener change or full bind.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        var itemIsDrawableNull = false
        var itemBoolean = false
        var item: Item?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        item = this.item
        val clickListener: View.OnClickListener? = this.clickListener
        var itemIcon: Any? = null
        var itemTitle: String? = null
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null item leaves icon and title null and selected false, so the icon view hides
            // and the label is cleared.
            if (item != null) {
                // read item.icon
                itemIcon = item!!.icon
                // read item.title
                itemTitle = item!!.title
                // read item.selected
                itemBoolean = item!!.selected
            }
            // read item.icon == null
            itemIsDrawableNull = if (itemIcon == null) true else false
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // Example: an item with a null icon hides the icon view, and selected true marks both
            // the label and the subtitle container as selected.
            setGone(this.icon, itemIsDrawableNull)
            this.subtitleContainer!!.isSelected = itemBoolean
            TextViewBindingAdapter.setText(this.label, itemTitle)
            this.label!!.isSelected = itemBoolean
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.container!!.setOnClickListener(clickListener)
        }
    }

    /**
     * The start value of -1 counts as pending until the first pass clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is the full-bind bit included in both masks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes the container and subtitle container from positions 0 and 1, clears the tags on all
     * four views, tags the root and schedules the first full pass.
     */
    init {
        this.icon.setTag(null)
        container = bindings[0] as RelativeLayout
        container.setTag(null)
        subtitleContainer = bindings[1] as LinearLayout
        subtitleContainer.setTag(null)
        label.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
