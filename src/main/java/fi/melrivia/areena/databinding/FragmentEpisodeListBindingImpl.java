/*
 * Applies seven bindable values to the `fragment_episode_list` views. Each setter except
 * `setTabLayout` stores its value, ORs a dirty bit, notifies observers and requests a rebind.
 * `executeBindings` then snapshots and clears the bits and updates only the views whose bits are
 * set. The bits are: loading 0x2, top margin 0x4, width 0x8, close listener 0x10, tab count 0x20,
 * title 0x40, and 0x80 for a full refresh. Every mask tested in `executeBindings` includes 0x80,
 * so `invalidateAll` reapplies every value.
 */
package fi.melrivia.areena.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;

public class FragmentEpisodeListBindingImpl extends FragmentEpisodeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes. Slots 0–5 are located by their tags, and only the pager is
        // located by id, in slot 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentEpisodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0–5 by tag plus the pager at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager's tag is not cleared below because it was found by id, not by tag.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ViewPager) bindings[6]
            , (TextView) bindings[3]
            , (TabLayout) bindings[5]
            );
        this.closeButton.setTag(null);
        this.details.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.serieTitle.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, part of every mask checked in `executeBindings`.
                mDirtyFlags = 0x80L;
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
        // Ids are the data-binding variable constants. For the `Boolean` and `Integer` cases, a
        // null variable throws on unboxing and a value of the wrong type throws
        // `ClassCastException`. An unknown id returns false.
        if (1 == variableId) {
            setTabLayout((TabLayout) variable);
        }
        else if (54 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (118 == variableId) {
            setTopMargin((Integer) variable);
        }
        else if (129 == variableId) {
            setWidth((Integer) variable);
        }
        else if (75 == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        }
        else if (111 == variableId) {
            setTabCount((Integer) variable);
        }
        else if (116 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabLayout(@Nullable TabLayout TabLayout) {
        // Stores the value only: no dirty bit, notification or rebind. `executeBindings` never
        // reads `mTabLayout`, so no view changes when it is set.
        this.mTabLayout = TabLayout;
    }
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // OR keeps bits from earlier setters that have not yet been applied, so several
            // setters before one pass are all honoured.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners registered on this binding that the loading value changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setTopMargin(int TopMargin) {
        this.mTopMargin = TopMargin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setTabCount(int TabCount) {
        this.mTabCount = TabCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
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
            // Snapshot and clear happen under the lock, so a setter running concurrently sets its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals so every block below sees the same snapshot.
        boolean loadingValue = mLoading;
        int topMarginValue = mTopMargin;
        int widthValue = mWidth;
        android.view.View.OnClickListener onCloseClickListenerValue = mOnCloseClickListener;
        int tabCountValue = mTabCount;
        java.lang.String titleValue = mTitle;
        boolean notLoading = false;
        boolean tabCountAtMostOne = false;

        // Example: after `setLoading(true)`, dirty is 0x2, and 0x2 & 0x82 is non-zero, so
        // `notLoading` becomes false. `details` is then gone and the progress bar is shown.
        if ((dirtyFlags & 0x82L) != 0) {
                // the progress bar is gone once loading has finished
                notLoading = !loadingValue;
        }
        // Example: a tab count of 0 or 1 gives true, so the tabs are hidden; a count of 2 gives
        // false, so they are shown.
        if ((dirtyFlags & 0xa0L) != 0) {
                // the tabs are gone when there is at most one
                tabCountAtMostOne = tabCountValue <= 1;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdapters.setIsGone(this.tabLayout, tabCountAtMostOne);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The same listener goes on both the close button and the root `FrameLayout`, so a tap
            // on either calls it; a null listener clears both.
            this.closeButton.setOnClickListener(onCloseClickListenerValue);
            this.mboundView0.setOnClickListener(onCloseClickListenerValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Example: calling only `setTopMargin` leaves dirty at 0x4, so of all these blocks
            // only this one (mask 0x84) runs.
            ViewBindingAdapters.setTopMargin(this.details, topMarginValue);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // `details` and the progress bar take opposite states, so exactly one of them is
            // hidden at a time.
            ViewBindingAdapters.setIsGone(this.details, loadingValue);
            ViewBindingAdapters.setIsGone(this.mboundView1, notLoading);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs for a title change (0x40) or a full refresh (0x80).
            TextViewBindingAdapter.setText(this.serieTitle, titleValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The width is applied as a pixel value, so callers must convert any dp amount before
            // calling `setWidth`.
            ViewBindingAdapters.setViewWidthInPx(this.details, widthValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
