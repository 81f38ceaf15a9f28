/*
 * Binds an audio queue row to three variables: a click listener for the remove button, a Boolean
 * that decides whether that button is shown, and an ICommonMediaInfo that supplies the row's texts
 * and image. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views that depend on the set bits. Bit 0x8 means a full refresh, and the constructor sets it
 * through invalidateAll, so the first pass writes every view, including the fixed image scale
 * type.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class ListitemAudioQueueItemBindingImpl extends ListitemAudioQueueItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two barriers are located by resource id, at slots 6 and 7 of the eight-slot
        // bindings array; the constructor reads the other views from slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier_end, 6);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListitemAudioQueueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the bindings array size: the root layout is at slot 0, the image, title,
        // description, labels and remove button are at slots 1 to 5, and the barriers are at 6 and
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListitemAudioQueueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass constructor's parameter order (4, 3, 6, 1,
        // 5, 7, 2), not in slot order. A local field count of 0 matches onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Every bound view except the two barriers has its tag cleared once the slots are filled.
        this.cardGenericLabels.setTag(null);
        this.description.setTag(null);
        this.imageFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view already assigned and the full-refresh bit
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone selects every block in
                // executeBindings: each mask tested there (0xa, 0xc, 0x8, 0x9) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one set by a setter that stored the same value
            // again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A value of the wrong type for a known
        // id fails the cast with ClassCastException.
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

    /**
     * All three setters follow the same steps: store the field, set its bit under the lock, notify
     * listeners using the same id that setVariable maps to the setter, then request a rebind.
     * Passing null removes the click listener from the button on the next pass.
     */
    public void setOnRemoveFromQueueClickListener(@Nullable android.view.View.OnClickListener OnRemoveFromQueueClickListener) {
        this.mOnRemoveFromQueueClickListener = OnRemoveFromQueueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Null is accepted; executeBindings unboxes it as false, so the button ends up gone.
     */
    public void setShowRemoveButton(@Nullable java.lang.Boolean ShowRemoveButton) {
        this.mShowRemoveButton = ShowRemoveButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * A null media info sets all three texts to null and passes a null image on the next pass.
     */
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
        // Always false, because the row watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen inside one lock, so a setter called during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onRemoveFromQueueClickListener = mOnRemoveFromQueueClickListener;
        java.lang.Boolean showRemoveButton = mShowRemoveButton;
        java.lang.String mediaInfoSecondaryTitle = null;
        java.lang.String mediaInfoTitle = null;
        java.lang.Boolean mediaInfoIsVideo = null;
        boolean removeButtonIsGone = false;
        boolean mediaInfoIsVideoIsPlayButtonVisible = false;
        fi.melrivia.areena.model.ICommonMediaInfo mediaInfo = mMediaInfo;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaInfoIsVideo = false;
        java.lang.String mediaInfoMetas = null;
        fi.melrivia.areena.model.Image mediaInfoImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton = false;

        // 0xa is the showRemoveButton bit (0x2) or the full refresh (0x8). For example, null or
        // FALSE unboxes to false, which makes removeButtonIsGone true; only TRUE keeps the button
        // visible.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showRemoveButton)
                androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton = androidx.databinding.ViewDataBinding.safeUnbox(showRemoveButton);
                // the remove button is gone unless it is explicitly shown
                removeButtonIsGone = !androidxDatabindingViewDataBindingSafeUnboxShowRemoveButton;
        }
        // 0xc is the mediaInfo bit (0x4) or the full refresh. With mediaInfo null, every read
        // stays null and isVideo unboxes to false, so loadImage gets true; a video item gives
        // false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (mediaInfo != null) {
                    // read mediaInfo.secondaryTitle
                    mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
                    // read mediaInfo.title
                    mediaInfoTitle = mediaInfo.getTitle();
                    // read mediaInfo.isVideo()
                    mediaInfoIsVideo = mediaInfo.isVideo();
                    // read mediaInfo.metas
                    mediaInfoMetas = mediaInfo.getMetas();
                    // read mediaInfo.image
                    mediaInfoImage = mediaInfo.getImage();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mediaInfo.isVideo())
                androidxDatabindingViewDataBindingSafeUnboxMediaInfoIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(mediaInfoIsVideo);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(mediaInfo.isVideo())
                mediaInfoIsVideoIsPlayButtonVisible = !androidxDatabindingViewDataBindingSafeUnboxMediaInfoIsVideo;
        }
        // The title view shows secondaryTitle, the description view shows title, and the labels
        // view shows metas. loadImage receives the literal "small", the negated video flag, null
        // and 1.0f.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardGenericLabels, mediaInfoMetas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, mediaInfoTitle);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.imageFrame, mediaInfoImage, "small", mediaInfoIsVideoIsPlayButtonVisible, null, 1.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaInfoSecondaryTitle);
        }
        // Only a full refresh sets the scale type, since it depends on no variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageFrame.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        // 0x9 is the listener bit (0x1) or the full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            this.removeButton.setOnClickListener(onRemoveFromQueueClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.removeButton, removeButtonIsGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRemoveFromQueueClickListener
        flag 1 (0x2L): showRemoveButton
        flag 2 (0x4L): mediaInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
