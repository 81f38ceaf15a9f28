/*
 * Concrete binding for the initials circle. Each setter stores its value, raises its own bit in
 * mDirtyFlags (initials 0x1, textSize 0x2, circleSize 0x4) and requests a rebind. invalidateAll
 * sets 0x8, which every group in executeBindings tests. executeBindings applies three independent
 * groups, so one change touches only the views that depend on it. Initials decide the root
 * background, the text and the value passed to setIsGone for the image, circleSize sizes the root
 * and image, and textSize sizes the text. Every read or write of mDirtyFlags inside the methods
 * happens under the object lock.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

@SuppressWarnings("unchecked")
public class InitialsCircleViewBindingImpl extends InitialsCircleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or included layouts are needed, because all three views are found by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public InitialsCircleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout, the TextView and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InitialsCircleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules an initial bind, so sizes and background are applied even if no setter is
        // called. In that case sizes apply as 0 and initials as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Masks 0x9, 0xc and 0xa each include it, so after
                // this all three groups run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.initials == variableId) {
            setInitials((java.lang.String) variable);
        }
        else if (BR.textSize == variableId) {
            // Unboxes the value, so a null or a non-Integer throws instead of returning false. The
            // same holds for circleSize below.
            setTextSize((int) variable);
        }
        else if (BR.circleSize == variableId) {
            setCircleSize((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleSize(int CircleSize) {
        this.mCircleSize = CircleSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.circleSize);
        super.requestRebind();
    }
    @Override
    public void setTextSize(int TextSize) {
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textSize);
        super.requestRebind();
    }
    @Override
    public void setInitials(@Nullable String Initials) {
        this.mInitials = Initials;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.initials);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a setter that runs during the
            // updates below schedule its own rebind rather than be lost.
            mDirtyFlags = 0;
        }
        java.lang.String initials = mInitials;
        int textSize = mTextSize;
        int circleSize = mCircleSize;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableCircleFillWhiteMboundView0 = null;
        // Stays false when the initials group is skipped. Every later use of it sits behind the
        // same 0x9 test, so a stale false is never applied.
        boolean isInitialSet = false;

        // 0x9 is initials (0x1) combined with invalidate-all (0x8). For example, if only
        // setTextSize ran, the flags are 0x2, and 0x2 & 0x9 = 0, so background, text and image are
        // left as they were.
        if ((dirtyFlags & 0x9L) != 0) {



                // read initials != null
                isInitialSet = (initials) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(isInitialSet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isInitialSet ? @drawable/circle_fill_white : null
                mboundView0AndroidDrawableCircleFillWhiteMboundView0 = ((isInitialSet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.circle_fill_white)) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With null initials the background becomes null, clearing a circle left from earlier
            // initials. An empty string still counts as set, because the test is only against
            // null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableCircleFillWhiteMboundView0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, initials);
            // The image receives isInitialSet rather than the text, so its setting follows whether
            // initials exist at all.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView2, isInitialSet);
        }
        // 0xc is circleSize (0x4) combined with invalidate-all (0x8). Both views get the same
        // value for width and height; for example, circleSize 48 makes the root and the image 48
        // by 48.
        if ((dirtyFlags & 0xcL) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setViewHeightInPx(this.mboundView0, circleSize);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setViewWidthInPx(this.mboundView0, circleSize);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setViewHeightInPx(this.mboundView2, circleSize);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setViewWidthInPx(this.mboundView2, circleSize);
        }
        // 0xa is textSize (0x2) combined with invalidate-all (0x8). Only the text view depends on
        // this value.
        if ((dirtyFlags & 0xaL) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTextSizeInPx(this.mboundView1, textSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initials
        flag 1 (0x2L): textSize
        flag 2 (0x4L): circleSize
        flag 3 (0x8L): null
        flag 4 (0x10L): isInitialSet ? @drawable/circle_fill_white : null
        flag 5 (0x20L): isInitialSet ? @drawable/circle_fill_white : null
    flag mapping end*/
}
