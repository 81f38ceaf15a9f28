/*
 * Binds one video-queue list row. A media-info object supplies the two text lines, a labels line
 * and an image, a Boolean decides the remove button's gone state, and a click listener is attached
 * to that button. Each setter stores its value, marks one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. Bit 3 comes from invalidateAll, which the constructor calls, so
 * the first pass touches every view.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class ListitemVideoQueueItemBindingImpl extends ListitemVideoQueueItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two barriers have ids but no bound values; mapping them to slots 6 and 7 lets the
        // constructor hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier_end, 6);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 7);
    }
    /**
     * Taken from slot 0 of the bindings array; unlike the other views it is kept here rather than
     * in the superclass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ListitemVideoQueueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) from the view tree, and the private
        // constructor casts each slot to a fixed view type, so slot order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListitemVideoQueueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset only after the views are collected, since mapBindings read them to place
        // each view in the array.
        this.cardGenericLabels.setTag(null);
        this.description.setTag(null);
        this.imageFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings sets every view, including the
        // fixed scale type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 3 alone already selects every branch of
                // executeBindings, because each mask there includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids as generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this binding has no such variable; 83,
        // 105 and 55 are the same ids each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (83 == variableId) {
            setOnRemoveFromQueueClickListener((android.view.View.OnClickListener) variable);
        }
        else if (105 == variableId) {
            setShowRemoveButton((java.lang.Boolean) variable);
        }
        else if (55 == variableId) {
            setMediaInfo((fi.melrivia.areena.model.ICommonMediaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRemoveFromQueueClickListener(@Nullable android.view.View.OnClickListener OnRemoveFromQueueClickListener) {
        // The field is written before the bit is set, so the pass that sees bit 0 reads the new
        // listener.
        this.mOnRemoveFromQueueClickListener = OnRemoveFromQueueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then schedules executeBindings; several setter calls before that
        // pass merge into one update because the bits are ORed together.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setShowRemoveButton(@Nullable java.lang.Boolean ShowRemoveButton) {
        this.mShowRemoveButton = ShowRemoveButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setMediaInfo(@Nullable fi.melrivia.areena.model.ICommonMediaInfo MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onRemoveFromQueueClickListener = mOnRemoveFromQueueClickListener;
        java.lang.Boolean showRemoveButton = mShowRemoveButton;
        fi.melrivia.areena.model.ICommonMediaInfo mediaInfo = mMediaInfo;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton = false;
        java.lang.String mediaInfoMetas = null;
        java.lang.String mediaInfoTitle = null;
        java.lang.String mediaInfoSecondaryTitle = null;
        fi.melrivia.areena.model.Image mediaInfoImage = null;

        // 0xa is bit 1 or bit 3. safeUnbox turns null into false, so a null showRemoveButton gives
        // true after the negation, the same as false.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showRemoveButton)
                    androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton = androidx.databinding.ViewDataBinding.safeUnbox(showRemoveButton);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(showRemoveButton)
            androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton = !androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null mediaInfo leaves all four values null, so the texts are cleared and
                // loadImage receives a null image.
                if (mediaInfo != null) {
                    // read mediaInfo.metas
                    mediaInfoMetas = mediaInfo.getMetas();
                    // read mediaInfo.title
                    mediaInfoTitle = mediaInfo.getTitle();
                    // read mediaInfo.secondaryTitle
                    mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
                    // read mediaInfo.image
                    mediaInfoImage = mediaInfo.getImage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardGenericLabels, mediaInfoMetas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, mediaInfoTitle);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.imageFrame, mediaInfoImage, "small", false, null, 1.7777778f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaInfoSecondaryTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 3 is set, that is on the first pass or after invalidateAll, not
            // on ordinary variable changes.
            this.imageFrame.setScaleType(android.widget.ImageView.ScaleType.FIT_START);
        }
        // 0x9 is bit 0 or bit 3; a null listener is passed straight to the button.
        if ((dirtyFlags & 0x9L) != 0) {

            this.removeButton.setOnClickListener(onRemoveFromQueueClickListener);
        }
        // Example: setShowRemoveButton(true) sets 0x2; 0x2 & 0xa is nonzero, so setIsGone gets
        // false here, while 0x2 & 0xc is zero and the texts and image are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.removeButton, androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRemoveFromQueueClickListener
        flag 1 (0x2L): showRemoveButton
        flag 2 (0x4L): mediaInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
