/*
 * Binds a button to a click listener, text and an icon loaded off the main thread. Setters record
 * one dirty bit each and request a rebind. executeBindings snapshots and clears the bits and
 * starts a new background icon load when the icon changed. It updates the listener and text only
 * when their bits are set. The latest load's subscription is kept so the next icon change cancels
 * it first.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import android.graphics.Bitmap
import java.util.concurrent.Callable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import fileloading.TaskCallable
import rx.schedulers.Schedulers
import timber.log.Timber
import androidx.databinding.adapters.TextViewBindingAdapter
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.bindingadapter.ActionCallbackAdapter
import fi.melrivia.areena.appui.bindingadapter.ButtonIconBitmapCallback
import fi.melrivia.areena.appui.model.AppUiIcon

class ButtonIconBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    IconButtonBinding(bindingComponent, root, bindings[1] as Button?) {

    // variables
    var mDirtyFlags: Long = -1
    /**
     * The icon load in progress, replaced on every icon bind so only the newest load delivers a
     * bitmap.
     */
    private var iconSubscription: Subscription? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    /**
     * Unknown ids return false so the caller knows the value was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (50 == variableId) {
            setOnClick(variable as View.OnClickListener?)
        } else if (104 == variableId) {
            setText(variable as String?)
        } else if (4 == variableId) {
            setIcon(variable as AppUiIcon?)
        } else if (19 == variableId) {
            variable as String?
        } else {
            return false
        }
        return true
    }

    /**
     * Bits are 0x1 click listener, 0x2 text and 0x4 icon; invalidateAll uses 0x10, which every
     * mask includes.
     */
    override fun setOnClick(onClick: View.OnClickListener?) {
        this.onClick = onClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }

    override fun setIcon(icon: AppUiIcon?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Bits are copied and cleared under the lock, so a setter called during this pass is kept for
     * the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val onClick: View.OnClickListener? = this.onClick
        val text: String? = this.text
        val icon: AppUiIcon? = this.icon
        // 0x14 is an icon change or a full bind.
        if ((dirtyFlags and 0x14L) != 0L) {
            // loads the icon in the background and sets it on the button
            val button = this.button
            val iconUrl = buildDefaultIconUrl(icon)
            Timber.d("setupButtonIcon icon %s", icon)
            // The callable runs on the IO scheduler and its result arrives on the main thread,
            // where the button may be touched.
            val iconLoader = Observable.fromCallable(TaskCallable(iconUrl, 1) as Callable<Bitmap>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val bitmapCallback = ButtonIconBitmapCallback(button)
            // Cancelling the earlier load first keeps a slower old request from setting a stale
            // bitmap over the new one; load failures are only logged.
            iconSubscription?.unsubscribe()
            iconSubscription = iconLoader.subscribe(
                ActionCallbackAdapter(0, bitmapCallback),
                Action1<Throwable> { Timber.e(it) }
            )
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            this.button!!.setOnClickListener(onClick)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.button, text)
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Clears the tags on the root layout and button, tags the root with this binding and marks
     * everything for the first pass.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        this.button.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
