/*
 * Binds an AppUiNotification and an integer orientation onto a RelativeLayout root that holds one
 * AppUiNotificationView. Each setter stores its value, ORs a bit into mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes those bits and updates only the views
 * they cover. Bit 0x1 marks the notification, 0x2 the orientation and 0x4 a full invalidation,
 * which is the only bit that applies the width cap.
 */
package app.ui.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.MaxWidthLayoutChangeListener
import fi.melrivia.areena.appui.bindingadapter.setNotificationOrientation
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.extensions.dpToPx
import fi.melrivia.areena.ui.view.AppUiNotificationView

class AppUiListItemNotificationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AppUiListItemNotificationBinding(root, bindingComponent) {
    /**
     * No observables are registered, so property changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Ids other than 54 and 28 return false. A null orientation is unboxed to 0.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (54 == variableId) {
            setNotification(value as AppUiNotification?)
        } else if (28 == variableId) {
            orientation = ViewDataBinding.safeUnbox(value as Int?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(28)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
    override fun setNotification(notification: AppUiNotification?) {
        this.notification = notification
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed under the lock, so setters that run during this pass leave
     * their bits for the next one. Example: a setNotification after the first bind leaves only
     * 0x1. That passes the 0x5 check but not 0x6 or 0x4, so only the notification is reassigned.
     */
    override fun executeBindings() {
        val notificationVal: AppUiNotification?
        val orientationValue: Int
        var dirtyFlags = 0L

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        notificationVal = this.notification
        orientationValue = this.orientation
        if ((dirtyFlags and 0x6L) != 0L) {
            setNotificationOrientation(mRootView, orientationValue)
            setNotificationOrientation(notificationView, orientationValue)
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            notificationView.notification = notificationVal
        }

        // This runs only when 0x4 is set, so the cap is checked on a full invalidation and not on
        // each notification or orientation change.
        if ((dirtyFlags and 0x4L) != 0L) {
            val view = notificationView
            val maxWidth = 512.dpToPx(view.context)

            // Cap the width at 512 now if laid out, otherwise after the next layout pass
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                if (view.width > maxWidth) {
                    view.layoutParams.width = maxWidth
                    view.requestLayout()
                }
            } else {
                view.addOnLayoutChangeListener(MaxWidthLayoutChangeListener(view, maxWidth))
            }
        }
    }

    /**
     * Replaces the flags instead of adding to them, leaving only 0x4, which every check in
     * executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    val mRootView: RelativeLayout
    val notificationView: AppUiNotificationView
    var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))
    /**
     * mapBindings was asked for two slots: index 0 is the root and index 1 the notification view.
     * Their tags are cleared after lookup, and invalidateAll queues the first full bind.
     */
    init {
        mDirtyFlags = -1L
        mRootView = bindings.get(0) as RelativeLayout
        mRootView.setTag(null)
        notificationView = bindings.get(1) as AppUiNotificationView
        notificationView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

}
