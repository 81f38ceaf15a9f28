/*
 * Sizes a square image view from a content size. Setting the size through setVariable stores it,
 * marks bit 2 and requests a rebind. executeBindings then writes the value into both layout
 * dimensions.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R

class HeaderTitleBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    ImageViewBinding(root, bindings[1] as ImageView, bindingComponent) {

    // variables
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    /**
     * Id 95 takes the size as a non-null Int, so a null value makes the cast throw; unknown ids
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (60 == variableId) {
            variable as View.OnClickListener?
        } else if (95 == variableId) {
            this.contentSize = variable as Int
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(95)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bits are copied and cleared under the lock, so a size set during this pass is bound in the
     * next one.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val contentSize: Int = this.contentSize
        // 6 covers a size change (2) and a full bind (4).
        if ((dirtyFlags and 6L) != 0L) {
            // Example: a size of 96 makes the view 96 by 96 pixels. requestLayout is needed
            // because the params are changed in place.
            this.imageView!!.layoutParams.height = contentSize
            this.imageView!!.layoutParams.width = contentSize
            this.imageView!!.requestLayout()
        }
    }

    init {
        val headerTitle = bindings[2] as TextView
        this.imageView!!.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 4 is the full-bind bit included in the mask of executeBindings.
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
     * Maps the header title view id to position 2, so mapBindings places that view there by its
     * id.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.header_title, 2)
        }
    }
}
