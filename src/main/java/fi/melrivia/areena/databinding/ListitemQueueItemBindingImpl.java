/*
 * Binds one queue row: the media info sets the image, its aspect ratio and both titles, the
 * expired flag picks the row background, and the listener is attached to the remove button, which
 * is hidden when no listener is set. Setters OR a bit into mDirtyFlags (0x1 listener, 0x2 media
 * info, 0x4 expired, 0x8 invalidate) and request a rebind. executeBindings takes and clears the
 * flags, derives the values for each dirty group, then applies only those groups.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class ListitemQueueItemBindingImpl extends ListitemQueueItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all five views are found by binding tags, and the root view sits in slot
        // 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final fi.melrivia.areena.ui.view.ForegroundConstraintLayout mboundView0;

    public ListitemQueueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListitemQueueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 1 image, 2 secondary title, 3 title, 4 remove button.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeButton.setTag(null);
        this.secondaryTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every apply mask (0x9, 0xa, 0xc), so a full invalidate redraws the
                // whole row.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 93 listener, 65 media info, 23 expired; unknown ids return false and change
        // nothing.
        if (93 == variableId) {
            setOnRemoveFromQueueClickListener((android.view.View.OnClickListener) variable);
        }
        else if (65 == variableId) {
            setMediaInfo((fi.melrivia.areena.model.ICommonMediaInfo) variable);
        }
        else if (23 == variableId) {
            setExpired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRemoveFromQueueClickListener(@Nullable android.view.View.OnClickListener OnRemoveFromQueueClickListener) {
        this.mOnRemoveFromQueueClickListener = OnRemoveFromQueueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setMediaInfo(@Nullable fi.melrivia.areena.model.ICommonMediaInfo MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setExpired(@Nullable java.lang.Boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onRemoveFromQueueClickListener = mOnRemoveFromQueueClickListener;
        fi.melrivia.areena.model.ICommonMediaInfo mediaInfo = mMediaInfo;
        java.lang.Boolean expired = mExpired;
        int backgroundColor = 0;
        // Only true when the listener or invalidate bit is set and the listener is null; the
        // button block below uses the same 0x9 mask.
        boolean hideRemoveButton = ((dirtyFlags & 0x9L) != 0) && ((onRemoveFromQueueClickListener) == (null));
        fi.melrivia.areena.model.Image mediaInfoImage = null;
        java.lang.String mediaInfoTitle = null;
        java.lang.String mediaInfoSecondaryTitle = null;
        boolean mediaInfoNotVideo = false;
        float mediaInfoAspectRatio = 0f;

        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.Boolean mediaInfoIsVideo = null;
            // A null mediaInfo leaves the image, both titles and the video flag null.
            if (mediaInfo != null) {
                mediaInfoImage = mediaInfo.getImage();
                mediaInfoIsVideo = mediaInfo.isVideo();
                mediaInfoTitle = mediaInfo.getTitle();
                mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
            }
            // safeUnbox turns a null isVideo into false, so a missing media info counts as not
            // video; for example, isVideo false gives aspect ratio 1 and isVideo true gives 16/9,
            // about 1.78.
            mediaInfoNotVideo = !androidx.databinding.ViewDataBinding.safeUnbox(mediaInfoIsVideo);
            // square image for non-video items, 16:9 for video
            mediaInfoAspectRatio = ((mediaInfoNotVideo) ? (1f) : (16f/9f));
            dirtyFlags |= mediaInfoNotVideo ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null expired also unboxes to false, which gives the transparent background.
            boolean expiredValue = androidx.databinding.ViewDataBinding.safeUnbox(expired);
            dirtyFlags |= expiredValue ? 0x80L : 0x40L;
            // expired items get a grey background
            backgroundColor = ((expiredValue) ? (getColorFromResource(mboundView0, R.color.palette_grey)) : (getColorFromResource(mboundView0, R.color.transparent)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.image.setAspectRatio(mediaInfoAspectRatio);
            // Passes the image, the fixed "small" argument and the not-video flag; the last two
            // arguments are null.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, mediaInfoImage, "small", mediaInfoNotVideo, (fi.melrivia.areena.util.Transformations.ImageTransformation) null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitle, mediaInfoSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaInfoTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The resolved color int is wrapped in a ColorDrawable before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The listener is set even when null, and setIsGone then receives true, so clearing
            // the listener also hides the button.
            this.removeButton.setOnClickListener(onRemoveFromQueueClickListener);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.removeButton, hideRemoveButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
