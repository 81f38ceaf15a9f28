/*
 * Binds a title and a subtitle string into two TextViews. setTitle and setSubtitle store a value,
 * set its dirty bit and request a rebind, and setVariable routes ids 104 and 15 to them.
 * executeBindings then updates only the views whose own bit or the invalidateAll bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yle.webtv.R;

/**
 * Dirty bits: 0x1 title, 0x2 subtitle, 0x4 full rebind from invalidateAll().
 */
public final class TitleSubtitleItemBinding extends TitleSubtitleBinding {

    public long mDirtyFlags = -1L;
    public final TextView subtitleView;

    public TitleSubtitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 is the ConstraintLayout root, 1 the title TextView and 2 the
        // subtitle TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout
    private TitleSubtitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view goes to the superclass field, while the subtitle view is held in this
        // class.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules a full rebind so both texts are applied on the first pass, even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never set dirty bits.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        var handled = true;
        switch (variableId) {
            case 104:
                setTitle((String) variable);
                break;
            case 15:
                setSubtitle((String) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock; bits set by a setter during this pass
            // remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Example: after only setTitle the flags are 0x1. 0x1 & 0x6 is 0, so the subtitle is left
        // as it is, while 0x1 & 0x5 is non-zero, so the title is set.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
