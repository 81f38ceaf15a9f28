/*
 * Binds a page number and a loading flag onto a single PaginatingRecyclerView. The setters mark
 * bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings pushes each
 * value only when its own bit or 0x4 is set.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setHeight
import fi.melrivia.areena.ui.view.PaginatingRecyclerView

class ScheduleListBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : PaginatedListBinding(bindingComponent, view, bindings[0] as PaginatingRecyclerView) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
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
     * Both values are cast to non-null primitives, so a null variable throws instead of being
     * ignored. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (25 == variableId) {
            setPageNumber(variable as Int)
        } else if (39 == variableId) {
            setLoadingEnabled(variable as Boolean)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPageNumber(PageNumber: Int) {
        this.page = PageNumber
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setLoadingEnabled(LoadingEnabled: Boolean) {
        this.loading = LoadingEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    /**
     * Example: after setLoadingEnabled alone the flags are 0x2. That passes the 0x6 check but not
     * 0x5, so setHeight is not called again.
     */
    override fun executeBindings() {
        val pageNumberInt: Int
        val loadingEnabledBool: Boolean

        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        pageNumberInt = this.page
        loadingEnabledBool = this.loading
        if ((dirtyFlags and 0x6L) != 0L) {
            list.setIsShowingSchedule(loadingEnabledBool)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // The page value is passed to setHeight as a float.
            setHeight(list, pageNumberInt.toFloat())
        }
    }
    /**
     * Leaves only 0x4, which both checks in executeBindings include.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    var mDirtyFlags: Long = -1L

    /**
     * The list is slot 0 of the single mapped view, and invalidateAll queues the first bind.
     */
    init {
        mDirtyFlags = -1L
        list.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null))
}
